package com.melritix.ketang.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melritix.ketang.AppTest

/** The shown TextView with exactly [text] in [root], or null. */
fun findText(root: View, text: String): TextView? = when {
    !root.isShown -> null
    root is TextView -> root.takeIf { it.text.toString() == text }
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
    else -> null
}

/** Taps the shown text [text] on the top screen: the nearest clickable view holding it gets the click. */
fun AppTest.clickText(text: String) {
    var view: View? = findText(host.top!!.window.decorView, text) ?: throw AssertionError("no \"$text\" in ${host.texts()}")
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
    host.idle(0)
}

/** Taps row [position] of the list. */
fun AppTest.clickRow(list: RecyclerView, position: Int) {
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    host.idle(0)
}

/** Logs in on the login screen on top, as a user does: phone, "get code", the code from the stand-in's console, login. */
fun AppTest.loginOnScreen(mobile: String = "13800000001") {
    val top = host.top!!
    top.findViewById<android.widget.EditText>(com.melritix.ketang.R.id.et_phone).setText(mobile)
    server.state.smsCodes.remove(mobile)
    host.click(com.melritix.ketang.R.id.btn_fetch_code)
    waitFor { server.lastCode(mobile) != null }
    top.findViewById<android.widget.EditText>(com.melritix.ketang.R.id.et_code).setText(server.lastCode(mobile))
    host.click(com.melritix.ketang.R.id.btn_login)
    waitFor { host.top !== top }
}
