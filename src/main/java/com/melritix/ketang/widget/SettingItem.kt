/*
 * Builds a settings row by inflating a fixed layout into itself, then applying XML attributes to
 * its left and right labels, icons and divider lines. The constructor order matters: initView must
 * find the child views before getCustomStyle writes to them, or the null-safe calls would drop
 * every styled value. Clicks on the root layout are forwarded to the optional mClickFunc callback,
 * which callers set after construction, while setLeftText and setRightText change the labels at
 * run time.
 */
package com.melritix.ketang.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.melritix.ketang.R

class SettingItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * View.inflate is given this as root, so the returned view is the SettingItem itself with the
     * layout attached as children.
     */
    private var mView: View? = null
    private var mChecked = false
    private var mRootLayout: RelativeLayout? = null
    private var mTvLeftText: TextView? = null
    private var mTvRightText: TextView? = null
    private var mRightLayout: FrameLayout? = null

    private var mIvLeftIcon: ImageView? = null
    private var mIvRightIcon:  ImageView? = null

    private var mLeftText: String? = null
    private var mRightText: String? = null
    private var mLeftIcon: Drawable? = null
    private var mRightIcon: Drawable? = null
    private var mUnderLine: View? = null
    private var mRightStyle = 0
    private var mTextColor = 0
    private var mTextSize = 0
    private var mLeftIconSzie = 0

    init {
        initView(context)
        getCustomStyle(context, attrs)
        mRootLayout?.setOnClickListener {
            clickOn()
        }
    }

    // branches below match the LSettingView styleable attribute indexes
    fun getCustomStyle(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.LSettingView)
        // Loops only over attributes actually set in XML, so unset attributes leave the inflated
        // layout as it is.
        val indexCount = a.indexCount
        for (i in 0 until indexCount) {
            val index = a.getIndex(i)
            if (index == R.styleable.LSettingView_leftText) {
                mLeftText = a.getString(index)
                mTvLeftText?.text = mLeftText
            } else if (index == R.styleable.LSettingView_rightText) {
                mRightText = a.getString(index)
                mTvRightText?.text = mRightText
            } else if (index == R.styleable.LSettingView_leftIcon) {
                mLeftIcon = a.getDrawable(index)
                // A leftIcon attribute that resolves to no drawable hides the icon rather than
                // leaving an empty slot.
                if (null != mLeftIcon) {
                    mIvLeftIcon?.setImageDrawable(mLeftIcon)
                    mIvLeftIcon?.visibility = View.VISIBLE
                } else {
                    mIvLeftIcon?.visibility = View.GONE
                }
            } else if (index == R.styleable.LSettingView_leftIconSize) {
                // Gives width and height the same pixel size, truncated: a 24dp attribute at
                // density 1.5 becomes 36 by 36 pixels; the fallback 16 is in pixels, not dp.
                mLeftIconSzie = a.getDimension(index, 16f).toInt()
                val params = mIvLeftIcon?.layoutParams as RelativeLayout.LayoutParams
                params.height = mLeftIconSzie
                params.width = mLeftIconSzie
                mIvLeftIcon?.layoutParams = params
            } else if (index == R.styleable.LSettingView_leftTextMarginLeft) {
                // The fallback 8 is in pixels as well, and only the left label's margin changes.
                val leftMargin = a.getDimension(index, 8f).toInt()
                val params = mTvLeftText?.layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = leftMargin
                mTvLeftText?.layoutParams = params
            } else if (index == R.styleable.LSettingView_rightIcon) {
                mRightIcon = a.getDrawable(index)
                mIvRightIcon?.setImageDrawable(mRightIcon)
            } else if (index == R.styleable.LSettingView_LtextSize) {
                // getFloat reads a plain number, which TextView.textSize treats as sp.
                val lefttext_size = a.getFloat(index, 16f)
                mTvLeftText?.textSize = lefttext_size
            } else if (index == R.styleable.LSettingView_LtextColor) {
                // Only the left label is recoloured, with light grey as the fallback.
                mTextColor = a.getColor(index, Color.LTGRAY)
                mTvLeftText?.setTextColor(mTextColor)
            } else if (index == R.styleable.LSettingView_rightStyle) {
                mRightStyle = a.getInt(index, 0)
            } else if (index == R.styleable.LSettingView_topLineMode) {
                // Mode 0 hides both top lines, 1 shows the full-width line, 2 shows the line with
                // a left margin; any other value changes nothing, and the fallback 1 picks the
                // full-width case.
                when (a.getInt(index, 1)) {
                    0 -> {
                        (findViewById(R.id.top_line_match) as View).visibility = View.GONE
                        (findViewById(R.id.top_line_left_margin) as View).visibility = View.GONE
                    }
                    1 -> {
                        (findViewById(R.id.top_line_match) as View).visibility = View.VISIBLE
                        (findViewById(R.id.top_line_left_margin) as View).visibility = View.GONE
                    }
                    2 -> {
                        (findViewById(R.id.top_line_match) as View).visibility = View.GONE
                        (findViewById(R.id.top_line_left_margin) as View).visibility = View.VISIBLE
                    }
                }
            } else if (index == R.styleable.LSettingView_bottomLineMode) {
                // The same three modes apply to the pair of bottom lines.
                when (a.getInt(index, 1)) {
                    0 -> {
                        (findViewById(R.id.bottom_line_match) as View).visibility = View.GONE
                        (findViewById(R.id.bottom_line_left_margin) as View).visibility = View.GONE
                    }
                    1 -> {
                        (findViewById(R.id.bottom_line_match) as View).visibility = View.VISIBLE
                        (findViewById(R.id.bottom_line_left_margin) as View).visibility = View.GONE
                    }
                    2 -> {
                        (findViewById(R.id.bottom_line_match) as View).visibility = View.GONE
                        (findViewById(R.id.bottom_line_left_margin) as View).visibility = View.VISIBLE
                    }
                }
            }
        }
        // Returns the TypedArray to the system pool, so it must not be read after this.
        a.recycle()
    }

    private fun initView(context: Context) {
        mView = View.inflate(context, R.layout.item_setting, this)
        mView?.let{
            mRootLayout = it.findViewById(R.id.rootLayout) as RelativeLayout
            mTvLeftText = it.findViewById(R.id.tv_lefttext) as TextView
            mIvLeftIcon = it.findViewById(R.id.iv_lefticon) as ImageView
            mIvRightIcon = it.findViewById(R.id.iv_righticon) as ImageView
            mRightLayout = it.findViewById(R.id.rightlayout) as FrameLayout
            mTvRightText = it.findViewById(R.id.tv_righttext) as TextView
        }

    }

    /**
     * Exposes the clickable root; calling setOnClickListener on it replaces the listener set in
     * init, cutting mClickFunc out.
     */
    fun getmRootLayout(): RelativeLayout? {
        return mRootLayout
    }

    /**
     * Read on every click, so it can be set or swapped at any time after construction; null makes
     * clicks do nothing.
     */
    var mClickFunc:(() -> Unit)? = null

    fun clickOn() {
        mClickFunc?.invoke()
    }

    fun setLeftText(info:String){
        mTvLeftText?.text = info
    }

    fun setRightText(info:String?){
        // Accepts null, which clears the right label, whereas the left setter takes only non-null
        // text.
        mTvRightText?.text = info
    }

}
