/*
 * Shows a rating prompt sheet built entirely from the given State, and turns each click into an
 * Event passed to handelEvent. Replies arrive as Effects on the flow, and HandleSideEffects maps
 * them to closing the sheet, opening the app's store listing or starting an email. Every Effect
 * except Navigate calls onCloseClick first, so the sheet is dismissed before anything else opens.
 */
package com.raldeza.me.ui.screens.settings.sheets.rateapp

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.raldeza.me.core.base.HandleSideEffects
import com.raldeza.me.extensions.Space as ColumnSpace
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.Space
import com.raldeza.me.ui.components.button.SmButtonImage
import com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppContract.Effect
import com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppContract.Event
import com.raldeza.me.ui.screens.settings.sheets.rateapp.RateAppContract.State
import com.raldeza.me.ui.theme.SoundMeTheme
import com.raldeza.me.ui.theme.errorColor
import com.raldeza.me.ui.theme.extColors
import com.raldeza.me.utils.composeEmail
import kotlinx.coroutines.flow.Flow

@Composable
fun RateAppSheet(
  state: State,
  handelEvent: (Event) -> Unit,
  flow: Flow<Effect>?,
  onCloseClick: () -> Unit,
) {

  // Used only by composeEmail. Because it is remembered, the same scope survives recomposition and
  // is cancelled when the sheet leaves composition.
  val coroutineScope = rememberCoroutineScope()
  val context = LocalContext.current
  // The result of the store screen is not used
  val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
  }
  // Rebuilt on each recomposition. ACTION_VIEW with an https URL is resolved by whichever
  // installed app handles that link, such as the store app or a browser.
  val intent = Intent(Intent.ACTION_VIEW).apply {
    data = Uri.parse("https://play.google.com/store/apps/details?id=com.raldeza.me")
  }

  HandleSideEffects(flow = flow) {
    when (it) {
      Effect.Close -> {
        onCloseClick()
      }

      is Effect.Navigate -> {
      }
      // Closing comes before launching, so the sheet is gone by the time the store screen returns.
      Effect.OpenGooglePlay -> {
        onCloseClick()
        launcher.launch(intent)
      }
      // The recipient and subject are fixed here, so only the State text differs between uses of
      // this sheet.
      Effect.SendEmail -> {
        onCloseClick()
        composeEmail(coroutineScope, context, address = "hello@support.example", subject = "Bug report")
      }
    }
  }



  // clip must come before background, or the white fill would be drawn with square corners outside
  // the 20dp rounding.
  Column(
    modifier = Modifier
      .clip(RoundedCornerShape(20.dp))
      .background(MaterialTheme.extColors.white)
      .defaultMinSize(minWidth = 300.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Space(32.dp)
    // state.image is a drawable resource id, loaded by painterResource.
    Image(painterResource(state.image), Modifier.size(80.dp))
    Space(8.dp)
    Text(
      text = state.headerText,
      style = MaterialTheme.typography.h3,
    )
    Space(8.dp)
    Text(
      text = state.description,
      style = MaterialTheme.typography.body2,
    )
    Space(30.dp)
    SmButtonImage(
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, end = 20.dp),
      text = state.mainButton,
      icon = ImageVector.vectorResource(state.mainButtonIcon),
      onClick = { handelEvent(Event.MainButtonClick)	}
    )
    // The extension Space is imported under this alias so it does not clash with the component
    // Space used elsewhere in this column.
    ColumnSpace(24.dp)

    // After the 24dp spacer, any remaining width goes to the weighted texts. If both are present,
    // each 0.5 weight takes half. If only one is present, it takes all of it, since weights are
    // relative to their sum.
    Row(
      modifier = Modifier
        .fillMaxWidth(),
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.Top

    ) {
      Space(width = 24.dp)
      state.secondButton?.let {
        Text(
          modifier = Modifier
            .weight(0.5f)
            .clickable { handelEvent(Event.ButtonSecondClick) },
          text = it,
          style = MaterialTheme.typography.subtitle2,
          color = errorColor,
          textAlign = TextAlign.Center
        )
      }
      state.thirdButton?.let {
        Text(
          modifier = Modifier
            .weight(0.5f)
            .clickable { handelEvent(Event.ButtonThirdClick) },
          text = it,
          style = MaterialTheme.typography.subtitle2,
          color = errorColor,
          textAlign = TextAlign.Center
        )
      }
    }
    // Together these two spacers leave an 80dp gap at the bottom.
    Space(56.dp)
    Space(24.dp)
  }

}

@Preview
@Composable
fun RateAppSheetPreview() {
  SoundMeTheme {
  }
}

@Preview
@Composable
fun RateAppSheetPreview2() {
  SoundMeTheme {
  }
}
