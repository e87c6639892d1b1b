package com.melritix.ketang.model.protocol.resp

import java.io.Serializable

/**
 * @Description: 视频专栏信息
 */
data class VideoColumn(
        val name: String,               //名称
        val brief: String,              //互动简介
        val origUrl: String,            //视频地址
        val instructorName: String,     //主讲老师姓名
        val instructorBrief: String,    //主讲老师简介
        val snapshotUrl: String,        //组图专栏封面
        val instructorAvatarUrl: String,//组图专栏主体老师头像
        val courseName: String = ""     //课件名称
) : Serializable
