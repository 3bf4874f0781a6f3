/*
 * Suspend lambda that finds an approximate location through the ip-api geolocation service, then
 * asks Open-Meteo for the current temperature and weather code there, and builds a WeatherInfo
 * from them. create binds a new instance to the given completion, and invoke runs it at once with
 * Unit. invokeSuspend does its HTTP work without suspending. A missing response, a non-success
 * status, a missing field or any thrown exception ends it with null.
 */
package unnamed;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

@DebugMetadata(c = "com.zallafen.iptv.feature.live.impl.WeatherWidgetKt$fetchWeather$2", f = "WeatherWidget.kt", l = {}, m = "invokeSuspend")
public final class WeatherFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; the new instance has arity 2 and is bound to the
        // completion.
        return (Continuation<Unit>) (Continuation) new WeatherFetchCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WeatherFetchCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Locates the device by IP address, then fetches the current weather for that location.
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows its exception before any
        // request is made.
        ResultKt.throwOnFailure(result);
        // Stays null unless every step below succeeds; because the catch block swallows
        // exceptions, parse or network errors also yield null.
        WeatherInfo weatherInfo = null;
        try {
            String response = WeatherHttp.fetch("http://ip-api.com/json/?fields=status,lat,lon,city");
            if (response == null) {
                return null;
            }
            JSONObject json = new JSONObject(response);
            // Only a status of exactly "success" goes on; a missing status reads as an empty
            // string and stops here.
            if (!Intrinsics.areEqual(json.optString("status"), "success")) {
                return null;
            }
            // NaN as the default marks a missing coordinate; if either one is NaN, the block is
            // skipped and null is returned.
            double lat = json.optDouble("lat", Double.NaN);
            double lon = json.optDouble("lon", Double.NaN);
            if (!Double.isNaN(lat) && !Double.isNaN(lon)) {
                String city = json.optString("city", "");
                // The doubles are joined with Java's default formatting; for example, lat 52.5 and
                // lon 13.4 give latitude=52.5&longitude=13.4.
                String weatherResponse = WeatherHttp.fetch("https://api.open-meteo.com/v1/forecast?latitude=" + lat + "&longitude="
                        + lon + "&current=temperature_2m,weather_code");
                if (weatherResponse == null) {
                    return null;
                }
                JSONObject current = new JSONObject(weatherResponse).optJSONObject("current");
                if (current == null) {
                    return null;
                }
                double temperature = current.optDouble("temperature_2m", Double.NaN);
                if (Double.isNaN(temperature)) {
                    return null;
                }
                // A missing weather_code is passed on as -1; the first element of the pair is used
                // as the description and the second as the icon.
                Pair weather = WeatherHttp.describeWeatherCode(current.optInt("weather_code", -1));
                String description = (String) weather.getFirst();
                String icon = (String) weather.getSecond();
                // Half values round up; for example, 21.5 becomes 22 and 21.4 becomes 21.
                int roundedTemperature = MathKt.roundToInt(temperature);
                Intrinsics.checkNotNull(city);
                weatherInfo = new WeatherInfo(description, icon, city, roundedTemperature);
            }
        } catch (Exception e) {}
        return weatherInfo;
    }

    public WeatherFetchCoroutine() {
        super(0);
    }

    public WeatherFetchCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }
}
