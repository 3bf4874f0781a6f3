/*
 * Draws one entry of a series sidebar in Compose, alongside three small helpers that unwrap
 * Compose state holders. The row takes one of two paths. An item whose id is "search" becomes a
 * rounded pill with an icon and a label, then the function returns early. Any other item becomes a
 * full-width row that reacts to both tap and long press, with a gradient brush when selected and a
 * transparent fill otherwise. Category items get a leading drawable, and locked items get a small
 * trailing glyph.
 */
package com.zallafen.iptv.feature.series.impl

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.streambuzz.leopro.R
import unnamed.LocalAppDimens
import unnamed.LocalAppFontFamily
import unnamed.SeriesSidebarItem

/**
 * When called during composition, the read of intValue is recorded, so the calling composable
 * recomposes whenever the state changes.
 */
fun readIntState(value: MutableIntState): Int = value.intValue

fun readFloatState(value: State<Float>): Float = value.value

fun readBooleanState(value: MutableState<Boolean>): Boolean = value.value

/**
 * The opt-in is needed for basicMarquee, which scrolls the selected title.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SeriesSidebarRow(
    item: SeriesSidebarItem,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // Used as the fill of a selected search pill and as the start colour of the selected row
    // gradient.
    val highlight = Color(0xFFFFFFFF)
    // The search entry is drawn as a pill with an icon and reacts to taps only
    if (item.id == "search") {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(if (isSelected) highlight else Color.White, RectangleShape)
                .pointerInput(onClick) { detectTapGestures(onTap = { onClick() }) }
                .padding(horizontal = 10.dp, vertical = 9.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    Icons.Default.Search,
                    contentDescription = "Search",
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFF0A1024)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    "Search",
                    color = Color(0xFF0A1024),
                    fontSize = LocalAppDimens.current.sidebarTextSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = LocalAppFontFamily.current,
                    maxLines = 1
                )
            }
        }
        // Returning here keeps the generic row below from also being drawn for the search entry.
        return
    }

    val isCategory = item.id == "cat"
    // Both branches are Brush values, so one background(Brush) call covers the selected and
    // unselected states.
    val background = if (isSelected) {
        Brush.horizontalGradient(listOf(highlight, Color(0xFFFFFFFF)))
    } else {
        SolidColor(Color.Transparent)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(SeriesSidebarShapes.row)
            .background(background)
            .pointerInput(item, onClick, onLongClick) {
                detectTapGestures(onLongPress = { onLongClick() }, onTap = { onClick() })
            }
            .padding(horizontal = 10.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only items whose id is exactly "cat" get the leading drawable.
        if (isCategory) {
            Image(
                painterResource(R.drawable.cat_series),
                contentDescription = item.title,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.Fit
            )
            Spacer(Modifier.width(8.dp))
        }
        // Dark text on the selected light fill; near-opaque white on the transparent unselected
        // row.
        val textColor = if (isSelected) Color(0xFF0A1024) else Color.White.copy(alpha = 0.95f)
        Text(
            item.title,
            modifier = Modifier.weight(1f).then(if (isSelected) Modifier.basicMarquee() else Modifier),
            color = textColor,
            fontSize = LocalAppDimens.current.sidebarTextSize,
            fontWeight = FontWeight.SemiBold,
            fontFamily = LocalAppFontFamily.current,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
        if (item.isLocked) {
            Spacer(Modifier.width(6.dp))
            Text("\ud83d\udd12", fontSize = 11.sp)
        }
    }
}
