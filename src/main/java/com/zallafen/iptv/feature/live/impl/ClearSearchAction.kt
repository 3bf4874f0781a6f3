/*
 * Clears the search by emptying the shown text state and sending an empty query to the view model.
 */
package com.zallafen.iptv.feature.live.impl

import androidx.compose.runtime.MutableState

internal class ClearSearchAction(
    private val searchText: MutableState<String>,
    private val viewModel: LiveViewModel
) : () -> Unit {
    override fun invoke() { searchText.value = ""; viewModel.setSearchQuery("") }
}
