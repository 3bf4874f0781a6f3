package com.zallafen.iptv.feature.series.impl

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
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
import com.zallafen.iptv.core.model.Series
import com.streambuzz.leopro.R
import unnamed.FovCard
import unnamed.LocalFontFamily
import unnamed.ProgressRing

@Composable
private fun SeriesPosterCard(
    s: Series,
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    onClick: () -> Unit,
    onLongPress: () -> Unit = {},
    ) {
    // This same source is passed to clickable below, so the focus state read here comes from the
    // clickable's own focus events.
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val scale = if (focused) 1.08f else 1f
    val animatedScale by animateFloatAsState(targetValue = scale, label = "poster")
    // Fires the callback whenever the card gains focus
    LaunchedEffect(focused) {
        // The effect restarts on every focus change, but the callback runs only on the change to
        // focused, not on losing focus.
        if (focused) onLongPress()
    }
    Card(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.75f)
            .scale(animatedScale)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = FovCard),
        border = if (focused) BorderStroke(2.dp, Color.White) else null,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Fills the card colour behind the image so the card is never blank while loading.
            Box(Modifier.fillMaxSize().background(FovCard))
            val placeholder = painterResource(R.drawable.no_poster)
            val context = LocalContext.current
            // Always true, so every request built below crossfades.
            val useCrossfade = remember(context) { true }
            // The request is rebuilt only when the cover or crossfade flag changes, not on every
            // recomposition.
            val request = remember(s.cover, useCrossfade) {
                val builder = ImageRequest.Builder(context)
                    .data(s.cover.let { if (it.isBlank()) null else it })
                if (useCrossfade) builder.crossfade(true)
                builder.build()
            }
            AsyncImage(
                model = request,
                contentDescription = s.name,
                modifier = Modifier.fillMaxSize(),
                placeholder = placeholder,
                error = placeholder,
                fallback = placeholder,
                contentScale = ContentScale.Crop,
            )
            val rating = s.rating
            // Blank, "0" and "0.0" ratings hide the badge; other zero spellings such as "0.00"
            // still show it.
            if (!rating.isBlank() && rating != "0" && rating != "0.0") {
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
                        fontFamily = LocalFontFamily.current,
                    )
                }
            }
            // The ring only appears above 2% progress, so a barely started series shows none;
            // exactly 0.02 also shows none.
            if (progress > 0.02f) {
                ProgressRing(
                    progress,
                    Modifier.align(Alignment.TopEnd).padding(6.dp),
                    30.dp,
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Transparent, Color.Black.copy(alpha = 0.8f), Color.Black),
                        ),
                    )
                    .padding(start = 6.dp, top = 20.dp, end = 6.dp, bottom = 6.dp),
            ) {
                Text(
                    s.name,
                    color = Color.White,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = LocalFontFamily.current,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
