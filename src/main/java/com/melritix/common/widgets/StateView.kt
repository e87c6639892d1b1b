package com.melritix.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.melritix.common.R

/**
 * Stands in for the content views given to bind() while they load or fail: triggerLoading shows a
 * progress, triggerError the error text, and both hide the bound views (INVISIBLE, so the layout
 * keeps its shape); triggerOk hides this view and shows the bound views again.
 */
class StateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val boundViews = mutableListOf<View>()

    private val progress = ProgressBar(context).apply {
        visibility = View.GONE
    }

    private val errorText = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(resources.getColor(R.color.common_widgets_text_secondary))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        visibility = View.GONE
    }

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun bind(vararg views: View) {
        boundViews.addAll(views)
    }

    fun triggerLoading() {
        showSelf()
        errorText.visibility = View.GONE
        progress.visibility = View.VISIBLE
    }

    /**
     * A null or blank message shows a generic failure text.
     */
    fun triggerError(errMsg: String?) {
        showSelf()
        progress.visibility = View.GONE
        errorText.text = if (errMsg.isNullOrBlank()) resources.getString(R.string.common_widgets_load_error) else errMsg
        errorText.visibility = View.VISIBLE
    }

    fun triggerOk() {
        visibility = View.GONE
        boundViews.forEach { it.visibility = View.VISIBLE }
    }

    private fun showSelf() {
        boundViews.forEach { it.visibility = View.INVISIBLE }
        visibility = View.VISIBLE
    }
}
