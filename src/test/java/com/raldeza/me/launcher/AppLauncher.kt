package com.raldeza.me.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.connectTikTok
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: starts the backend replacement and MainActivity under Robolectric as a user would, prints
 * the Compose semantics tree of each screen and, with native graphics, writes PNG screenshots to
 * target/run-app. Clicks the labels of -Dapp.click (comma-separated) one after another.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
open class AppLauncher {
    @get:Rule val app = AppRule()
    private val rule get() = app.compose

    open val screenshots = false

    @Test
    fun run() {
        val out = File(System.getProperty("app.out", "target/run-app")).apply { mkdirs() }
        println("backend replacement at ${app.server.baseUrl}")
        show("start", out)
        val clicks = System.getProperty("app.click", "").split(',').filter { it.isNotBlank() }
        for ((i, label) in clicks.withIndex()) {
            println(">>> click \"$label\"")
            // the TikTok SDK stand-in's answer goes to TikTokEntryActivity, which Robolectric does not launch by itself
            if (label == "Connect TikTok account") app.connectTikTok() else rule.onNodeWithText(label).performClick()
            show("after-click-${i + 1}", out)
        }
    }

    private fun show(name: String, out: File) {
        rule.mainClock.advanceTimeBy(2_000)
        rule.waitForIdle()
        println("=== screen '$name': Compose semantics tree ===")
        println(rule.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE))
        if (!screenshots) return
        val root = rule.activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        val png = File(out, "$name.png")
        png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot ${png.absolutePath} ===")
    }
}

/** The same start with native graphics, for the screenshots. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncherNative : AppLauncher() {
    override val screenshots = true
}
