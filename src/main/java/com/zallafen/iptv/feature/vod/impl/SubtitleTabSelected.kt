/*
 * A no-argument callback that sets the selected tab to the string subtitle and then calls
 * restartSeekJob with the tab index, seek job, controls visibility and panel states and the scope
 * it was built with.
 */
package com.zallafen.iptv.feature.vod.impl

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class SubtitleTabSelected(
    private val tabIndex: MutableIntState,
    private val selectedTab: MutableState<String>,
    private val seekJob: MutableState<Job?>,
    private val controlsVisible: MutableState<Boolean>,
    private val panelOpen: MutableState<Boolean>,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // The tab is written before restartSeekJob is called.
        selectedTab.value = "subtitle"
        restartSeekJob(tabIndex, seekJob, controlsVisible, panelOpen, scope)
    }
}
