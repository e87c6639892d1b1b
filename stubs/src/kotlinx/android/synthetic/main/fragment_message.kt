// Stands in for the kotlin-android-extensions synthetic properties of layout/fragment_message.xml:
// only the views that ChatFragment reads, looked up by id on the fragment's view.
package kotlinx.android.synthetic.main.fragment_message

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.ketang.R

val Fragment.recycler: EnhanceRecyclerView
    get() = view!!.findViewById<EnhanceRecyclerView>(R.id.recycler)!!
val Fragment.et_msg: EditText
    get() = view!!.findViewById<EditText>(R.id.et_msg)!!
val Fragment.iv_send_msg: View
    get() = view!!.findViewById<View>(R.id.iv_send_msg)!!
