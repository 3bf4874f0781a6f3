package unnamed

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory

/** The player's renderers: Media3's default set, with the decoder fallback and extension mode StreamPlayer sets. */
class StreamRenderersFactory(context: Context) : DefaultRenderersFactory(context)
