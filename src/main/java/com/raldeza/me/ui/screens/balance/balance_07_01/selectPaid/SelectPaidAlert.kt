/*
 * Shows a modal payout dialog that states the withdrawable balance, offers two payment methods and
 * reports a Stripe problem when there is one. The caller owns all state: it passes in the balance
 * text, the Stripe status and error text, and it receives the user's choice through two callbacks.
 * Taps on the method cards go to selectPayType with a PaidType, and the exit button goes to exit.
 * The dialog never closes itself, so the caller must stop showing it after either callback.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01.selectPaid

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.raldeza.me.ui.components.button.SmButtonImage
import com.raldeza.me.ui.screens.balance.balance_07_01.StripeStatus
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.getExtColors

/**
 * The function keeps no state of its own. Each recomposition rebuilds the dialog from its
 * parameters, so a new stripeStatus or stripeErrorText from the caller shows up right away.
 */
@Composable
fun SelectPaidAlert(
    balance: String,
    exit: () -> Unit,
    selectPayType: (PaidType) -> Unit,
    stripeStatus: StripeStatus,
    stripeErrorText: String
) {
    // Turning off usePlatformDefaultWidth lets the card span the window width, less 10dp on each
    // side. The empty onDismissRequest means back presses and taps outside do nothing, so the exit
    // button is the only way out.
    Dialog(
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
        onDismissRequest = {},
        content = {
            Card(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 10.dp),
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(MaterialTheme.getExtColors().white),
                elevation = CardDefaults.cardElevation(8.dp),
                border = null,
                content = {
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 25.dp, vertical = 30.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "You have access to withdrawal:",
                            color = MaterialTheme.getExtColors().text,
                            style = MaterialTheme.typography.h4
                        )
                        Spacer(Modifier.height(10.dp))
                        // Each comma in the balance becomes a dot before it is shown. For example,
                        // "99,99" is displayed as "99.99", while "99.99" passes through unchanged.
                        Text(
                            text = balance.replace(",", "."),
                            color = MaterialTheme.getExtColors().text,
                            style = MaterialTheme.typography.h4
                        )
                        Spacer(Modifier.height(10.dp))
                        Text(
                            text = "select the method of receiving payment:",
                            color = MaterialTheme.getExtColors().text,
                            style = MaterialTheme.typography.h5
                        )
                        Spacer(Modifier.height(15.dp))

                        // Tapping this card, labelled "PERFORM", reports PaidType.PAY_PAL. The
                        // card stays clickable whatever the Stripe status is.
                        Card(
                            onClick = { selectPayType(PaidType.PAY_PAL) },
                            colors = CardDefaults.cardColors(containerColor = Color(0xFFFEC43A)),
                            border = BorderStroke(1.dp, Color(0xFFFEC43A)),
                            content = {
                                Text(
                                    modifier = Modifier.fillMaxWidth()
                                        .padding(20.dp),
                                    text = "PERFORM",
                                    color = Color.Black,
                                    style = MaterialTheme.typography.h5,
                                    textAlign = TextAlign.Center
                                )
                            }
                        )
                        Spacer(Modifier.height(10.dp))

                        // Tapping this card reports PaidType.STRIPE. It stays clickable even when
                        // stripeStatus is not READY, so the caller has to handle a Stripe choice
                        // made while the error text is showing.
                        Card(
                            onClick = {
                                selectPayType(PaidType.STRIPE)
                            },
                            colors = CardDefaults.cardColors(containerColor = Color(0xFF635BFF)),
                            border = BorderStroke(1.dp, Color(0xFF635BFF)),
                            content = {
                                Text(
                                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                                    text = "VIA STRIPE",
                                    color = Color.Black,
                                    style = MaterialTheme.typography.h5,
                                    textAlign = TextAlign.Center
                                )
                            }
                        )
                        // Any status other than READY shows the caller's error text under the
                        // Stripe card. Its spacer appears only with the text, so the layout has no
                        // extra gap when Stripe is ready.
                        if (stripeStatus != StripeStatus.READY) {
                            Spacer(Modifier.height(15.dp))
                            Text(
                                text = stripeErrorText,
                                color = MaterialTheme.getExtColors().error
                            )
                        }
                        Spacer(Modifier.height(15.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The two positional arguments fill SmButtonImage's first two
                            // parameters in order. The lambda forwards the click to exit.
                            SmButtonImage(
                                Modifier,
                                true,
                                text = "Exit",
                                onClick = { exit.invoke() }
                            )
                        }
                    }
                }
            )
        }
    )
}

/**
 * Renders the dialog with a sample balance and the READY status. This leaves the Stripe error line
 * hidden, which is why an empty error text is enough here.
 */
@Preview
@Composable
fun SelectPaidAlertPreview() {
    SoundMeTheme {
        // SoundMeTheme wraps the dialog because getExtColors reads colours from the theme.
        SelectPaidAlert(
            balance = "99.99",
            exit = {},
            selectPayType = {},
            stripeStatus = StripeStatus.READY,
            stripeErrorText = ""
        )
    }
}
