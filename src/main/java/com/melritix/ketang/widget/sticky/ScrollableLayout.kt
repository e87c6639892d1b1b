/*
 * Collapses a header before an inner list scrolls. onMeasure takes the first child's height plus
 * its margins as maxScrollY and measures the content that much taller. onInterceptTouchEvent
 * decides when a vertical drag belongs to this layout instead of the inner list, using
 * helper.isTop(). onTouchEvent then scrolls by the finger's movement and starts a Scroller fling
 * on release, and computeScroll advances that fling frame by frame. The overridden scrollTo keeps
 * every one of these paths within 0..maxScrollY. mLastY, the velocity tracker and mScroller are
 * shared by the intercept and touch paths within one gesture.
 */
package com.melritix.ketang.widget.sticky

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.Scroller

/**
 * 吸顶布局：竖直 LinearLayout，第一个子 View 是头部。上滑时先把头部滚出去，之后才由内部列表
 * （[helper] 的当前 ScrollableContainer）滚动；下拉时内部列表到顶后再把头部拉回来。
 *
 * It is measured [maxScrollY] (the header's height) taller than itself, so once the header is
 * scrolled away the remaining children (e.g. a TabLayout and a ViewPager whose height is
 * match_parent or weight 1) fill the visible area.
 */
class ScrollableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The page holding the inner list registers its container here; while none is registered,
     * isTop() is true, so a downward drag pulls the header back whenever scrollY is above 0.
     */
    val helper = ScrollableHelper()

    private val mScroller = Scroller(context)
    /**
     * Slop and fling limits come from ViewConfiguration, already scaled to the screen density.
     */
    private val mTouchSlop: Int
    private val mMinimumVelocity: Int
    private val mMaximumVelocity: Int
    /**
     * Obtained on first use and recycled at up or cancel; moves seen during intercept stay in it,
     * so the fling velocity covers the whole drag.
     */
    private var mVelocityTracker: VelocityTracker? = null

    /**
     * Down position: slop and direction are tested against total travel since ACTION_DOWN, not per
     * event.
     */
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Last y already turned into scroll; reset when intercepting so the first scrollBy does not
     * jump by the slop distance.
     */
    private var mLastY = 0f

    /**
     * 头部高度，即本布局最多可滚动的距离
     */
    private var maxScrollY = 0

    init {
        orientation = VERTICAL
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
        mMinimumVelocity = configuration.scaledMinimumFlingVelocity
        mMaximumVelocity = configuration.scaledMaximumFlingVelocity
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no child or a GONE header, maxScrollY is 0 and the layout cannot scroll.
        val header: View? = if (childCount > 0) getChildAt(0) else null
        maxScrollY = if (header == null || header.visibility == View.GONE) {
            0
        } else {
            val lp = header.layoutParams as LayoutParams
            // Margins count because LinearLayout places the header with them; for example, a 200px
            // header with a 10px top margin gives 210.
            header.measuredHeight + lp.topMargin + lp.bottomMargin
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // With UNSPECIFIED, for example inside a ScrollView, there is no height to extend, so the
        // first measure stands.
        if (maxScrollY > 0 && heightMode != MeasureSpec.UNSPECIFIED) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // For example, a parent height of 1000 and a 300px header give children 1300px, so a
            // weight-1 pager fills 1300 minus the header and other children.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height + maxScrollY, MeasureSpec.EXACTLY)
            )
            // The layout itself keeps the parent's size; only its content is taller.
            setMeasuredDimension(measuredWidth, height)
        }
        // If the header shrank after a scroll, for example from 300 to 200 while scrolled 300, the
        // scroll is pulled back to 200.
        if (scrollY > maxScrollY) {
            scrollTo(0, maxScrollY)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                mLastY = ev.y
                // A finger down stops a running fling so the content stays under the finger.
                if (!mScroller.isFinished) {
                    mScroller.abortAnimation()
                }
                // Starts the velocity sample fresh for this gesture.
                obtainVelocityTracker().clear()
                obtainVelocityTracker().addMovement(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                obtainVelocityTracker().addMovement(ev)
                val dx = ev.x - mDownX
                val dy = ev.y - mDownY
                // Only moves that are mostly vertical and past the slop are considered; horizontal
                // swipes stay with children such as a ViewPager.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Finger moving up: take over while the header is still showing. Finger moving
                    // down: take over once the inner list is at its top and the header is hidden.
                    val shouldIntercept = if (dy < 0) {
                        // scrollY below maxScrollY means part of the header is still on screen.
                        scrollY < maxScrollY
                    } else {
                        scrollY > 0 && helper.isTop()
                    }
                    if (shouldIntercept) {
                        // onTouchEvent computes its first delta from here.
                        mLastY = ev.y
                        return true
                    }
                }
            }
            // Gesture ended without interception, so the tracker is released here.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> recycleVelocityTracker()
        }
        return false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Every event is sampled, including the moves after interception, for the fling on up.
        obtainVelocityTracker().addMovement(ev)
        when (ev.actionMasked) {
            // A down reaches here when no child took it, for example a touch on the header;
            // returning true keeps the rest of the gesture coming here.
            MotionEvent.ACTION_DOWN -> {
                mLastY = ev.y
                if (!mScroller.isFinished) {
                    mScroller.abortAnimation()
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving up by 12px gives +12, which scrolls the header up; toInt
                // truncates, and mLastY moves only when the delta is nonzero, so sub-pixel moves
                // add up until they reach a full pixel.
                val deltaY = (mLastY - ev.y).toInt()
                if (deltaY != 0) {
                    scrollBy(0, deltaY)
                    mLastY = ev.y
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                val tracker = obtainVelocityTracker()
                // Pixels per second, capped at the maximum fling velocity.
                tracker.computeCurrentVelocity(1000, mMaximumVelocity.toFloat())
                // Negated because an upward finger has a negative velocity while scrollY grows.
                val velocityY = -tracker.yVelocity.toInt()
                if (Math.abs(velocityY) > mMinimumVelocity) {
                    // The fling moves only this layout's scroll, bounded by 0 and maxScrollY.
                    mScroller.fling(0, scrollY, 0, velocityY, 0, 0, 0, maxScrollY)
                    // Schedules the computeScroll call that runs the fling's first frame.
                    postInvalidateOnAnimation()
                }
                recycleVelocityTracker()
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                recycleVelocityTracker()
                return true
            }
        }
        // Other actions, such as extra pointers, get LinearLayout's default handling.
        return super.onTouchEvent(ev)
    }

    override fun computeScroll() {
        // True while the fling runs; each frame posts the next until the Scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.currY)
            postInvalidateOnAnimation()
        }
    }

    /**
     * 滚动距离限制在 0 到头部高度之间
     */
    override fun scrollTo(x: Int, y: Int) {
        // scrollBy, the fling and onMeasure all pass through here; with maxScrollY 300, a request
        // for 320 becomes 300 and one for -5 becomes 0.
        super.scrollTo(x, y.coerceIn(0, maxScrollY))
    }

    private fun obtainVelocityTracker(): VelocityTracker {
        return mVelocityTracker ?: VelocityTracker.obtain().also { mVelocityTracker = it }
    }

    /**
     * Clearing the field makes the next obtainVelocityTracker() take a new tracker.
     */
    private fun recycleVelocityTracker() {
        mVelocityTracker?.recycle()
        mVelocityTracker = null
    }
}
