package unnamed

/** The dashboard's weather: the weather code's description and icon, the city and the rounded temperature in °C. */
data class WeatherInfo(
    val description: String,
    val icon: String,
    val city: String,
    val temperature: Int,
)
