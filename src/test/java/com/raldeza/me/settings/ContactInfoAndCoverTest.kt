/*
 * Tests three Settings screens against the backend replacement: the newsletter switch, an email
 * change and the cover image. The newsletter switch subscribes and unsubscribes. An edited email
 * is saved and its sheet confirms the change. A cover is uploaded, shown again after reopening,
 * then deleted. pickImage stands in for the photo picker: it serves a generated PNG through
 * Robolectric's content resolver and returns its Uri as the picker's result, after which the crop
 * screen takes over. Each test checks the server's own records: subscriptions, contacts, covers
 * and stored files.
 */
package com.raldeza.me.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.raldeza.me.support.AppRule
import com.raldeza.me.support.clickRow
import com.raldeza.me.support.signInToSettings
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Contact info switches and the cover image. */
@RunWith(RobolectricTestRunner::class)
class ContactInfoAndCoverTest {
    @get:Rule val app = AppRule()

    @Test
    fun newsletterSwitchSubscribesAndUnsubscribesOnTheBackend() {
        app.signInToSettings()
        app.clickRow("Contact Info")
        app.waitForText("Subscribe to news")
        // The second toggleable node is taken as the newsletter switch, so reordering the switches
        // changes which one this clicks.
        val newsletter = app.compose.onAllNodes(isToggleable())[1]
        newsletter.performClick()
        // Each toggle must reach the server before the next click, or the two requests could
        // overlap.
        app.compose.waitUntil(10_000) { "newsletter_email" in app.server.subscriptions }
        newsletter.performClick()
        app.compose.waitUntil(10_000) { "newsletter_email" !in app.server.subscriptions }
    }

    @Test
    fun changedEmailIsSavedAndTheSheetAsksToVerifyIt() {
        app.signInToSettings()
        app.clickRow("Contact Info")
        app.click("mia@example.com")
        app.waitForText("Verify Email")
        // onNode needs exactly one match, so this relies on the sheet's field being the only text
        // field on screen.
        val field = app.compose.onNode(hasSetTextAction())
        field.performTextClearance()
        field.performTextInput("mia.new@example.com")
        app.click("Verify Email")
        // The assertion throws while the text is missing; runCatching turns that into the boolean
        // waitUntil polls.
        app.compose.waitUntil(10_000) { runCatching { app.compose.onNodeWithText("Email changed").assertIsDisplayed() }.isSuccess }
        // Exactly one contact must remain, holding the new address.
        assertEquals(listOf("mia.new@example.com"), app.server.creator().contacts.map { it.value })
    }

    @Test
    fun uploadedCoverComesBackAndDeleteThisImageRemovesIt() {
        app.signInToSettings()
        app.clickRow("Cover Image")
        app.click("Select Image")
        pickImage()
        app.click("Save")
        app.waitForText("Delete this image")
        // single() fails unless exactly one cover exists; its file is stored under the Uri's last
        // segment, e.g. ".../abc.png" gives "abc.png".
        val cover = app.server.covers.single()
        assertTrue(app.server.files.getValue(cover.uri.substringAfterLast('/')).isNotEmpty())

        // Leaving and reopening Cover Image shows the cover loaded again, not the state left by
        // the upload.
        app.compose.activity.onBackPressedDispatcher.onBackPressed()
        app.waitForText("Personal Info")
        app.clickRow("Cover Image")
        app.waitForText("Delete this image")
        app.clickRow("Delete this image")
        app.click("Delete")
        app.waitForText("Select Image")
        assertEquals(0, app.server.covers.size)
    }

    /** Answers the photo picker the screen started with a content Uri of a small PNG. */
    private fun pickImage() {
        // Idling first makes sure the screen's picker launch has been recorded before it is read.
        app.compose.waitForIdle()
        val activity = app.compose.activity
        val request = shadowOf(activity).nextStartedActivityForResult
        val uri = Uri.parse("content://com.raldeza.me.test/cover.png")
        // A blank 226×84 RGB image is encoded as PNG with the JVM's ImageIO, so its bytes decode
        // as a real image.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(226, 84, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        // The supplier opens a fresh stream each time, so the app may read the Uri more than once.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        // The picker's answer goes back to the recorded request as RESULT_OK with the Uri as data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        app.waitForText("Crop Image")
    }
}
