package com.raldeza.me.launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onNodeWithText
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
 * the Compose semantics tree of every window of each settled screen and, with native graphics, writes PNG
 * screenshots to target/run-app. Clicks the labels of -Dapp.click (comma-separated) one after another.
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
        show("start", out, emptyList())
        val clicks = System.getProperty("app.click", "").split(',').filter { it.isNotBlank() }
        for ((i, label) in clicks.withIndex()) {
            println(">>> click \"$label\"")
            val before = windows()
            // the TikTok SDK stand-in's answer goes to TikTokEntryActivity, which Robolectric does not launch by itself
            if (label == "Connect TikTok account") app.connectTikTok() else rule.onNodeWithText(label).performClick()
            show("after-click-${i + 1}", out, before)
        }
    }

    /** The semantics tree of each window (the activity, then any dialog or sheet), one after the other. */
    private fun windows(): List<String> = rule.onAllNodes(isRoot(), useUnmergedTree = true).run {
        List(fetchSemanticsNodes().size) { get(it).printToString(maxDepth = Int.MAX_VALUE) }
    }

    /**
     * Waits, at most 30 s, until the windows differ from [before], each shows a text (the splash and the progress
     * dialog show none) and they stay the same for a second; then prints them.
     */
    private fun show(name: String, out: File, before: List<String>) {
        var last = before
        var since = System.nanoTime()
        runCatching {
            rule.waitUntil(30_000) {
                val now = windows()
                if (now != last) { last = now; since = System.nanoTime() }
                now != before && now.all { "Text = '[" in it } && System.nanoTime() - since > 1_000_000_000
            }
        }.onFailure { println("(not settled within 30 s; as it stands:)") }
        rule.waitForIdle()
        println("=== screen '$name': Compose semantics tree of each window ===")
        windows().forEach(::println)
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
