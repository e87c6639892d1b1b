// Stands in for the kotlin-android-extensions synthetic properties of layout/fragment_mine.xml:
// only the views that MineFragment reads, looked up by id on the fragment's view.
package kotlinx.android.synthetic.main.fragment_mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melritix.ketang.R
import com.melritix.ketang.widget.SettingItem

/**
 * This stub looks the view up again on every access, whereas the plugin's synthetic properties
 * cache each found view per fragment.
 */
val Fragment.tv_customer_service: View
    get() = view!!.findViewById<View>(R.id.tv_customer_service)!!
val Fragment.tv_my_buy: View
    get() = view!!.findViewById<View>(R.id.tv_my_buy)!!
val Fragment.tv_my_fav: View
    get() = view!!.findViewById<View>(R.id.tv_my_fav)!!
val Fragment.tv_my_register: View
    get() = view!!.findViewById<View>(R.id.tv_my_register)!!
val Fragment.item_my_watch: SettingItem
    get() = view!!.findViewById<SettingItem>(R.id.item_my_watch)!!
val Fragment.item_about: SettingItem
    get() = view!!.findViewById<SettingItem>(R.id.item_about)!!
val Fragment.item_logout: SettingItem
    get() = view!!.findViewById<SettingItem>(R.id.item_logout)!!
val Fragment.tv_nickname: TextView
    get() = view!!.findViewById<TextView>(R.id.tv_nickname)!!
val Fragment.iv_avatar: ImageView
    get() = view!!.findViewById<ImageView>(R.id.iv_avatar)!!
val Fragment.iv_edit: View
    get() = view!!.findViewById<View>(R.id.iv_edit)!!
