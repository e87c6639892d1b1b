// Stands in for the kotlin-android-extensions synthetic properties of
// layout/activity_activity_detail.xml: only the views that ActivityDetailActivity reads, looked up
// by id on the activity.
package kotlinx.android.synthetic.main.activity_activity_detail

import android.app.Activity
import android.view.View
import com.melritix.common.widgets.StateView
import com.melritix.ketang.R

val Activity.stateView: StateView
    get() = findViewById<StateView>(R.id.stateView)!!
val Activity.sl_root: View
    get() = findViewById<View>(R.id.sl_root)!!
