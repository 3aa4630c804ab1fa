/*
 * Shows a modal dialog holding a white, rounded, elevated card that hosts
 * StripeConnectSelectContent and passes it the getPayout and reconnectStripe callbacks unchanged.
 * The dialog has no visibility flag, so the caller shows or hides it by whether it composes this
 * function.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01.selectPaid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.raldeza.me.ui.components.button.SmButtonImage
import com.raldeza.me.ui.theme.extColors
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme

@Composable
fun StripeConnectSelect(
    getPayout: () -> Unit,
    reconnectStripe: () -> Unit,
){
    // The empty dismiss handler means back presses and taps outside leave the dialog open until
    // the caller stops composing it.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.extColors.white,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 8.dp
            )
        ) {
            StripeConnectSelectContent(
                getPayout = getPayout,
                reconnectStripe = reconnectStripe
            )
        }
    }
}

/**
 * The card body: a short note and one button per choice, each calling its callback unchanged.
 */
@Composable
fun StripeConnectSelectContent(
    getPayout: () -> Unit,
    reconnectStripe: () -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 25.dp, vertical = 30.dp)) {
        Text(
            text = "Your Stripe account is connected",
            color = MaterialTheme.extColors.text,
            style = MaterialTheme.typography.h5
        )
        Spacer(Modifier.height(15.dp))
        SmButtonImage(Modifier.fillMaxWidth(), text = "Get payout", onClick = getPayout)
        Spacer(Modifier.height(10.dp))
        SmButtonImage(Modifier.fillMaxWidth(), text = "Reconnect Stripe", onClick = reconnectStripe)
    }
}

@Composable
@Preview(name = "Phone", showSystemUi = true, device = Devices.PHONE)
@Preview(name = "Tablet", showSystemUi = true, device = Devices.TABLET)
@Preview(
    name = "Desktop",
    showSystemUi = true,
    device = Devices.DESKTOP,
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
/**
 * Uses no-op callbacks, so the previews show only the layout.
 */
fun StripeConnectSelectPreview(){
    StripeConnectSelect(
        getPayout = {},
        reconnectStripe = {}
    )
}
