/*
 * Shows the saved playlists as a five-column TV grid under a header with the device credentials,
 * and lets the user activate a playlist or choose how it loads. PlaylistsRoute collects the
 * ViewModel's flows and passes plain values into PlaylistsScreen, which builds one PlaylistCard
 * per playlist. A short OK press on a card activates that playlist. Holding OK stores the playlist
 * in route state, which opens LoadingModeDialog and its ModeOptionRow choices. Both paths start a
 * suspend call on viewModelScope and then call onBack at once.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.zallafen.iptv.feature.live.impl.PlaylistsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Playlists screen: read-only device credentials in the header and a grid
 * of the saved playlists below it.
 */
@Composable
private fun PlaylistsScreen(
    deviceId: String,
    deviceKey: String,
    playlists: List<SavedPlaylist>,
    selectedId: String,
    onSelect: (String) -> Unit,
    onPlaylistClick: (SavedPlaylist) -> Unit = {},
) {
    // The header, the grid and the hint sit in one Box, so later children draw over earlier ones.
    // The grid's top and bottom content padding is what keeps the cards clear of the header and of
    // the hint text.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(listOf(Color(0xFF1B1F2A), Color(0xFF0A0B11))))
    ) {
        // Header: logo, title and device credentials
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppLogo(size = 60.dp)
            Spacer(Modifier.width(14.dp))
            Column {
                Text(
                    "Playlists",
                    color = Color.White,
                    fontSize = scaledSp(22),
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = LocalAppFontFamily.current,
                )
            }
            // The weight takes all the width left after the logo and the title, which pushes the
            // credentials column to the right edge.
            Spacer(Modifier.width(0.dp).fillMaxWidth().weight(1f))

            // Device credentials — read-only.
            Column(horizontalAlignment = Alignment.End) {
                // ifBlank shows a dash when the value is empty or only whitespace, so the row
                // never renders an empty value.
                IdRow("Device ID:", deviceId.ifBlank { "—" })
                Spacer(Modifier.height(2.dp))
                IdRow("Device Key:", deviceKey.ifBlank { "—" })
            }
        }

        if (playlists.isEmpty()) {
            Text(
                "No playlists yet — your reseller will add them here.",
                modifier = Modifier.align(Alignment.Center),
                color = Color.White.copy(alpha = 0.55f),
                fontSize = scaledSp(14),
                fontFamily = LocalAppFontFamily.current,
            )
        } else {
            // The requester is attached only to the card whose id equals selectedId, so focus
            // lands on the active playlist rather than on the first card.
            val focusRequester = remember { FocusRequester() }
            // Move focus into the grid once the playlists have been laid out.
            LaunchedEffect(playlists.size) {
                // Because the effect is keyed on playlists.size, it runs again when the count
                // changes, for example from 3 to 4, and focus is requested again on the new grid.
                if (playlists.isEmpty()) return@LaunchedEffect
                // The delay gives the lazy grid time to compose the selected card. runCatching
                // swallows the exception that requestFocus throws when no node holds the
                // requester, which happens when no card matches selectedId or the selected card
                // has not been composed. Focus then stays where it was.
                delay(200)
                runCatching { focusRequester.requestFocus() }
            }
            // Five fixed columns. The 110 dp top padding clears the header and the 76 dp bottom
            // padding clears the hint text.
            androidx.compose.foundation.lazy.grid.LazyVerticalGrid(
                columns = androidx.compose.foundation.lazy.grid.GridCells.Fixed(5),
                modifier = Modifier.fillMaxSize(),
                contentPadding = androidx.compose.foundation.layout.PaddingValues(
                    start = 28.dp,
                    top = 110.dp,
                    end = 28.dp,
                    bottom = 76.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // Ids are the item keys, so they must be unique within the list, because the lazy
                // grid rejects duplicate keys. A short OK press selects by id, and a long press
                // passes the whole playlist up for the loading-mode dialog.
                items(playlists, key = { it.id }) { pl ->
                    PlaylistCard(
                        pl = pl,
                        selected = pl.id == selectedId,
                        onClick = { onSelect(pl.id) },
                        onLongClick = { onPlaylistClick(pl) },
                        modifier = if (pl.id == selectedId) Modifier.focusRequester(focusRequester) else Modifier,
                    )
                }
            }
        }

        // This text is drawn last and aligned to the bottom, so it sits in the grid's bottom
        // padding area and stays visible in both the empty state and the grid state.
        Text(
            "Tap a playlist to open it. To change how a playlist loads, hold the OK button on it. Load by Category opens faster and fills in as you browse, while Load All downloads everything first and takes a little longer to start.",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = 40.dp, vertical = 14.dp),
            color = Color.White.copy(alpha = 0.5f),
            fontSize = scaledSp(12),
            fontFamily = LocalAppFontFamily.current,
            textAlign = TextAlign.Center,
            lineHeight = scaledSp(17),
        )
    }
}

/**
 * Shows one label and value pair on a single line, with the label dimmed and one size smaller than
 * the value.
 */
@Composable
private fun IdRow(label: String, value: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            color = Color.White.copy(alpha = 0.7f),
            fontSize = scaledSp(12),
            fontWeight = FontWeight.SemiBold,
            fontFamily = LocalAppFontFamily.current,
        )
        Spacer(Modifier.width(8.dp))
        Text(
            value,
            color = Color.White,
            fontSize = scaledSp(13),
            fontWeight = FontWeight.SemiBold,
            fontFamily = LocalAppFontFamily.current,
        )
    }
}

/**
 * One grid card. Selection swaps the background and text colours, focus adds a 4 dp border and a 4
 * percent scale-up, and OK key presses are timed to tell a tap from a hold.
 */
@Composable
private fun PlaylistCard(
    pl: SavedPlaylist,
    selected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // clickable and focusable share this source, so the focused flag below follows real focus and
    // drives the border and the scale.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val bg = if (selected) Color(0xFFE53947) else Color.White
    val textColor = if (selected) Color.White else Color(0xFF111111)
    val metaColor = if (selected) Color.White.copy(alpha = 0.92f) else Color(0xFF555555)
    // Focus outranks selection, and a selected card that is not focused drops its border.
    val borderColor = when {
        focused  -> if (selected) Color.White else Color(0xFFE53947)
        selected -> Color.Transparent
        else     -> Color.Black.copy(alpha = 0.1f)
    }
    val borderWidth = if (focused) 4.dp else 1.dp
    val scale = if (focused) 1.04f else 1.0f

    // Both values are remembered per card, so the press start time and the long-press flag persist
    // across recompositions. A start time of 0 means no press is in progress.
    val pressStartMs = remember { androidx.compose.runtime.mutableStateOf(0L) }
    val longFired    = remember { androidx.compose.runtime.mutableStateOf(false) }

    Column(
        modifier = modifier
            .height(120.dp)
            .scale(scale)
            .clip(RoundedCornerShape(8.dp))
            .background(bg)
            .border(borderWidth, borderColor, RoundedCornerShape(8.dp))
            // OK held for 500 ms or more fires [onLongClick]; a shorter press fires [onClick].
            .onKeyEvent { e ->
                val isOk = e.key == Key.DirectionCenter || e.key == Key.Enter || e.key == Key.NumPadEnter
                // Any other key returns false, so D-pad navigation still moves focus between
                // cards.
                if (!isOk) return@onKeyEvent false
                when (e.type) {
                    KeyEventType.KeyDown -> {
                        // The first KeyDown records the start time. Later KeyDowns come from key
                        // auto-repeat while OK is held, and the first one at least 500 ms after
                        // the start fires onLongClick once. Example: a press at 1000 with repeats
                        // at 1300 and 1550 fires the long click on the 1550 repeat, 550 ms in.
                        if (pressStartMs.value == 0L) {
                            pressStartMs.value = System.currentTimeMillis()
                            longFired.value = false
                        } else if (!longFired.value &&
                            System.currentTimeMillis() - pressStartMs.value >= 500L) {
                            longFired.value = true
                            onLongClick()
                        }
                        true
                    }
                    KeyEventType.KeyUp -> {
                        // A press down at 1000 and up at 1200 gives held 200 and fires onClick. A
                        // release with no recorded press has pressStartMs 0, so held equals the
                        // clock and nothing fires. A hold of 500 ms or more that gets no repeat
                        // KeyDown fires neither callback, and neither does a held of 0.
                        val held = System.currentTimeMillis() - pressStartMs.value
                        pressStartMs.value = 0L
                        if (!longFired.value && held in 1L..<500L) onClick()
                        // Both fields are cleared on release, so the next press starts from
                        // nothing.
                        longFired.value = false
                        true
                    }
                    else -> false
                }
            }
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .focusable(interactionSource = interaction)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            pl.friendlyName,
            color = textColor,
            fontSize = scaledSp(15),
            fontWeight = FontWeight.SemiBold,
            fontFamily = LocalAppFontFamily.current,
        )
    }
}

/**
 * One choice row in the loading-mode dialog. A selected row shows a check badge. Only a row built
 * with focusable true asks for focus, and that row ignores OK presses until the first OK release.
 */
@Composable
private fun ModeOptionRow(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    selected: Boolean = false,
    focusable: Boolean = false,
) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val focusRequester = remember { FocusRequester() }
    // Ignores OK presses until the key that opened the dialog has been released.
    val waitingForRelease = remember { mutableStateOf(focusable) }
    if (focusable) {
        LaunchedEffect(Unit) {
            // Tries up to five times, 60 ms apart, which covers about 300 ms while the dialog is
            // laid out. It stops at the first call that does not throw, and if all five calls
            // throw, the row stays unfocused.
            repeat(5) {
                delay(60)
                if (runCatching { focusRequester.requestFocus() }.getOrNull() != null) return@LaunchedEffect
            }
        }
    }
    val accent = Color(0xFFE53947)
    // Focus outranks selection, so a focused row is solid accent whether or not it is selected,
    // while a selected row without focus gets a faint accent tint.
    val bg = when {
        focused  -> accent
        selected -> accent.copy(alpha = 0.18f)
        else     -> Color.White.copy(alpha = 0.06f)
    }
    val borderColor = when {
        focused  -> Color.White
        selected -> accent
        else     -> Color.White.copy(alpha = 0.1f)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(bg)
            .border(if (focused || selected) 2.dp else 1.dp, borderColor, RoundedCornerShape(10.dp))
            .focusRequester(focusRequester)
            .focusable(interactionSource = interaction)
            .onKeyEvent { e ->
                val isOk = e.key == Key.DirectionCenter || e.key == Key.Enter || e.key == Key.NumPadEnter
                if (!isOk) return@onKeyEvent false
                when (e.type) {
                    // KeyUp only clears the wait flag and never clicks, so a choice fires on the
                    // KeyDown of a fresh press.
                    KeyEventType.KeyUp -> {
                        waitingForRelease.value = false
                        true
                    }
                    KeyEventType.KeyDown -> {
                        if (!waitingForRelease.value) onClick()
                        true
                    }
                    else -> false
                }
            }
            .clickable(interactionSource = interaction, indication = null) {
                // Pointer taps pass through the same wait guard as the key path.
                if (!waitingForRelease.value) onClick()
            }
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                title,
                color = Color.White,
                fontSize = scaledSp(14),
                fontWeight = FontWeight.SemiBold,
                fontFamily = LocalAppFontFamily.current,
            )
            Spacer(Modifier.height(2.dp))
            Text(
                subtitle,
                color = Color.White.copy(alpha = 0.78f),
                fontSize = scaledSp(11),
                fontFamily = LocalAppFontFamily.current,
            )
        }
        // The badge depends only on selection, not on focus.
        if (selected) {
            Spacer(Modifier.width(10.dp))
            Box(
                modifier = Modifier.size(22.dp).clip(CircleShape).background(accent),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "Active",
                    modifier = Modifier.size(14.dp),
                    tint = Color.White,
                )
            }
        }
    }
}

/**
 * A modal for choosing "category" or "all" for one playlist. mode is the current setting, and
 * isMac limits the choice to "category".
 */
@Composable
private fun LoadingModeDialog(
    title: String,
    mode: String,
    isMac: Boolean = false,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit,
) {
    // Back presses and taps outside the dialog call onDismiss without choosing anything; only
    // onSelect reports a choice.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .width(420.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFF1A1320))
                .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(14.dp))
                .padding(22.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text(
                "Loading mode",
                color = Color.White,
                fontSize = scaledSp(17),
                fontWeight = FontWeight.SemiBold,
                fontFamily = LocalAppFontFamily.current,
            )
            Text(
                "How should \"$title\" load content?",
                color = Color.White.copy(alpha = 0.75f),
                fontSize = scaledSp(13),
                fontFamily = LocalAppFontFamily.current,
            )
            // When isMac is true, this row is always selected and focused. Otherwise it takes
            // focus unless mode is "all", and the second row takes focus exactly when mode is
            // "all", so exactly one row requests focus in every case. A mode other than "category"
            // or "all" leaves neither row selected, while this row still gets focus.
            ModeOptionRow(
                title = "Load by Category",
                subtitle = "Faster start. Content loads as you browse.",
                onClick = { onSelect("category") },
                selected = isMac || mode == "category",
                focusable = isMac || mode != "all",
            )
            if (!isMac) {
                ModeOptionRow(
                    title = "Load All Content",
                    subtitle = "Slower start. Everything available right away.",
                    onClick = { onSelect("all") },
                    selected = mode == "all",
                    focusable = mode == "all",
                )
            } else {
                // This note replaces the second row, so the dialog gives no way to send "all" when
                // isMac is true.
                Text(
                    "MAC portals load by category only.",
                    color = Color.White.copy(alpha = 0.5f),
                    fontSize = scaledSp(11),
                    fontFamily = LocalAppFontFamily.current,
                )
            }
        }
    }
}

/**
 * Turns the ViewModel's state flows into lifecycle-aware state and wires both the short-press path
 * and the long-press path to the ViewModel.
 */
@Composable
fun PlaylistsRoute(
    onBack: () -> Unit = {},
    model: PlaylistsViewModel = hiltViewModel(),
) {
    val deviceId by model.deviceId.collectAsStateWithLifecycle()
    val deviceKey by model.deviceKey.collectAsStateWithLifecycle()
    val playlists by model.savedPlaylistsFlow.collectAsStateWithLifecycle()
    val selectedId by model.selectedPlaylistId.collectAsStateWithLifecycle()
    val loadingMode by model.contentLoadingMode.collectAsStateWithLifecycle()

    // Holds the playlist whose loading-mode dialog is open, and null means no dialog. It is plain
    // remember state, so it is not kept across activity recreation.
    var selectedPlaylist by remember { mutableStateOf<SavedPlaylist?>(null) }

    // onSelect reads the current list from savedPlaylistsFlow.value rather than the collected
    // snapshot, and it passes a missing or blank preferredName as null. The activation runs on
    // viewModelScope, so it is not tied to this composable's lifetime, and onBack runs immediately
    // without waiting for it.
    PlaylistsScreen(
        deviceId = deviceId,
        deviceKey = deviceKey,
        playlists = playlists,
        selectedId = selectedId,
        onSelect = { id ->
            val pl = model.savedPlaylistsFlow.value.firstOrNull { it.id == id }
            val preferredName = pl?.preferredName?.takeIf { it.isNotBlank() }
            // A playlist of another source has its catalogue wiped when its activation is bound
            // (ActivationPortalBinder), so no cache is cleared here.
            model.viewModelScope.launch { model.activate(id, preferredName) }
            onBack()
        },
        onPlaylistClick = { pl -> selectedPlaylist = pl },
    )

    // A playlist counts as isMac when its type is "portal" or "stalker" in any letter case. For
    // such playlists the dialog opens with "category" whatever loadingMode holds, and the chosen
    // mode is forced to "category" again before it is saved. The id is captured before the launch,
    // clearing selectedPlaylist closes the dialog, and onBack does not wait for
    // setLoadingModeAndActivate.
    selectedPlaylist?.let { pl ->
        val isMac = pl.type.equals("portal", ignoreCase = true) || pl.type.equals("stalker", ignoreCase = true)
        LoadingModeDialog(
            title = pl.friendlyName,
            mode = if (isMac) "category" else loadingMode,
            isMac = isMac,
            onDismiss = { selectedPlaylist = null },
            onSelect = { mode ->
                val actualMode = if (isMac) "category" else mode
                val pickedId = pl.id
                model.viewModelScope.launch { model.setLoadingModeAndActivate(pickedId, actualMode) }
                selectedPlaylist = null
                onBack()
            },
        )
    }
}
