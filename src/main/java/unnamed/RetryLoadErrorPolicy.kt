package unnamed

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy

/** The stream loads' error policy: Media3's default retries with a growing delay before an error is reported. */
class RetryLoadErrorPolicy : DefaultLoadErrorHandlingPolicy()
