/*
 * Holds an instructor's profile fields along with that instructor's courses.
 */
package com.melritix.ketang.model.protocol.resp

data class InstructorDetail(val avatarUrl: String, val courses: List<CourseItem>, val id: Int, val instructorBrief: String, val name: String)
