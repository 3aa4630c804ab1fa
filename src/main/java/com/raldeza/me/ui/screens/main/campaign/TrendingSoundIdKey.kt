/*
 * Key function that returns a TrendingSound's id, so each entry is keyed by that id.
 */
package com.raldeza.me.ui.screens.main.campaign

import com.raldeza.me.domain.model.announcement.TrendingSound

private object TrendingSoundIdKey : Function1<TrendingSound, Any> {
    override fun invoke(it: TrendingSound): Any {
        return it.id
    }
}
