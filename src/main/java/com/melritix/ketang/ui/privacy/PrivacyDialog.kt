/*
 * Builds the privacy-agreement prompt shown before the app is used: a non-cancellable dialog whose
 * body text links the registration agreement and the privacy policy to in-app web pages. newDialog
 * inflates the layout, wires the two buttons and sizes the window from the screen width, and
 * generateContentSpan supplies the linked text. Agreeing runs the caller's callback. Declining
 * finishes the host when the context is an Activity.
 */
package com.melritix.ketang.ui.privacy

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.melritix.common.ext.getScreenWidth
import com.melritix.ketang.R
import com.melritix.ketang.webview.H5Activity

import kotlin.math.roundToInt

/**
 * 隐私协议弹窗
 */

class PrivacyDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
            super(context, cancelable, cancelListener)

    companion object {
        fun newDialog(context: Context, func: () -> Unit): PrivacyDialog {
            val view = View.inflate(context, R.layout.dialog_privacy, null)
            val dialog = PrivacyDialog(context, R.style.dialog_default_style)

            dialog.setContentView(view)
            // Back presses and outside taps are both blocked, so the dialog can only close through
            // one of the two buttons.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)

            view.findViewById<TextView>(R.id.tv_content).apply {
                text = generateContentSpan(context, dialog)
                // Without LinkMovementMethod the ClickableSpans would render but ignore taps.
                movementMethod = LinkMovementMethod.getInstance()
            }

            view.findViewById<Button>(R.id.btn_positive).setOnClickListener {
                // The callback runs before dismiss, so it still sees the dialog as showing.
                func()
                dialog.dismiss()
            }

            view.findViewById<Button>(R.id.btn_negative).setOnClickListener {
                // A non-Activity context is only dismissed, and nothing is finished.
                if (context is Activity) context.finish()
                dialog.dismiss()
            }

            val screenWidth = context.getScreenWidth()

            // Both dimensions are derived from the screen width
            val width = (screenWidth * 0.65).roundToInt()
            // Height uses the larger factor. For example, a 1080 px wide screen gives 702 x 918.
            val height = (screenWidth * 0.85).roundToInt()

            // Reassigning the modified attributes is what pushes the new size to the window.
            dialog.window!!.attributes = dialog.window!!.attributes.apply {
                this.width = width
                this.height = height
            }

            return dialog
        }

        private fun generateContentSpan(context: Context, dialog: PrivacyDialog): Spannable {
            val spannable = SpannableStringBuilder()

            val text = "欢迎使用潮讯课堂app！\n" +
                    "在您使用潮讯课堂app之前，请您认真阅读并了解《潮讯课堂注册协议》和《用户隐私政策》。\n" +
                    "\n点击“同意”即表示您已阅读并同意全部条款。\n"
            spannable.append(text)

            val register = "潮讯课堂注册协议"
            val privacy = "用户隐私政策"
            // Each name occurs once in text, inside the book-title marks, so indexOf finds it. If
            // the wording changed and a name were missing, the index would be -1 and setSpan would
            // throw.
            val registerIndex = text.indexOf(register)
            val privacyIndex = text.indexOf(privacy)

            val registerSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    H5Activity.launch(context, "http://app.service.example/user/agreement", "注册协议")
                }
            }

            val privacySpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    H5Activity.launch(context, "http://app.service.example/user/privacy", "用户隐私政策")
                }
            }

            // Exclusive bounds keep the surrounding 《》 marks out of the link.
            spannable.setSpan(registerSpan, registerIndex, registerIndex + register.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(privacySpan, privacyIndex, privacyIndex + privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return spannable
        }
    }
}
