package unnamed

import android.util.Log

/**
 * A plain stand-in for the app's analytics service, which is not served or rebuilt here: each
 * event is written to the local log only.
 */
object AnalyticsLogger {
    fun log(event: Int, detail: String) {
        Log.i("Analytics", "event $event $detail")
    }
}
