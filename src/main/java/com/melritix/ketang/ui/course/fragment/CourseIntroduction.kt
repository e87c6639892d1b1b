/*
 * Holds the text a course introduction shows, copied from a CourseDetail response by the companion
 * factory; being Serializable lets it be stored in a Bundle or Intent.
 */
package com.melritix.ketang.ui.course.fragment

import com.melritix.ketang.model.protocol.resp.CourseDetail
import java.io.Serializable

data class CourseIntroduction(
    val brief: String,
    val instructor: String,
    val instructorAvatarUrl: String,
    val instructorBrief: String,
    val purchaseNotice: String
) : Serializable {

    companion object {
        /**
         * Arguments are passed by position, and all five are Strings, so reordering the
         * constructor parameters would still compile but mix up the fields.
         */
        fun fromCourseDetail(courseDetail: CourseDetail): CourseIntroduction {
            return CourseIntroduction(
                courseDetail.brief,
                courseDetail.instructor,
                courseDetail.instructorAvatarUrl,
                courseDetail.instructorBrief,
                courseDetail.purchaseNotice
            )
        }
    }
}
