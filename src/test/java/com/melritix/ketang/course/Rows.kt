package com.melritix.ketang.course

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melritix.ketang.Host

/** The shown views of type [cls] under [root] (hidden tabs and fragments are skipped). */
fun <T : View> shownViews(root: View, cls: Class<T>): List<T> = when {
    !root.isShown -> emptyList()
    cls.isInstance(root) -> listOf(cls.cast(root))
    root is ViewGroup -> (0 until root.childCount).flatMap { shownViews(root.getChildAt(it), cls) }
    else -> emptyList()
}
