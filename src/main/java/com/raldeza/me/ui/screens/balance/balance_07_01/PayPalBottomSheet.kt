/*
 * Shows a PayPal payout sheet whose screen depends on a PayPipe state: by default an email form,
 * then a success screen, a verification prompt, or an immediate close. The state starts at Default
 * and changes only through values collected from the optional pipe. Confirming the email hands it
 * to onConfirm, and the screen stays on the form until the pipe reports an outcome. Each result
 * path resets the state to Default after its callbacks, so the next composition shows the form
 * again with the typed email still held. Three previews render the form and the two result screens
 * without a live pipe.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.raldeza.me.R
import com.raldeza.me.core.pipe.DirectionalPipe
import com.raldeza.me.extensions.isValidEmail
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.button.SmButtonImage
import com.raldeza.me.ui.components.input.Input
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.getExtColors
import com.raldeza.me.ui.theme.linkColor

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * The typed email and the current screen state both live in remember slots above the when, so
 * switching between screens keeps the typed email. onConfirm only reports the email, and the
 * screen changes only when the pipe emits.
 */
@Composable
fun PayPalBottomSheet(
    text: String = "",
    onCancel: () -> Unit,
    onNeedVerify: () -> Unit,
    onConfirm: (email: String) -> Unit,
    onSuccess: () -> Unit,
    pipe: DirectionalPipe<PayPipe>?,
    onTextChanged: (email: String) -> Unit = {},
) {

    // This is seeded once from text. Because remember has no key, a different text argument on a
    // later recomposition does not replace what the user has typed.
    var mutableText by remember { mutableStateOf(text) }
    // This chooses which branch of the when below is drawn. It starts at Default, so the form
    // shows until the pipe emits something else.
    var successState by remember { mutableStateOf<PayPipe>(PayPipe.Default) }

    // The constant key makes this collector start once when the sheet enters composition and run
    // until it leaves, so passing a different pipe later does not restart it. With a null pipe,
    // the ?. chain skips collection, and the state stays Default.
    LaunchedEffect("pipe") {
        pipe?.observe()
            ?.onEach {
                // Every emission overwrites the state. Setting the value it already holds causes
                // no recomposition, because mutableStateOf compares values by equality.
                successState = it
            }?.collect()
    }

    when (successState) {
        // This branch draws nothing and only closes the sheet through onCancel, once, then resets
        // to Default so the form shows again the next time.
        PayPipe.FailPay -> {
            // Keyed on Unit, this effect runs once each time the branch enters composition.
            // Resetting inside it leaves the branch, so a later FailPay emission runs it again.
            LaunchedEffect(Unit) {
                onCancel()
                successState = PayPipe.Default
            }
        }
        PayPipe.SuccessPay -> {
            // Order matters: onCancel runs first, the reset returns the sheet to the form, and
            // onSuccess runs last, all from the one button press.
            PayComplete {
                onCancel()
                successState = PayPipe.Default
                onSuccess()
            }
        }
        PayPipe.NeedVerify -> {
            // Here onNeedVerify takes the place of onCancel, so this path never calls onCancel.
            // The reset afterwards brings the form back on the next composition.
            PayNeedVerify {
                onNeedVerify()
                successState = PayPipe.Default
            }
        }
        PayPipe.Default -> {
            // This takes up to 70% of the available height. It is clipped to rounded corners
            // before the background is drawn, so the white fill follows the curve.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(20.dp))
                    .background(MaterialTheme.getExtColors().white)
                    .fillMaxWidth()
                    .fillMaxHeight(0.7f)
            ) {
                // This calls onCancel without touching successState, which is already Default on
                // this screen.
                Text(
                    text = "Cancel",
                    modifier = Modifier
                        .padding(start = 16.dp, top = 20.dp)
                        .clickable { onCancel() },
                    color = linkColor,
                    style = MaterialTheme.typography.body2,
                )
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Space(height = 28.dp)
                    Image(
                        painterResource(id = R.drawable.ic_paypal),
                        Modifier.size(48.dp)
                    )
                    Space(height = 8.dp)
                    Text(
                        text = "Get Paid",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 20.dp, end = 20.dp),
                        color = MaterialTheme.getExtColors().text,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.h3,
                    )
                    Space(height = 12.dp)
                    Text(
                        text = "Please enter your PayPal email address for Payout",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp),
                        color = MaterialTheme.getExtColors().text,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.caption,
                    )
                    Space(height = 24.dp)
                    // The field shows mutableText and updates it first, then forwards the same
                    // value to onTextChanged. The caller sees every keystroke while the sheet
                    // keeps its own copy.
                    Input(
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                        text = mutableText,
                        hint = "PayPal email",
                        keyboardType = KeyboardType.Email,
                        capitalization = KeyboardCapitalization.None,
                        onValueChange = { new ->
                            mutableText = new
                            onTextChanged(new)
                        }
                    )
                    Space(height = 24.dp)
                    // Confirm is enabled only for a non-blank, valid email
                    (mutableText.isNotBlank() && mutableText.isValidEmail()).let {
                        SmButtonImage(
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp, end = 20.dp),
                            enabled = it,
                            icon = Icons.Default.Check,
                            text = "Confirm",
                            onClick = {
                                onConfirm(mutableText)
                            },
                        )
                    }
                }
            }
        }
        else -> {
        }
    }
}

/**
 * The success screen is a half-height column laid out top-down with fixed spacers. Its single
 * button reports through onClose, and the caller decides what the press does.
 */
@Composable
fun PayComplete(
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.getExtColors().white)
            .fillMaxWidth()
            .fillMaxHeight(0.5f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Space(height = 40.dp)
        Image(
            painterResource(id = R.drawable.ic_money_with_wings),
            Modifier.size(48.dp)
        )
        Space(height = 8.dp)
        Text(
            text = "Congrats! Take the money",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            color = MaterialTheme.getExtColors().text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h3,
        )
        Space(height = 12.dp)
        Text(
            text = "The payment will be sent within 1-3 days",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            color = MaterialTheme.getExtColors().text,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.caption,
        )
        Space(height = 24.dp)
        SmButtonImage(
            Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            icon = Icons.Default.Check,
            text = "Ok, close",
            onClick = { onClose() }
        )
        Space(height = 52.dp)
    }
}

/**
 * The verification prompt is also half height. Here the inner Box fills that height and centers
 * its content, so the icons, texts and button sit in the vertical middle rather than starting at
 * the top.
 */
@Composable
fun PayNeedVerify(
    onClose: () -> Unit,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.getExtColors().white)
            .fillMaxWidth()
            .fillMaxHeight(0.5f)
    ) {
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The email and alert icons sit side by side, 48dp each with a 4dp gap, so the row
                // is 100dp wide.
                Row {
                    Image(
                        painterResource(id = R.drawable.ic_img_email_large),
                        Modifier.size(48.dp)
                    )
                    Space(width = 4.dp)
                    Image(
                        painterResource(id = R.drawable.ic_img_alert_large),
                        Modifier.size(48.dp)
                    )
                }
                Space(height = 8.dp)
                Text(
                    text = "Email Verification",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp),
                    color = MaterialTheme.getExtColors().text,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h3,
                )
                Space(height = 12.dp)
                Text(
                    text = "You must verify your email before withdrawl",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp),
                    color = MaterialTheme.getExtColors().text,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.caption,
                )
                Space(height = 24.dp)
                SmButtonImage(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp),
                    icon = Icons.Default.Check,
                    text = "Ok, go to email verification",
                    onClick = { onClose() }
                )
                Space(height = 52.dp)
            }
        }
    }
}

/**
 * With pipe set to null nothing is ever collected, so this preview can only show the Default email
 * form, starting from empty text.
 */
@Preview(widthDp = 590, heightDp = 920, showSystemUi = true, showBackground = true)
@Composable
fun PreviewPayPalBSH() {
    SoundMeTheme {
        PayPalBottomSheet(
            onCancel = { },
            onNeedVerify = {

            },
            onConfirm = {

            },
            onSuccess = {

            },
            pipe = null,
            onTextChanged = {

            },
        )
    }
}

/**
 * This shows the success screen on its own. Its onClose is empty, so the button does nothing here.
 */
@Preview(widthDp = 590, heightDp = 920, showSystemUi = true, showBackground = true)
@Composable
fun PaySuccessPreview() {
    SoundMeTheme {
        PayComplete {
        }
    }
}

/**
 * This shows the verification screen on its own, with a button whose empty onClose does nothing.
 */
@Preview(widthDp = 590, heightDp = 920, showSystemUi = true, showBackground = true)
@Composable
fun PayNeedVerifyPreview() {
    SoundMeTheme {
        PayNeedVerify {
        }
    }
}
