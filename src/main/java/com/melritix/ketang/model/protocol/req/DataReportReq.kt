/*
 * Builds event-report requests; the companion factories fix eventType to 1, 2 or 3 and fill only
 * one id field.
 */
package com.melritix.ketang.model.protocol.req

data class DataReportReq(
    val eventType: Int,
    val liveId: String? = null,
    val videoId: String? = null
){
    companion object{
        fun newInLiveDataReportReq(liveId: String): DataReportReq {
            return DataReportReq(2, liveId)
        }

        fun newOutLiveDataReportReq(liveId: String): DataReportReq {
            return DataReportReq(3, liveId)
        }

        fun newPlayVideoDataReportReq(videoId: String): DataReportReq {
            // The named argument skips liveId, leaving it null.
            return DataReportReq(1, videoId = videoId)
        }
    }
}
