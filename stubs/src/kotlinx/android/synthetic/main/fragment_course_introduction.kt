// Stands in for the kotlin-android-extensions synthetic properties of
// layout/fragment_course_introduction.xml: only the views that CourseIntroductionFragment reads,
// looked up by id on the fragment's view.
package kotlinx.android.synthetic.main.fragment_course_introduction

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melritix.ketang.R
import org.sufficientlysecure.htmltextview.HtmlTextView

val Fragment.sv_root: View
    get() = view!!.findViewById<View>(R.id.sv_root)!!
val Fragment.iv_avatar: ImageView
    get() = view!!.findViewById<ImageView>(R.id.iv_avatar)!!
val Fragment.tv_teacher_introduction: TextView
    get() = view!!.findViewById<TextView>(R.id.tv_teacher_introduction)!!
val Fragment.tv_course_introduction: HtmlTextView
    get() = view!!.findViewById<HtmlTextView>(R.id.tv_course_introduction)!!
val Fragment.tv_purchase_notice: TextView
    get() = view!!.findViewById<TextView>(R.id.tv_purchase_notice)!!
