package com.zallafen.iptv.feature.vod.impl

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.zallafen.iptv.core.model.VodStream
import com.streambuzz.leopro.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.LocalAppFontFamily
import unnamed.PosterSurface
import unnamed.VodEntry
import unnamed.WatchProgressRing

/**
 * Handles a pick from the server list: a search entry, a locked entry or an ordinary server. An
 * index outside entries does nothing.
 */
fun handleSelection(
    entries: List<VodEntry>,
    onSearch: () -> Unit,
    onSelectServer: (String) -> Unit,
    selectedServerId: MutableState<String?>,
    searchActive: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    pinServerId: MutableState<String?>,
    pinServerTitle: MutableState<String?>,
    showPinDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    gridState: LazyGridState,
    focusIndex: MutableIntState,
    gridFocus: FocusRequester,
    posterFocus: FocusRequester,
    index: Int,
    shiftServers: Boolean
) {
    // Picking a different entry clears the current server selection. Re-picking the selected entry
    // keeps it.
    entries.getOrNull(index)?.let { e ->
        if (e.id != selectedServerId.value) selectedServerId.value = null
        when {
            // Search is checked before locked, so a search entry never asks for a PIN.
            e.type == "search" -> {
                searchActive.value = true
                searchQuery.value = ""
                onSearch()
            }
            // Only the id and title are stored here. The server is opened later, not by this
            // branch.
            e.locked -> {
                // Locked entries ask for the PIN before they open
                pinServerId.value = e.id
                pinServerTitle.value = e.title
                showPinDialog.value = true
            }
            else -> {
                onSelectServer(e.id)
                if (shiftServers) {
                    // The scroll finishes before focus is requested, so the first poster is on
                    // screen when it takes focus. The focus index is reset to 0 to match that
                    // poster.
                    scope.launch {
                        gridState.scrollToItem(0)
                        focusIndex.intValue = 0
                        gridFocus.requestFocus()
                        // The poster is requested last, so it ends up holding focus inside the
                        // grid.
                        posterFocus.requestFocus()
                    }
                }
            }
        }
    }
}

/**
 * Poster tile that grows and gets a border while focused. It shows the rating, watch progress and
 * title over the artwork.
 */
@Composable
private fun MoviePosterCard(
    movie: VodStream,
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    onClick: () -> Unit,
    onFocused: () -> Unit = {}
) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val scale by animateFloatAsState(if (focused) 1.08f else 1f, label = "poster")
    // Keyed on focus, so onFocused runs once each time the card gains focus, not on every
    // recomposition.
    LaunchedEffect(focused) {
        if (focused) onFocused()
    }
    // scale does not change the measured size, so a focused card overlaps its neighbours instead
    // of pushing them. With an aspect ratio of 0.75, a 120dp-wide card is 160dp tall.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.75f)
            .scale(scale)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = PosterSurface),
        border = if (focused) {
            BorderStroke(
                2.dp,
                Brush.horizontalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF))),
            )
        } else {
            null
        },
    ) {
        Box(Modifier.fillMaxSize()) {
            Box(Modifier.fillMaxSize().background(PosterSurface))
            val poster = painterResource(R.drawable.no_poster)
            val context = LocalContext.current
            // A blank icon URL is turned into null, so Coil shows the fallback poster. The request
            // is rebuilt only when the URL changes.
            val request = remember(movie.streamIcon) {
                ImageRequest.Builder(context)
                    .data(movie.streamIcon.ifBlank { null })
                    .crossfade(true)
                    .build()
            }
            AsyncImage(
                model = request,
                contentDescription = movie.name,
                modifier = Modifier.fillMaxSize(),
                placeholder = poster,
                error = poster,
                fallback = poster,
                contentScale = ContentScale.Crop,
            )
            val rating = movie.rating
            // No badge is shown for a blank rating or for "0" and "0.0".
            if (rating.isNotBlank() && rating != "0" && rating != "0.0") {
                Row(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(Color.Black.copy(alpha = 0.7f))
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(10.dp),
                        tint = Color(0xFFFFFFFF),
                    )
                    Text(
                        rating,
                        color = Color.White,
                        fontSize = 8.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = LocalAppFontFamily.current,
                    )
                }
            }
            // Progress of 2% or less shows no ring.
            if (progress > 0.02f) {
                WatchProgressRing(progress, Modifier.align(Alignment.TopEnd).padding(6.dp), size = 30.dp)
            }
            // The 20dp top padding leaves room for the gradient to fade in above the title.
            Box(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f), Color.Black)
                        )
                    )
                    .padding(start = 6.dp, top = 20.dp, end = 6.dp, bottom = 6.dp)
            ) {
                Text(
                    movie.name,
                    color = Color.White,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalAppFontFamily.current,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
