package unnamed

import java.net.HttpURLConnection
import java.net.URL

/** The weather widget's helpers that WeatherFetchCoroutine calls. */
object WeatherHttp {
    /** The body of a GET answered 200, else null; a network error throws. */
    @JvmStatic
    fun fetch(url: String): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        return try {
            if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.inputStream.bufferedReader().use { it.readText() } else null
        } finally {
            connection.disconnect()
        }
    }

    /** A WMO weather code (Open-Meteo's weather_code) as its description and icon. */
    @JvmStatic
    fun describeWeatherCode(code: Int): Pair<String, String> = when (code) {
        0 -> "Clear" to "\u2600"
        1, 2 -> "Partly cloudy" to "\u26C5"
        3 -> "Overcast" to "\u2601"
        45, 48 -> "Fog" to "\uD83C\uDF2B"
        in 51..67, in 80..82 -> "Rain" to "\uD83C\uDF27"
        in 71..77, 85, 86 -> "Snow" to "\u2744"
        in 95..99 -> "Thunderstorm" to "\u26C8"
        else -> "Unknown" to "\uD83C\uDF21"
    }
}
