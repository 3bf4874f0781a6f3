package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.size
import com.streambuzz.leopro.R

/** The app's logo (R.drawable.zxtv_logo) in a square of the given size. */
@Composable
fun AppLogo(modifier: Modifier = Modifier, size: Dp) {
    Image(painterResource(R.drawable.zxtv_logo), contentDescription = null, modifier = modifier.size(size))
}
