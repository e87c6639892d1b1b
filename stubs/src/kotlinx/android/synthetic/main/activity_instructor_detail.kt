// Stands in for the kotlin-android-extensions synthetic properties of
// layout/activity_instructor_detail.xml: only the views that InstructorDetailActivity reads, looked
// up by id on the activity.
package kotlinx.android.synthetic.main.activity_instructor_detail

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.melritix.ketang.R

val Activity.recycler: RecyclerView
    get() = findViewById<RecyclerView>(R.id.recycler)!!
