// Stands in for the kotlin-android-extensions synthetic properties of
// layout/share_course_detail_layout.xml in their `.view` form (on an inflated View): only the views
// that CourseDetailActivity reads, looked up by id.
package kotlinx.android.synthetic.main.share_course_detail_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melritix.ketang.R
import org.sufficientlysecure.htmltextview.HtmlTextView

val View.iv_avatar: ImageView
    get() = findViewById<ImageView>(R.id.iv_avatar)!!
val View.tv_instructor_brief: TextView
    get() = findViewById<TextView>(R.id.tv_instructor_brief)!!
val View.tv_course_introduction: HtmlTextView
    get() = findViewById<HtmlTextView>(R.id.tv_course_introduction)!!
val View.iv_qrcode: ImageView
    get() = findViewById<ImageView>(R.id.iv_qrcode)!!
