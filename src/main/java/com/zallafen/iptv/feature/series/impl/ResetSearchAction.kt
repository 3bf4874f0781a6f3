/*
 * Resets search: each call writes defaultQuery back into searchText, then sets searching to false.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.runtime.MutableState

class ResetSearchAction(
    private val defaultQuery: String,
    private val searchText: MutableState<String>,
    private val searching: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        searchText.value = defaultQuery
        searching.value = false

    }

}
