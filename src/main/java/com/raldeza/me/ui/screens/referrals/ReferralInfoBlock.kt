/*
 * Renders the referral screen inside MainBackground: a CircleProgress while viewState.isLoading is
 * true, otherwise a full-screen column padded clear of the system bars, whose lazy list is filled
 * by referralItems from the state, with user actions passed back through handleEvent. A light/dark
 * preview feeds it sample data, and delZero trims trailing zeros from numeric strings.
 */
package com.raldeza.me.ui.screens.referrals

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.raldeza.me.R
import com.raldeza.me.ui.components.MainBackground
import com.raldeza.me.ui.components.progress.CircleProgress
import kotlinx.coroutines.flow.Flow

@Composable
fun ReferralInfoBlock(
    navController: NavController,
    handleEvent: (event: ReferralsContract.Event) -> Unit,
    effectFlow: Flow<ReferralsContract.Effect>?,
    viewState: ReferralsContract.State,
    saveButtonText: String = stringResource(R.string.VipAmountViewController_button),
    onHelpClick: () -> Unit = { }
) {

    MainBackground {

            // While loading, the spinner replaces the whole list.
            if (viewState.isLoading) {
                CircleProgress()
            }else {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1f) sizes the list to the height the column has left.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                    ) {
                        referralItems(viewState, handleEvent)
                    }
                }
            }
    }

}


@Composable
@PreviewLightDark
fun ReferralInfoBlockPreview() {
    // The sample state is built positionally with three transactions, the handler does nothing and
    // effectFlow is null.
    ReferralInfoBlock(
        viewState = ReferralsContract.State(
            "123456789",
            0.0,
            listOf(
                ReferralsContract.Transaction("2024-10-26", 10.0, "user1@example.com"),
                ReferralsContract.Transaction("2024-10-21", 25.0, "user2@example.com"),
                ReferralsContract.Transaction("2024-10-21", 25.0, "user3@example.com")
            )
        ),
        saveButtonText = stringResource(R.string.VipAmountViewController_button),
        navController = rememberNavController(),
        handleEvent = {},
        effectFlow = null
    )
}


// Drops trailing zeros; a trailing dot left over gets "00" appended.
fun delZero(s: String): String{
    Log.e("AVG_Test", "Start1")
    var strTmp = s
    // Scans from the last character, dropping each '0' and stopping at the dot or at any other
    // character, so "12.500" becomes "12.5" and "12.000" becomes "12.".
    for (i in strTmp.lastIndex downTo 0){
        Log.e("AVG_Test", "Start")
        if (strTmp[i].toString() == "." )
        {
            Log.e("AVG_Test", "EXIT")

            break
        }
        if (strTmp[i].toString() != "0" ){
            Log.e("AVG_Test", "EXIT")
            break
        }
        Log.e("AVG_Test", strTmp)
        strTmp = strTmp.dropLast(1)
    }
    // A bare trailing dot is padded, turning "12." into "12.00". The string must be non-empty
    // here, because a lastIndex of -1 makes this index throw.
    if (strTmp[strTmp.lastIndex] == '.'){
        strTmp += "00"
    }
    return strTmp
}
