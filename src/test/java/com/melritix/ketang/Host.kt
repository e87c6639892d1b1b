package com.melritix.ketang

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Does the host's part under Robolectric, as a device would: starts each activity the app asks for,
 * hands results back to the activity below, destroys finished activities, and runs the main looper.
 */
class Host {
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int)

    private val stack = mutableListOf<Entry>()

    val top: Activity? get() = stack.lastOrNull()?.controller?.get()

    fun start(intent: Intent): Activity {
        launch(intent, -1)
        val activity = top!!
        idle(0)
        return activity
    }

    private fun launch(intent: Intent, requestCode: Int) {
        top?.let { stack.last().controller.pause() }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.add(Entry(Robolectric.buildActivity(cls, intent).setup(), requestCode))
    }

    /** Runs the main looper for [millis] (in steps, so delayed work runs on time), following the app's starts and finishes. */
    fun idle(millis: Long, stepMillis: Long = 100) {
        var left = millis
        do {
            val step = minOf(left, stepMillis)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
        } while (pump() || left > 0)
    }

    private fun pump(): Boolean {
        var changed = false
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val started = app.nextStartedActivityForResult ?: break
            val component = started.intent.component
            if (component == null || component.packageName != RuntimeEnvironment.getApplication().packageName) {
                outside.add(started.intent)
                continue
            }
            launch(started.intent, started.requestCode)
            changed = true
        }
        val finished = stack.filter { it.controller.get().isFinishing }
        for (entry in finished) {
            val index = stack.indexOf(entry)
            val activity = entry.controller.get()
            entry.controller.pause().stop().destroy()
            stack.removeAt(index)
            val below = stack.getOrNull(index - 1)
            if (below != null && entry.requestCode >= 0) {
                val shadow = shadowOf(activity)
                shadowOf(below.controller.get()).receiveResult(activity.intent, shadow.resultCode, shadow.resultIntent)
            }
            if (index == stack.size) stack.lastOrNull()?.controller?.resume()
            changed = true
        }
        return changed
    }

    /** Destroys every activity still open, as leaving the app would. */
    fun close() {
        stack.asReversed().forEach { if (!it.controller.get().isDestroyed) it.controller.pause().stop().destroy() }
        stack.clear()
    }

    /** Intents the app sent outside itself (dialer, browser, installer). */
    val outside = mutableListOf<Intent>()

    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The visible texts of the top activity and of any dialog over it. */
    fun texts(): List<String> {
        val roots = listOfNotNull(top?.window?.decorView) + dialogs().map { it.window!!.decorView }
        return roots.flatMap { collectTexts(it) }
    }

    fun <T : View> find(id: Int): T = dialogs().asReversed().mapNotNull { it.findViewById<T>(id) }.firstOrNull()
        ?: top!!.findViewById(id)

    fun click(id: Int) {
        find<View>(id).performClick()
        idle(0)
    }

    /** Clicks the shown text [text] on the top screen or a dialog over it: the nearest clickable view holding it. */
    fun clickText(text: String) {
        val roots = listOfNotNull(top?.window?.decorView) + dialogs().map { it.window!!.decorView }
        var view: View? = roots.firstNotNullOfOrNull { findText(it, text) } ?: throw AssertionError("no \"$text\" in ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle(0)
    }

    /** Taps row [position] of [list], as a finger on that row would. */
    fun clickRow(list: androidx.recyclerview.widget.RecyclerView, position: Int) {
        list.scrollToPosition(position)
        idle(0)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(0)
    }

    fun writePng(file: File) {
        val root = top!!.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (dialog in dialogs()) {
            val view = dialog.window!!.decorView
            canvas.save()
            canvas.drawARGB(0x66, 0, 0, 0)
            val gravity = dialog.window!!.attributes.gravity
            val y = if (gravity and android.view.Gravity.BOTTOM == android.view.Gravity.BOTTOM) root.height - view.height else (root.height - view.height) / 2
            canvas.translate((root.width - view.width) / 2f, y.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** The shown TextView with exactly [text] in [root], or null. */
        fun findText(root: View, text: String): TextView? = when {
            !root.isShown -> null
            root is TextView -> root.takeIf { it.text.toString() == text }
            root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findText(root.getChildAt(it), text) }
            else -> null
        }

        fun collectTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { collectTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
