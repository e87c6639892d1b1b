// Stands in for the kotlin-android-extensions synthetic properties of layout/activity_search.xml:
// only the views that SearchActivity reads, looked up by id on the activity.
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melritix.ketang.R

val Activity.tv_search: View
    get() = findViewById<View>(R.id.tv_search)!!
val Activity.iv_back: View
    get() = findViewById<View>(R.id.iv_back)!!
val Activity.tv_clear_all_history: View
    get() = findViewById<View>(R.id.tv_clear_all_history)!!
val Activity.et_search_keywords: EditText
    get() = findViewById<EditText>(R.id.et_search_keywords)!!
val Activity.rv_history_search: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_history_search)!!
