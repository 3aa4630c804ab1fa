/*
 * Shows a form where the user enters a flat fee and saves it through SetFlatFeeViewModel.
 * SetFlatFeeScreen gets the view model from Hilt, collects its loading and price flows, and passes
 * the price string, the setter and a save callback down to SetFlatFeeContent, which keeps no state
 * of its own for the field. While loading is true only a Loading indicator is drawn; otherwise the
 * form appears. Each edit goes back to the view model with dots removed, and saving either pops
 * the back stack on success or shows the failure text in a short Toast.
 */
package com.raldeza.me.ui.screens.balance.balance_07_01

import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.R
import com.raldeza.me.ui.components.Image
import com.raldeza.me.ui.components.Loading
import com.raldeza.me.ui.components.button.SmButtonImage
import com.raldeza.me.ui.theme.extColors

/**
 * minFlatFee arrives as a Long and is handed to the view model as its decimal string;
 * navController serves both the back arrow and the exit after a successful save.
 */
/** Cent sign shown after the fee, which is entered as a whole number without dots. */
const val SENTSYMBOL = "\u00A2"

@Composable
fun SetFlatFeeScreen(
  navController: NavController,
  minFlatFee: Long
) {

  // hiltViewModel scopes the view model to the nearest ViewModelStoreOwner, so recompositions
  // reuse the same instance instead of creating a new one.
  val viewModel = hiltViewModel<SetFlatFeeViewModel>()
  val context = LocalContext.current

  // collectAsState turns each flow into Compose state, so every new loading or price value
  // recomposes this function.
  val loading by viewModel.loading.collectAsState()
  val price by viewModel.price.collectAsState()

  // Runs once per minFlatFee, so later edits are not overwritten on recomposition; it hands the
  // view model the string form of minFlatFee, for example, 500 becomes "500".
  LaunchedEffect(minFlatFee) { viewModel.setPrice(minFlatFee.toString()) }

  Log.e("SetFlatFeeScreen", "minFlatFee=${minFlatFee}")


  Scaffold(
    modifier = Modifier.systemBarsPadding(),
    topBar = {
      IconButton(
        onClick = { navController.popBackStack() }
      ) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
      }
    },
    backgroundColor = MaterialTheme.extColors.white
  ) { innerPadding ->
    Column(
      modifier = Modifier
        .padding(innerPadding)
        .fillMaxSize()
    ) {
      // While loading is true the form is not composed at all, so neither the field nor the Save
      // button is on screen.
      if (loading) {
        Loading()
      } else {
        // The arguments are positional: price fills the minFlatFee parameter, and setPrice fills
        // setPrise.
        SetFlatFeeContent(
          price,
          viewModel::setPrice,
          savePrice = {
            viewModel.savePrice(
              {
                // On success the screen leaves by returning to the previous destination; on
                // failure it stays and shows the message instead.
                navController.popBackStack()
              },
              { failure ->
                Toast.makeText(context, failure, Toast.LENGTH_SHORT).show()
              }
            )
          }
        )
      }
    }
  }

}


@Composable
fun SetFlatFeeContent(
  minFlatFee: String,
  setPrise: (String) -> Unit,
  savePrice: () -> Unit,
) {

  // remember keeps this value across recompositions, but only for as long as SetFlatFeeContent
  // stays in the composition.
  val fee = remember { mutableStateOf("") }

  val keyboardController = LocalSoftwareKeyboardController.current

  // toLong throws for text that is not a whole number, such as "" or "12a"; the exception is
  // caught and logged. A positive value like "250" is copied into fee, while "0" or "-5" leave fee
  // unchanged.
  try {
    if (minFlatFee.toLong() > 0) {
      fee.value = minFlatFee
    }
  } catch (e: Exception) {
    Log.e("SetFlatFeeScreen", "Convert Error=${e}")
  }

  val context = LocalContext.current

  Column(
    modifier = Modifier.padding(20.dp)
  ) {

    Image(
      painterResource(R.drawable.ic_dollar),
      modifier = Modifier.size(48.dp)
    )

    Spacer(modifier = Modifier.height(8.dp))

    Text(
      text = stringResource(R.string.flat_free_title),
      style = MaterialTheme.typography.h2,
      color = MaterialTheme.extColors.text
    )

    Spacer(modifier = Modifier.height(8.dp))

    Text(
      text = stringResource(R.string.flat_free_description),
      style = MaterialTheme.typography.subtitle1,
      color = MaterialTheme.extColors.text
    )

    Spacer(modifier = Modifier.height(16.dp))

    // The shown text comes from the caller, not from fee, so it always mirrors the view model's
    // value. Edits have dots stripped before setPrise, so typing "12.50" sends "1250".
    TextField(
      modifier = Modifier.fillMaxWidth(),
      value = minFlatFee,
      onValueChange = { setPrise(it.replace(".", "")) },
      keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Next
      ),
      shape = RoundedCornerShape(4.dp),
      colors = TextFieldDefaults.textFieldColors(
        textColor = MaterialTheme.extColors.gray,
        disabledTextColor = Color.Transparent,
        backgroundColor = MaterialTheme.extColors.background,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
      ),
      label = {
        Image(
          painter = painterResource(R.drawable.ic_dollar_12x22),
          contentDescription = "",
          modifier = Modifier.size(24.dp)
        )
      },
      trailingIcon = {
        Text(
          text = SENTSYMBOL,
          color = MaterialTheme.extColors.text,
          style = MaterialTheme.typography.h2,
        )
      },
    )

    Spacer(modifier = Modifier.height(24.dp))

    // savePrice takes no argument, so the value that gets saved comes from the view model's own
    // state rather than from this button.
    SmButtonImage(
      modifier = Modifier.fillMaxWidth(),
      icon = Icons.Default.Done,
      text = stringResource(R.string.OnboardingInterestsViewController_button_Save),
      onClick = { savePrice() }
    )
  }

}


/**
 * Renders the form content with a fee of 0 and no-op callbacks just for the preview.
 */
@Preview
@Composable
fun SetFlatFeeScreenPreview() {
  SetFlatFeeContent("0", {}, {})
}
