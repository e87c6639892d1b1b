package com.melritix.ketang.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melritix.common.widgets.EnhanceRecyclerView
import com.melritix.ketang.Host

/** Small view look-ups for the activity, pay and notification tests. */
fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

/** The shown list (on a pager, the page on screen). */
fun Host.list(): EnhanceRecyclerView {
    val root = top!!.window.decorView.all().filterIsInstance<androidx.viewpager.widget.ViewPager>().firstOrNull()
        ?.let { pager -> pager.all().drop(1).first { it.parent == pager && it.left == pager.currentItem * pager.width } } ?: top!!.window.decorView
    return root.all().filterIsInstance<EnhanceRecyclerView>().first { it.isShown }
}

/** The texts of the shown list's rows. */
fun Host.listTexts(): List<String> = Host.collectTexts(list().recyclerView)

/** Clicks row [position] of the shown list, as a tap on the row does. */
fun Host.clickRow(position: Int) = clickRow(list().recyclerView, position)

/** Pulls the shown list down: the swipe layout hands the pull to its refresh listener. */
fun Host.pullToRefresh() {
    val swipe = list().all().filterIsInstance<SwipeRefreshLayout>().first()
    val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
    (field.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    idle(0)
}

/** Types into the [index]-th shown text field. */
fun Host.type(index: Int, text: String) {
    top!!.window.decorView.all().filterIsInstance<EditText>().filter { it.isShown }[index].setText(text)
    idle(0)
}
