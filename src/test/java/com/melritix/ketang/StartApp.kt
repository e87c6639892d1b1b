package com.melritix.ketang

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start command (README): Robolectric creates App from the manifest and this starts the launcher
 * activity as a device would, or the activity named by -Dstart.activity with -Dstart.extras=k=v,k2=v2
 * (as `am start` would). It runs the main looper for -Dstart.seconds, prints the resumed activity and
 * the texts on screen, and writes the screen to target/screen.png. Not named *Test: `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val name = System.getProperty("start.activity")
        val intent = if (name.isNullOrEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent().setClassName(app, if (name.startsWith(".")) app.packageName + name else name)
        }
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        val host = Host()
        host.start(intent)
        host.idle((System.getProperty("start.seconds") ?: "3").toDouble().times(1000).toLong())
        println("Resumed activity: " + host.top?.javaClass?.name)
        println("Texts on screen:")
        host.texts().forEach { println("  " + it) }
        ShadowToast.getTextOfLatestToast()?.let { println("Last toast: $it") }
        host.outside.forEach { println("Sent outside the app: $it") }
        val png = File("target/screen.png")
        host.writePng(png)
        println("Screen written to " + png.absolutePath)
    }
}
