/*
 * State reducer for a tab switch that takes the index carried by the event and clears
 * selectedActivity.
 */
package com.raldeza.me.ui.screens.main.campaign

internal class HandleEventsSelectedTab(private val event: CampaignsContract.Event) : (CampaignsContract.State) -> CampaignsContract.State {
    /**
     * The event must be SelectedTab, because any other event makes the cast throw a
     * ClassCastException.
     */
    override fun invoke(it: CampaignsContract.State): CampaignsContract.State =
        it.copy(
            selectedActivity = null,
            selectedIndex = (event as CampaignsContract.Event.SelectedTab).index,
        )
}
