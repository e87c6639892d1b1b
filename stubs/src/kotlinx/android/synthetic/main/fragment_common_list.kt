// Stands in for the kotlin-android-extensions synthetic properties of
// layout/fragment_common_list.xml: only the views that ResearchListFragment reads, looked up by id
// on the fragment's view.
package kotlinx.android.synthetic.main.fragment_common_list

import androidx.fragment.app.Fragment
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.ketang.R

val Fragment.recycler: EnhanceRecyclerView
    get() = view!!.findViewById<EnhanceRecyclerView>(R.id.recycler)!!
