package com.melritix.ketang.live

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melritix.ketang.AppTest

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
