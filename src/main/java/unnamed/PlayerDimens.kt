package unnamed

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The series player's sizes: its episode panel and rows (which name them AdaptiveDimens) and its
 * track panel. EpisodeListItem.java reads the row sizes through the named getters.
 */
class PlayerDimens {
    val episodePanelWidth = 380.dp
    val cardPadding = 12.dp
    val titleFontSize = 16.sp
    val closeButtonSize = 32.dp
    val closeIconSize = 16.dp
    val listPadding = 10.dp
    val smallSpacing = 4.dp
    val sectionSpacing = 12.dp
    val labelTextSize = 11.sp
    val hintTextSize = 12.sp
    @get:JvmName("getSpacing") val spacing = 8.dp
    @get:JvmName("getThumbnailWidth") val thumbnailWidth = 112.dp
    @get:JvmName("getThumbnailHeight") val thumbnailHeight = 63.dp
    @get:JvmName("getBodyFontSize") val bodyFontSize = 13.sp
    @get:JvmName("getCaptionFontSize") val captionFontSize = 11.sp
}
