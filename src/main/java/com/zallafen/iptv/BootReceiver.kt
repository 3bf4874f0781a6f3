package com.zallafen.iptv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.UserPreferences

/**
 * Arranque automático al encender la TV box (inicio automático en la app).
 * Solo actúa si el inicio automático está activado en las preferencias.
 */
class BootReceiver : BroadcastReceiver() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BootReceiverEntryPoint {
        fun getUserPreferences(): UserPreferences
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        // Accepts the standard boot broadcast, the locked (pre-unlock) boot broadcast and two
        // vendor quick-boot actions; any other action exits before touching preferences.
        val isBoot = action == Intent.ACTION_BOOT_COMPLETED ||
            action == Intent.ACTION_LOCKED_BOOT_COMPLETED ||
            action == "android.intent.action.QUICKBOOT_POWERON" ||
            action == "com.htc.intent.action.QUICKBOOT_POWERON"
        if (!isBoot) return

        // Usar applicationContext para las preferencias y para la actividad (contexto válido)
        val appContext = context.applicationContext
        // A BroadcastReceiver is not injected here, so the singleton UserPreferences is pulled
        // from the application component through this entry point.
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext,
            BootReceiverEntryPoint::class.java
        )
        val userPreferences = entryPoint.getUserPreferences()

        // Necesario en onReceive: pedir más tiempo para que la coroutine pueda leer preferencias y lanzar
        val pendingResult = goAsync()
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        scope.launch {
            try {
                if (userPreferences.isAutoStartEnabled()) {
                    val launchIntent = Intent(appContext, MainActivity::class.java).apply {
                        // Starting an activity from a non-activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    appContext.startActivity(launchIntent)
                }
            } catch (_: Exception) { }
            finally {
                // Runs on every path, including a swallowed exception, so the broadcast started by
                // goAsync is always completed.
                pendingResult.finish()
            }
        }
    }
}
