package unnamed

import com.google.gson.Gson
import com.zallafen.iptv.core.network.TmdbApiService
import com.zallafen.iptv.core.network.XtreamApiService
import com.zallafen.iptv.core.network.stalker.StalkerApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The panel's client: one OkHttpClient with AuthInterceptor (the session's credentials) and
 * DomainFailoverInterceptor, which puts the session's server, or else the current domain, in
 * place of PANEL_BASE_URL. The Stalker portal (full URLs) and TMDB are other hosts, so their
 * services use the client without those two interceptors.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    private const val PANEL_BASE_URL = "http://panel.invalid/"

    /** The name the panel knows the app by: the appname parameter and the own panel's api/app/leopro/. */
    @Provides
    @Named("appName")
    fun provideAppName(): String = "leopro"

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideOkHttpClient(auth: AuthInterceptor, failover: DomainFailoverInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(auth).addInterceptor(failover).build()

    @Provides
    @Singleton
    fun provideXtreamApiService(client: OkHttpClient, gson: Gson): XtreamApiService =
        retrofit(PANEL_BASE_URL, client, gson).create(XtreamApiService::class.java)

    @Provides
    @Singleton
    fun provideStalkerApiService(client: OkHttpClient, gson: Gson): StalkerApiService =
        retrofit(PANEL_BASE_URL, plain(client), gson).create(StalkerApiService::class.java)

    @Provides
    @Singleton
    fun provideTmdbApiService(client: OkHttpClient, gson: Gson): TmdbApiService =
        retrofit("https://api.themoviedb.org/3/", plain(client), gson).create(TmdbApiService::class.java)

    private fun plain(client: OkHttpClient) = client.newBuilder().apply { interceptors().clear() }.build()

    private fun retrofit(baseUrl: String, client: OkHttpClient, gson: Gson): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
}
