package com.zallafen.iptv

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

// The application class that unnamed/ApplicationInjector.java names. Without the Hilt Gradle
// plugin the generated base class is named explicitly.
@HiltAndroidApp(Application::class)
class ZxtvApplication : Hilt_ZxtvApplication()
