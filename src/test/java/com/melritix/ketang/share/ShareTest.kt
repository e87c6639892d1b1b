/*
 * UI tests for poster sharing, run through AppTest's host and against the test server. startApp
 * opens MainActivity and waits until UserCache holds the app link, and the first test decodes a
 * generated QR code to check that it carries this link. The other tests open the report, course,
 * live and video screens, tap share, and read the dialog's single bitmap ImageView to check its
 * 720-pixel width. They tap share targets by their label, expect a "not installed" toast, and
 * expect the dialog to close. The last test exercises the share test screen and the span sample
 * screen.
 */
package com.melritix.ketang.share

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.model.protocol.resp.VideoColumn
import com.melritix.ketang.qrcode.generateQRCodeBitmap
import com.melritix.ketang.sample.SpanSampleActivity
import com.melritix.ketang.ui.column.VideoDetailActivity
import com.melritix.ketang.ui.course.CourseDetailActivity
import com.melritix.ketang.ui.live.LiveDetailActivity
import com.melritix.ketang.ui.main.MainActivity
import com.melritix.ketang.ui.research.ResearchDetailActivity
import com.melritix.ketang.ui.testapi.TestShareActivity
import com.melritix.share.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShareTest : AppTest() {

    /** Starts the app as a user does, which caches the app link that every QR code carries. */
    private fun startApp() {
        host.start(intent(MainActivity::class.java))
        // The QR code and the posters are built from this cached link, so every test waits until
        // it is non-empty.
        waitFor { UserCache.getQRCodeUrl().isNotEmpty() }
    }

    /**
     * Returns the most recently shown ShareDialog, or null when none is showing, which is how the
     * tests check that a dialog closed.
     */
    private fun shareDialog() = host.dialogs().filterIsInstance<ShareDialog>().lastOrNull()

    /**
     * Lists the view and all of its descendants depth first, with the parent before its children.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The poster the share dialog shows. */
    private fun poster(): Bitmap = views(shareDialog()!!.window!!.decorView).filterIsInstance<ImageView>()
        .mapNotNull { (it.drawable as? BitmapDrawable)?.bitmap }.single()

    private fun clickInDialog(text: String) {
        // Matches a label exactly and taps the first match in tree order; first throws if no such
        // TextView exists.
        views(shareDialog()!!.window!!.decorView).first { it is TextView && it.text.toString() == text }.performClick()
        host.idle(100)
    }

    @Test
    fun qrCodeCarriesTheCachedAppLink() {
        startApp()
        val qr = generateQRCodeBitmap(UserCache.getQRCodeUrl())
        // getPixels with stride equal to width fills the array row by row, which is the layout
        // RGBLuminanceSource expects. QRCodeReader.decode throws if it finds no code.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
        assertEquals("http://app.sample-host.example/download/app.html", text)
    }

    @Test
    fun reportPosterOpensTheShareDialogWhoseTargetsAnswer() {
        startApp()
        host.start(intent(ResearchDetailActivity::class.java, "reportId" to "402"))
        waitForText("家长择课偏好报告")
        host.click(R.id.share)
        assertEquals(720, poster().width)
        // The width is fixed at 720, while the height depends on the content, so only a lower
        // bound is checked.
        assertTrue(poster().height > 300)
        assertTrue(host.texts().containsAll(listOf("微信", "朋友圈", "QQ", "微博", "取消")))
        clickInDialog("微信")
        // No share app is installed under the test, so sharing fails with this toast, and the
        // dialog is dismissed rather than left open.
        assertEquals("分享失败：没有安装应用 (WEIXIN app not installed)", toast())
        assertEquals(null, shareDialog())
        host.click(R.id.share)
        clickInDialog("取消")
        assertEquals(null, shareDialog())
    }

    @Test
    fun courseLiveAndVideoScreensOpenTheirPosters() {
        startApp()
        // The video screen takes its VideoColumn from the intent extra "videoItem", so it is built
        // here instead of being fetched.
        val video = VideoColumn("思维与编程专栏 第1集", "第1集。", "http://app.sample-host.example/files/column_501_1.mp4",
            "王老师", "十年一线教学经验。", "http://app.sample-host.example/files/column_501_1.png",
            "http://app.sample-host.example/files/instructor_11.png", "课件1")
        for (start in listOf(intent(CourseDetailActivity::class.java, "courseId" to "101"),
                intent(LiveDetailActivity::class.java, "liveId" to "201"),
                Intent(app, VideoDetailActivity::class.java).putExtra("videoItem", video))) {
            host.start(start)
            // Course and live wait for their cover image before they draw the poster.
            waitFor(20000) { host.click(R.id.iv_share); host.idle(1100); shareDialog() != null }
            assertEquals(720, poster().width)
            clickInDialog("取消")
            // The screen is finished so that the next start is tested on top of a clean stack.
            host.top!!.finish(); host.idle(100)
        }

        // leaving the course within the poster's second opens no dialog on the closed screen
        host.start(intent(CourseDetailActivity::class.java, "courseId" to "101"))
        waitFor(20000) { host.click(R.id.iv_share); host.idle(1100); shareDialog() != null }
        clickInDialog("取消")
        // Share is tapped and the screen is finished at once; after more than the poster's
        // 1.1-second delay has passed, no dialog may appear.
        host.click(R.id.iv_share)
        host.top!!.finish(); host.idle(100)
        host.idle(1100)
        assertEquals(null, shareDialog())
    }

    @Test
    fun testShareAndSpanSampleScreensDoWhatTheirCodeSetsOut() {
        host.start(intent(TestShareActivity::class.java))
        host.click(R.id.btn_qq)
        // This screen's toast prefix differs from the one in the share dialog.
        assertEquals("失败没有安装应用 (QQ app not installed)", toast())
        host.click(R.id.btn_gen_pic)
        assertEquals(720, poster().width)

        host.start(intent(SpanSampleActivity::class.java))
        val tv = host.find<TextView>(R.id.tvContent)
        assertEquals("关于本活动更多规则，请点我查看", tv.text.toString())
        val span = (tv.text as Spanned).getSpans(0, tv.text.length, ClickableSpan::class.java).single()
        // Exactly one ClickableSpan must exist, and it must cover only the trailing phrase.
        assertEquals("点我查看", tv.text.subSequence((tv.text as Spanned).getSpanStart(span), (tv.text as Spanned).getSpanEnd(span)).toString())
        // Calling onClick directly triggers the span's toast without any touch event.
        span.onClick(tv)
        assertEquals("触发点击事件!", toast())
    }
}
