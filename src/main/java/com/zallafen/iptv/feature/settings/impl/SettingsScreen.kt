/*
 * Draws the settings screen as two panes: a scrolling list of item keys on the left sets one
 * shared `selected` key, and the right pane switches on that key to draw the matching panel.
 * Panels read the view model's state flows and pass clicks to action objects, which receive the
 * view model and the local states they may change. A per-item `open` flag starts true again on
 * every change of selection, so an action can swap its panel's controls for a success label.
 * Label, Line and SettingsButton give every row the app font and the focused or chosen tint.
 */
package com.zallafen.iptv.feature.settings.impl

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.pm.PackageInfoCompat
import androidx.datastore.preferences.core.edit
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import coil.compose.AsyncImage
import java.util.Locale
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AccentColor
import unnamed.ApplyDashboardStyleLambda
import unnamed.ApplyFontAction
import unnamed.Background
import unnamed.CancelJobAndHideAction
import unnamed.CategoryListBuilder
import unnamed.ClearMyDataLambda
import unnamed.ComposableSingletons
import unnamed.Error
import unnamed.LocalAppFontFamily
import unnamed.LocalAppStrings
import unnamed.PinDigitsFilter
import unnamed.PinDigitsFilterSecond
import unnamed.PinSubmitAction
import unnamed.PlayerSelectAction
import unnamed.OpenCategoryAction
import unnamed.ResetDownloadStateLambda
import unnamed.RestartJobLambda
import unnamed.SetLanguageAction
import unnamed.SelectLiveTypeAction
import unnamed.SelectSeriesTypeAction
import unnamed.SelectVodTypeAction
import unnamed.SetLiveAspectRatioLambda
import unnamed.StartDownloadLambda
import unnamed.StringResources
import unnamed.isVersionNewer
import unnamed.logout

/** The accent of the screen's buttons, packed (DoneButtonLambda draws its label in it). */
@JvmField
val accentColor: Long = AccentColor.value.toLong()

// The items, by their StringResources keys, in the order the list shows them.
private val settingsItems = listOf(
    "set_account_info", "set_application_info", "set_check_update", "set_parental_control", "set_manage_categories",
    "set_clear_my_data", "set_network_info", "set_app_fonts", "set_whatsapp_support", "set_choose_live", "set_choose_vod",
    "set_aspect_ratio", "set_dashboard_view", "set_content_strategy", "set_current_language", "set_auto_boot", "set_logout",
)

/**
 * The settings screen: the items on the left, the chosen one's panel on the right. Logout ends the
 * session in the view model, then calls onLogout; Close calls onBack; User Account opens the playlists.
 */
@Composable
fun SettingsScreen(
    onLogout: () -> Unit,
    onBack: () -> Unit,
    onOpenPlaylists: () -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // Every item key is also looked up here for its display text, both in the list and as the
    // right pane's title.
    val strings = LocalAppStrings.current
    // The screen opens on the first key, account info; remember keeps the choice across
    // recompositions.
    val selected = remember { mutableStateOf(settingsItems.first()) }
    Row(Modifier.fillMaxSize().background(Background)) {
        // The list has a fixed width and scrolls because its 17 rows can be taller than the
        // screen.
        Column(Modifier.width(280.dp).fillMaxHeight().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Row {
                Label(strings.get("set_settings"), Modifier.weight(1f).padding(10.dp))
                TextButton(onClick = onBack) { Label(strings.get("set_close")) }
            }
            for (key in settingsItems) {
                SettingsButton(strings.get(key), selected.value == key) {
                    // Logout never becomes the selected item. onLogout runs only after logout
                    // returns inside the coroutine, so a throwing logout never navigates away.
                    if (key == "set_logout") viewModel.viewModelScope.launch { viewModel.logout(); onLogout() }
                    else selected.value = key
                }
            }
        }
        // The panel takes all the width the 280 dp list leaves.
        Column(Modifier.weight(1f).fillMaxHeight().padding(24.dp)) {
            Label(strings.get(selected.value), Modifier.padding(bottom = 12.dp))
            // SettingsPanel is a ColumnScope extension so that panels can give a child a weight,
            // as the category list does.
            SettingsPanel(selected, viewModel, onOpenPlaylists)
        }
    }
}

@Composable
private fun ColumnScope.SettingsPanel(selected: MutableState<String>, viewModel: SettingsViewModel, onOpenPlaylists: () -> Unit) {
    val strings = LocalAppStrings.current
    val context = LocalContext.current
    // The state an item's action clears once it has started: its panel then says so.
    val open = remember(selected.value) { mutableStateOf(true) }
    // Panels call done after their controls. Parental control and clear data also wrap their
    // controls in open.value, so the success label replaces them; the other panels show it under
    // the buttons.
    val done: @Composable () -> Unit = { if (!open.value) Label(strings.get("set_successful")) }
    // No branch draws set_logout, because that key is never selected.
    when (val key = selected.value) {
        "set_account_info" -> {
            // Both flows are collected while this branch is composed and drop their subscription
            // when another item is chosen.
            val account by viewModel.uiState.collectAsStateWithLifecycle()
            val code by viewModel.activationKey.collectAsStateWithLifecycle()
            Line(strings.get("set_mac_address"), account.macAddress)
            Line(strings.get("set_expire_date"), account.expDate)
            Line(strings.get("set_active_code"), code)
            SettingsButton(strings.get("set_user_account"), onClick = onOpenPlaylists)
        }
        "set_application_info" -> {
            // Package info is read once each time this branch enters composition, and again after
            // the user returns to the item.
            val info = remember { context.packageManager.getPackageInfo(context.packageName, 0) }
            Line(strings.get("set_version_colon"), info.versionName.orEmpty())
            // PackageInfoCompat gives the long version code on every API level, where the int
            // field alone would be truncated.
            Line(strings.get("set_build"), PackageInfoCompat.getLongVersionCode(info).toString())
        }
        "set_check_update" -> UpdatePanel(viewModel)
        "set_parental_control" -> {
            // These three states are forgotten when the panel is left, so a half-typed PIN or an
            // old error never returns.
            val pin = remember { mutableStateOf("") }
            val confirm = remember { mutableStateOf("") }
            val error = remember { mutableStateOf("") }
            if (open.value) {
                // The change handler receives the pin state and decides what reaches the field;
                // the placeholder is a shared composable.
                OutlinedTextField(pin.value, PinDigitsFilter(pin), label = { Text(strings.get("set_new_code")) },
                    placeholder = { ComposableSingletons.lambda1(currentComposer, 0) })
                OutlinedTextField(confirm.value, PinDigitsFilterSecond(confirm), label = { Text(strings.get("set_confirm_code")) },
                    placeholder = { ComposableSingletons.lambda1(currentComposer, 0) })
                // An empty error string means no message.
                if (error.value.isNotEmpty()) Text(error.value, color = Error)
                // PinSubmitAction receives both entries, the error state and open, so it can
                // report a mismatch or hide the form.
                SettingsButton(strings.get("set_save_pin"), onClick = PinSubmitAction(viewModel, pin, error, confirm, open))
            }
            done()
        }
        "set_manage_categories" -> {
            // The category tab starts on live each time the panel opens.
            val type = remember { mutableStateOf("live") }
            // All six flows are collected whatever tab is shown, so switching tabs only changes
            // which pair the list gets.
            val live by viewModel.liveCategories.collectAsStateWithLifecycle()
            val vod by viewModel.vodCategories.collectAsStateWithLifecycle()
            val series by viewModel.seriesCategories.collectAsStateWithLifecycle()
            val hiddenLive by viewModel.hiddenLiveCategories.collectAsStateWithLifecycle()
            val hiddenVod by viewModel.hiddenVodCategories.collectAsStateWithLifecycle()
            val hiddenSeries by viewModel.hiddenSeriesCategories.collectAsStateWithLifecycle()
            Row {
                // Each Triple holds the stored type value, the label key and the action that
                // selects the tab.
                for ((t, label, pick) in listOf(Triple("live", "dash_live", SelectLiveTypeAction(type)),
                    Triple("vod", "dash_movies", SelectVodTypeAction(type)), Triple("series", "dash_series", SelectSeriesTypeAction(type)))) {
                    Column(Modifier.weight(1f)) { SettingsButton(strings.get(label), type.value == t, pick) }
                }
            }
            // Default shows every category of the type again.
            SettingsButton(strings.get("set_default"), onClick = OpenCategoryAction(viewModel, type))
            // Any type other than vod or series falls back to the live pair.
            val (categories, hidden) = when (type.value) {
                "vod" -> vod to hiddenVod
                "series" -> series to hiddenSeries
                else -> live to hiddenLive
            }
            // The weight lets the list fill the space between Default and the done button and
            // scroll on its own.
            LazyColumn(Modifier.weight(1f), content = CategoryListBuilder(type, viewModel, categories, hidden))
            // Done only returns the selection to the first item. Category changes are made by the
            // list's own actions.
            TextButton(onClick = { selected.value = settingsItems.first() }) {
                ComposableSingletons.doneButtonLambda(this, currentComposer, 0)
            }
        }
        "set_clear_my_data" -> {
            // The confirm button stays until ClearMyDataLambda clears open, after which only
            // done's label is left.
            if (open.value) SettingsButton(strings.get("set_yes_clear_data"), onClick = ClearMyDataLambda(viewModel, open))
            done()
        }
        "set_network_info" -> {
            // The connection is read during composition and not observed, so it shows the state at
            // the last redraw.
            val connectivity = context.getSystemService(ConnectivityManager::class.java)
            // A missing service, no active network or no capabilities all give null, and `== true`
            // turns that into disconnected.
            val online = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            Line(strings.get("set_network"), strings.get(if (online) "set_connected" else "set_disconnected"))
        }
        "set_app_fonts" -> {
            // The stored font name is compared with each lowercase option to tint the chosen one.
            val font by viewModel.fontFamily.collectAsStateWithLifecycle()
            Label(strings.get("set_fonts_desc"))
            for (name in listOf("outfit", "audiowide", "varelaround", "orbitron", "titillium")) {
                // The label capitalizes only the first letter, so "varelaround" shows as
                // "Varelaround".
                SettingsButton(name.replaceFirstChar { it.uppercase() }, font == name, ApplyFontAction(open, viewModel, name))
            }
            done()
        }
        "set_whatsapp_support" -> {
            val qr by viewModel.whatsAppQrUrl.collectAsStateWithLifecycle()
            AsyncImage(qr, strings.get("set_whatsapp_support"), Modifier.size(240.dp))
        }
        "set_choose_live", "set_choose_vod" -> {
            // Keyed on the item, so moving between the live and VOD choosers starts a fresh type;
            // a null type shows the success label instead of the buttons.
            val type = remember(key) { mutableStateOf<String?>(if (key == "set_choose_live") "live" else "vod") }
            // Live reads playerEngine, movies read vodPlayer.
            val current by (if (key == "set_choose_live") viewModel.playerEngine else viewModel.vodPlayer).collectAsStateWithLifecycle()
            Label(strings.get("set_select_player"))
            if (type.value != null) {
                // The tint compares the stored value ("exoplayer", "vlc" or "mx"), but
                // PlayerSelectAction receives the display name.
                for ((name, stored) in listOf(strings.get("set_builtin_player") to "exoplayer", "VLC Player" to "vlc", "MX Player" to "mx")) {
                    SettingsButton(name, current == stored, PlayerSelectAction(type, viewModel, name))
                }
            } else Label(strings.get("set_successful"))
        }
        "set_aspect_ratio" -> {
            val ratio by viewModel.aspectRatio.collectAsStateWithLifecycle()
            // uppercase leaves "16:9" and "4:3" as they are and shows the others as FILL and FIT.
            for (mode in listOf("fill", "fit", "16:9", "4:3")) {
                SettingsButton(mode.uppercase(), ratio == mode, SetLiveAspectRatioLambda(viewModel, mode, open))
            }
            done()
        }
        "set_dashboard_view" -> {
            val style by viewModel.dashboardStyle.collectAsStateWithLifecycle()
            val status = remember { mutableStateOf("") }
            for ((stored, label) in listOf("ghostwolf" to strings.get("set_cinematic_desc"), "grid" to strings.get("set_grid_desc"))) {
                // The action is told whether this style is already the current one, along with the
                // open and status states.
                SettingsButton(label, style == stored, ApplyDashboardStyleLambda(style == stored, viewModel, stored, open, status))
            }
            done()
        }
        "set_content_strategy" -> {
            val mode by viewModel.contentLoadingMode.collectAsStateWithLifecycle()
            val syncing by viewModel.refreshing.collectAsStateWithLifecycle()
            val status by viewModel.syncStatus.collectAsStateWithLifecycle()
            for ((stored, label) in listOf("all" to "set_load_all", "category" to "set_load_category")) {
                // Choosing a strategy hands the stored mode and open to RestartJobLambda.
                SettingsButton(strings.get(label), mode == stored, RestartJobLambda(viewModel, stored, open))
            }
            // The progress block shows only while refreshing is true, with counts in the order
            // live / movies / series.
            if (syncing) {
                Label(strings.get("set_syncing_all"))
                Label(strings.get("set_may_take_seconds"))
                Label("${status.liveCount} / ${status.moviesCount} / ${status.seriesCount}")
                SettingsButton(strings.get("set_cancel"), onClick = CancelJobAndHideAction(viewModel))
            }
        }
        "set_current_language" -> {
            // The stored value seeds a local state once. Later the line shows that local state,
            // which SetLanguageAction receives and may change.
            val stored by viewModel.language.collectAsStateWithLifecycle()
            val language = remember { mutableStateOf(stored) }
            // Each language is named in its own locale, so a code of "de" shows as "Deutsch".
            Line(strings.get("set_current_language"), Locale(language.value).getDisplayLanguage(Locale(language.value)))
            // The buttons follow the key order of the translations map.
            for (code in StringResources.translations.keys) {
                SettingsButton(Locale(code).getDisplayLanguage(Locale(code)), stored == code, SetLanguageAction(code, viewModel, language, open))
            }
        }
        // The boot receiver reads auto start, the dashboard it and start on live, the live screen resume last channel.
        "set_auto_boot" -> {
            // The first switch reads autoPlayEnabled from the view model but writes the autoStart
            // key. The other two read and write the same preference.
            val prefs = viewModel.userPreferences
            for ((label, flow, pref) in listOf(Triple("set_auto_boot", viewModel.autoPlayEnabled, prefs.autoStart),
                Triple("set_start_live", prefs.launchToLiveFlow, prefs.launchToLive), Triple("set_resume_last", prefs.resumeLastChannelFlow, prefs.resumeLastChannel))) {
                // Each switch shows off until its flow first emits.
                val on by flow.collectAsStateWithLifecycle(false)
                Row(Modifier.padding(vertical = 6.dp)) {
                    Label(strings.get(label), Modifier.weight(1f))
                    // The write runs on the view model's scope, so it finishes even if the panel
                    // leaves composition.
                    Switch(on, { checked -> viewModel.viewModelScope.launch { prefs.dataStore.edit { it[pref] = checked } } })
                }
            }
        }
    }
}

/** Check for Update: the Remote Config offer against the installed version, and its download. */
@Composable
private fun UpdatePanel(viewModel: SettingsViewModel) {
    // Remote Config drives this panel; every download state below is local and lost when the item
    // is left.
    val strings = LocalAppStrings.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val info = remember { context.packageManager.getPackageInfo(context.packageName, 0) }
    val update = remember { mutableStateOf<JSONObject?>(null) }
    val checking = remember { mutableStateOf(true) }
    // Runs once per entry into the panel. Null config or text that isn't valid JSON leaves update
    // null, which shows as up to date.
    LaunchedEffect(Unit) {
        update.value = viewModel.firebaseConfigManager.getAppUpdateInfo()?.let { runCatching { JSONObject(it) }.getOrNull() }
        checking.value = false
    }
    val status = remember { mutableStateOf("") }
    val downloading = remember { mutableStateOf(false) }
    // Byte counts and speed are written by StartDownloadLambda and cleared by
    // ResetDownloadStateLambda.
    val downloaded = remember { mutableStateOf(0L) }
    val total = remember { mutableStateOf(0L) }
    val speed = remember { mutableStateOf(0L) }
    Line(strings.get("set_current_version"), info.versionName.orEmpty())
    val latest = update.value
    // Newer as the dashboard's check decides: by version code when the offer has one, else by name.
    val newer = latest != null && latest.optLong("version_code").let { code ->
        if (code > 0L) code > PackageInfoCompat.getLongVersionCode(info)
        else isVersionNewer(latest.optString("version_name"), info.versionName ?: "1.0.0")
    }
    when {
        // Order matters: checking first, then no offer or nothing newer, then an active download,
        // else the offer.
        checking.value -> Label(strings.get("set_checking_updates"))
        latest == null || !newer -> Label(strings.get("set_app_up_to_date"))
        downloading.value -> {
            Label(strings.get("set_downloading_update"))
            // Each value is divided by 1024 with integer division, so 1,536,000 shows as 1500.
            Label("${downloaded.value / 1024} / ${total.value / 1024} KB, ${speed.value / 1024} KB/s")
            SettingsButton(strings.get("set_cancel"), onClick = ResetDownloadStateLambda(downloading, downloaded, total, speed, status))
        }
        else -> {
            Line(strings.get("set_new_version"), latest.optString("version_name"))
            SettingsButton(strings.get("set_update_now"),
                onClick = StartDownloadLambda(latest.optString("apk_url"), scope, status, downloading, downloaded, total, speed, context))
        }
    }
    // The status text shows under every branch, including after a download ends.
    if (status.value.isNotEmpty()) Label(status.value)
}

/**
 * Every label uses the app's font family, in white unless a color is given.
 */
@Composable
private fun Label(text: String, modifier: Modifier = Modifier, color: Color = Color.White) =
    Text(text, modifier, color, fontFamily = LocalAppFontFamily.current)

@Composable
private fun Line(label: String, value: String) = Row(Modifier.padding(vertical = 6.dp)) {
    // The label column has a fixed width and 60% alpha, so the values line up after it.
    Label(label, Modifier.width(160.dp), Color.White.copy(alpha = 0.6f))
    Label(value)
}

/** A row that the remote's focus or a click selects; the chosen item stays tinted. */
@Composable
private fun SettingsButton(label: String, chosen: Boolean = false, onClick: () -> Unit) {
    // Each button has its own interaction source, so only the focused row reads focused.
    val source = remember { MutableInteractionSource() }
    val focused by source.collectIsFocusedAsState()
    // Focus wins over chosen, and chosen wins over the faint default, so a D-pad cursor stays
    // visible on the chosen row.
    val tint = if (focused) AccentColor else if (chosen) AccentColor.copy(alpha = 0.35f) else Color.White.copy(alpha = 0.05f)
    // The indication is null, so the tint is the only feedback. The 3 dp padding sits outside the
    // clipped background, and the inner padding sits inside it.
    Label(label, Modifier.fillMaxWidth().padding(vertical = 3.dp).clip(RoundedCornerShape(8.dp)).background(tint)
        .clickable(source, null, onClick = onClick).padding(horizontal = 14.dp, vertical = 10.dp))
}
