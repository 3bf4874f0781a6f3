package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage

/** The splash screen's logo, size dp square. */
@Composable
fun SplashLogo(size: Int) = AppLogo(size = size.dp)

/**
 * What a tampered build shows over the app when the trap config asks for it: the configured text
 * and image (AntiPiracyManager.TrapConfig overlayText, overlayImageUrl) on a dark screen.
 */
@Composable
fun TrapOverlay(text: String, imageUrl: String) {
    Column(
        Modifier.fillMaxSize().zIndex(400f).background(Color(0xF0060814)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (imageUrl.isNotBlank()) AsyncImage(imageUrl, null, Modifier.size(240.dp))
        Text(text, color = Color.White, fontSize = 20.sp, textAlign = TextAlign.Center)
    }
}
