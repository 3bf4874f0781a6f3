package com.zallafen.iptv

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.FirebaseConfigManager

// The application class that unnamed/ApplicationInjector.java names. Without the Hilt Gradle
// plugin the generated base class is named explicitly.
@HiltAndroidApp(Application::class)
class ZxtvApplication : Hilt_ZxtvApplication() {
    @Inject lateinit var firebaseConfigManager: FirebaseConfigManager

    // The Remote Config bootstrap, once at start, on the main thread once onCreate has returned: it
    // stores the panel URL and refreshes the domain list.
    override fun onCreate() {
        super.onCreate()
        GlobalScope.launch(Dispatchers.Main) { firebaseConfigManager.fetchFromFirebase() }
    }
}
