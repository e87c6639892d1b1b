// Stand-in for Anko commons (org.jetbrains.anko) `doAsync`: runs the task on a shared background
// executor; an exception is printed, as Anko's default handler does.
package org.jetbrains.anko

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

private val ankoExecutor: ExecutorService = Executors.newCachedThreadPool { runnable ->
    Thread(runnable, "anko-doAsync").apply { isDaemon = true }
}

fun <T> T.doAsync(task: T.() -> Unit): Future<Unit> {
    val receiver = this
    return ankoExecutor.submit<Unit> {
        try {
            receiver.task()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
