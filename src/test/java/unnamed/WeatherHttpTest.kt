package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The dashboard weather's WMO code mapping (the fetch itself goes to public hosts, which no test calls). */
class WeatherHttpTest {
    @Test
    fun weatherCodesMapToTheirKindAndUnknownCodesToAFallback() {
        assertEquals(listOf("Clear", "Overcast", "Fog", "Rain", "Rain", "Snow", "Thunderstorm", "Unknown"),
            listOf(0, 3, 45, 63, 81, 86, 99, -1).map { WeatherHttp.describeWeatherCode(it).first })
    }
}
