/*
 * Runs the app's single Compose activity. It hides the system bars and starts a warm-up, then
 * decides once, synchronously, whether the install is tampered, using the package name, the
 * SHA-256 of the first signing certificate and the installer package. Device threats are gathered
 * later in a LaunchedEffect by runSecurityChecks, driven by a SecurityConfig from
 * AntiPiracyManager. The two results feed separate UI paths: a tampered install gets a trap
 * configuration that can kill the process or overlay the app, while an untampered one with threats
 * sees SecurityBlockScreen. Until the checks finish, isSecurityVerified stays false and the app
 * renders normally.
 */
package com.zallafen.iptv

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Debug
import android.os.Process
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.net.NetworkInterface
import java.net.Proxy
import java.net.ProxySelector
import java.security.MessageDigest
import java.util.Collections
import java.util.Locale
import javax.inject.Inject
import unnamed.AntiPiracyManager
import unnamed.AppTheme
import unnamed.AuthCoordinator
import unnamed.FirebaseConfigManager
import unnamed.LightStatusBarController
import unnamed.NetworkMonitor
import unnamed.OreoSystemBarsController
import unnamed.LocalAppStrings
import unnamed.SecurityBlockScreen
import unnamed.SecurityConfig
import unnamed.SecurityResult
import unnamed.SessionManager
import unnamed.StringResources
import unnamed.SystemBarsController
import unnamed.SystemUiCallbacks
import unnamed.SystemUiControllerBase
import unnamed.TrapOverlay
import unnamed.UserPreferences
import unnamed.WindowSystemUiController
import unnamed.ZallaFenApp

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    /**
     * Only runWarmUp is called on this, once per onCreate.
     */
    @Inject lateinit var liveChannelWarmer: AuthCoordinator
    @Inject lateinit var firebaseConfigManager: FirebaseConfigManager
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var userPreferences: UserPreferences

    /**
     * Lays content out behind the system bars, applies the API-level controller's flags and hides
     * the bars, and keeps the screen on while this window is visible.
     */
    private fun hideSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        createSystemUiController().apply {
            applyFlags()
            hideSystemBars()
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    // Picks the system UI controller implementation for the running API level.
    private fun createSystemUiController(): SystemUiControllerBase {
        // The same callbacks object, bound to the decor view, goes to whichever controller is
        // chosen.
        val callbacks = SystemUiCallbacks(window.decorView)
        // Branches are tested from the highest API level down and the first match wins, so a
        // device on API 29 skips the R branch and gets the Oreo controller.
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> SystemBarsController(window, callbacks)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> OreoSystemBarsController(window, callbacks)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> LightStatusBarController(window, callbacks)
            else -> WindowSystemUiController(window, callbacks)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before hideSystemBars, so the controller's flags are applied to the window after
        // the edge-to-edge setup.
        enableEdgeToEdge()
        
        hideSystemBars()
        // The warm-up starts before any content is composed.
        liveChannelWarmer.runWarmUp()

        // True when the build runs under another package name, is signed with an unexpected
        // certificate, or was installed through an app cloner.
        val isTampered = if (packageName == "com.streambuzz.leopro") {
            try {
                // API 28 and later read the APK content signers from signingInfo; a null
                // signingInfo yields null, which the empty check below treats as a mismatch.
                val certHashes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
                }

                if (certHashes.isNullOrEmpty()) {
                    true
                } else {
                    // Only the first signer is hashed, so extra signers do not affect the result.
                    val sig = certHashes[0].toByteArray()
                    val md = MessageDigest.getInstance("SHA-256")
                    val digest = md.digest(sig)
                    // Each byte becomes two uppercase hex digits; the colons are joined in and
                    // then stripped, giving a plain 64-character string that is compared
                    // case-insensitively.
                    val hashHex = digest.joinToString(":") { "%02X".format(it) }.replace(":", "")
                    if (hashHex.equals("8CB6420F5308FFF96CB1B62BEF9F9E8CD842DF13AADC4E59F2669DCFF21C7459", ignoreCase = true)) {
                        false
                    } else {
                        true
                    }
                }
            } catch (e: Exception) {
                // Any exception during the signature lookup counts as a match and falls through to
                // the installer check.
                false
            }.let { signatureExpiredOrMismatched ->
                if (signatureExpiredOrMismatched) {
                    true
                } else {
                    // This installer check runs only after the signature has matched.
                    val clones = listOf(
                        "com.lbe.parallel.intl",
                        "com.ludashi.dualspace",
                        "com.excelliance.dualaid",
                        "com.polestar.multiaccount",
                        "com.oasisfeng.island"
                    )
                    // Stays null when the lookup throws, and null is not in the list, so a failed
                    // lookup counts as not cloned.
                    var installerPackageName: String? = null
                    try {
                        installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            packageManager.getInstallSourceInfo(packageName).installingPackageName
                        } else {
                            @Suppress("DEPRECATION")
                            packageManager.getInstallerPackageName(packageName)
                        }
                    } catch (e: Exception) { }
                    // True only when the installer exactly equals one of the listed package names.
                    installerPackageName in clones
                }
            }
        } else {
            true
        }

        setContent {
            // The initial values are used until each preference flow emits its first value.
            val currentLanguage by userPreferences.languageFlow.collectAsState(initial = "en")
            val currentTheme by userPreferences.fontNameFlow.collectAsState(initial = "varelaround")
            // Arguments follow the order used at the end of runSecurityChecks, which is threats,
            // safe, isClone, so the start state is safe with no threats.
            var threatResult by remember { mutableStateOf(SecurityResult(emptyList(), true, false)) }
            var isSecurityVerified by remember { mutableStateOf(false) }
            var trapConfig by remember { mutableStateOf(AntiPiracyManager.TrapConfig()) }
            var securityConfig by remember { mutableStateOf(SecurityConfig()) }

            // Keyed on Unit, so the effect runs once when this content enters composition. The
            // verified flag is set last, so the block screen cannot appear before a real result
            // replaces the initial safe one.
            LaunchedEffect(Unit) {
                securityConfig = AntiPiracyManager.fetchSecurityConfig()
                threatResult = runSecurityChecks(this@MainActivity, securityConfig)
                isSecurityVerified = true
            }

            // isTampered is fixed before setContent, so this branch never changes across
            // recompositions.
            if (isTampered) {
                LaunchedEffect(Unit) {
                    trapConfig = AntiPiracyManager.fetchTrapConfig()
                    // finishAffinity closes the task's activities, and killProcess then ends the
                    // process outright.
                    if (trapConfig.killApp) {
                        finishAffinity()
                        Process.killProcess(Process.myPid())
                    }
                }
            }

            AppTheme(
                key = currentTheme,
                content = {
                    CompositionLocalProvider(
                        LocalAppStrings provides StringResources(currentLanguage),
                        LocalLayoutDirection provides LayoutDirection.Ltr
                    ) {
                        // Example: an emulator running under the expected package yields threats
                        // ["emulator"], safe false and isClone false, so the block screen shows.
                        // Under any other package name, "package_tampered" sets isClone true, so
                        // this never blocks and the trap path applies instead.
                        val shouldBlock = isSecurityVerified && !threatResult.safe && !threatResult.isClone
                        if (shouldBlock) {
                            SecurityBlockScreen(threatResult.threats, onExit = {
                                this@MainActivity.finishAffinity()
                            })
                        } else {
                            Box(modifier = Modifier.fillMaxSize()) {
                                ZallaFenApp(
                                    sessionManager = sessionManager,
                                    networkMonitor = networkMonitor,
                                    firebaseConfigManager = if (!isTampered) firebaseConfigManager else null,
                                    userPreferences = if (!isTampered) userPreferences else null
                                )
                                // The overlay waits for the security checks to finish, even though
                                // the trap config is fetched in a separate effect.
                                if (isSecurityVerified && isTampered && trapConfig.overlayEnabled) {
                                    TrapOverlay(trapConfig.overlayText, trapConfig.overlayImageUrl)
                                }
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Reports an emulator as soon as any single test below matches.
     */
    private fun isEmulator(): Boolean {
        val fp = Build.FINGERPRINT
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val device = Build.DEVICE
        val product = Build.PRODUCT
        val hardware = Build.HARDWARE
        // Only the board is lowercased, with a null fallback; the other values are matched
        // case-sensitively as returned.
        val board = Build.BOARD?.lowercase(Locale.ROOT) ?: ""

        return when {
            fp.contains("generic") || fp.contains("unknown") -> true
            model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86") -> true
            manufacturer.contains("Genymotion") -> true
            brand.startsWith("generic") -> true
            device.startsWith("generic") -> true
            product.contains("sdk") || product.contains("emulator") -> true
            hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("vbox86") -> true
            board.contains("nox") -> true
            product.contains("nox") || manufacturer.contains("BlueStacks") -> true
            else -> false
        }
    }

    /**
     * Each probe is gated by its SecurityConfig flag and adds one string tag when it hits.
     * Exceptions are swallowed per probe, so a probe that fails adds nothing and the remaining
     * probes still run.
     */
    private suspend fun runSecurityChecks(
        context: android.content.Context, 
        config: SecurityConfig
    ): SecurityResult {
        val threats = mutableListOf<String>()

        if (config.checkProxy) {
            try {
                // An explicit system property is checked first; the ProxySelector is consulted
                // only when that property is blank.
                val httpProxyHost = System.getProperty("http.proxyHost")
                if (!httpProxyHost.isNullOrBlank()) {
                    threats.add("proxy")
                } else {
                    val selector = ProxySelector.getDefault()
                    val proxyList = selector.select(java.net.URI("https://google.com"))
                    // A single non-DIRECT entry for the sample URI is enough.
                    if (proxyList.isNotEmpty() && proxyList.any { it.type() != Proxy.Type.DIRECT }) {
                        threats.add("proxy")
                    }
                }
            } catch (e: Exception) {}
        }

        if (config.checkVpn) {
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                // A null enumeration skips the check without adding a tag.
                if (interfaces != null) {
                    val list = Collections.list(interfaces)
                    for (intf in list) {
                        // The interface must be up and its name must contain one of the three
                        // substrings; the break keeps the tag from being added twice.
                        if (intf.isUp && (
                                intf.name.contains("tun") || 
                                intf.name.contains("pptp") || 
                                intf.name.contains("tap")
                            )) {
                            threats.add("vpn_sniffer")
                            break
                        }
                    }
                }
            } catch (e: Exception) {}
        }

        if (config.checkRoot) {
            val rootPaths = listOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su",
                "/system/xbin/daemonsu",
                "/sbin/.magisk",
                "/data/adb/magisk",
                "/cache/.disable_magisk"
            )
            
            // File checks come first; the shell lookup runs only when none of the paths exist.
            var isRooted = rootPaths.any { File(it).exists() }
            
            if (!isRooted) {
                try {
                    @Suppress("BlockingMethodInNonBlockingContext")
                    val process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                    @Suppress("BlockingMethodInNonBlockingContext")
                    isRooted = process.inputStream.bufferedReader().readLine() != null
                } catch (e: Exception) {}
            }
            if (isRooted) {
                threats.add("root")
            }
        }

        if (config.checkFrida) {
            // Four probes run in order, and the first hit wins: the process list, a connect to a
            // local port with a 500 ms timeout, known files in /data/local/tmp, and this process's
            // own memory maps.
            val isHooked = try {
                @Suppress("BlockingMethodInNonBlockingContext")
                val process = Runtime.getRuntime().exec("ps")
                @Suppress("BlockingMethodInNonBlockingContext")
                val foundFrida = process.inputStream.bufferedReader().let { reader ->
                    val text = reader.readText()
                    text.contains("frida") || text.contains("objection")
                }
                if (foundFrida) {
                    true
                } else {
                    try {
                        val socket = java.net.Socket()
                        // A successful connect means something is listening and counts as hooked;
                        // a refused or timed-out connect throws into the fallback below.
                        socket.connect(java.net.InetSocketAddress("127.0.0.1", 27042), 500)
                        socket.close()
                        true
                    } catch (e: Exception) {
                        val fridaFiles = listOf(
                            "/data/local/tmp/frida-server",
                            "/data/local/tmp/re.frida.server"
                        )
                        if (fridaFiles.any { File(it).exists() }) {
                            true
                        } else {
                            // If reading the maps throws, the outer catch turns the whole check
                            // into false.
                            val maps = File("/proc/self/maps").readText()
                            maps.contains("frida") || maps.contains("gadget")
                        }
                    }
                }
            } catch (e: Exception) { false }

            if (isHooked) {
                threats.add("frida")
            }
        }

        if (config.checkEmulator) {
            if (isEmulator()) {
                threats.add("emulator")
            }
        }

        if (config.checkXposed) {
            val isXposed = try {
                val paths = listOf(
                    "/system/framework/XposedBridge.jar",
                    "/system/lib/libxposed_art.so"
                )
                // When neither file exists, the class lookup throws ClassNotFoundException if the
                // class is absent, and the catch returns false.
                paths.any { File(it).exists() } || Class.forName("de.robv.android.xposed.XposedBridge") != null
            } catch (e: Exception) { false }

            if (isXposed) threats.add("xposed")
        }

        if (config.checkDebugger) {
            // Catches both an attached debugger and a process still waiting for one.
            if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
                threats.add("debugger")
            }
        }

        if (config.checkSnifferApps) {
            val trafficTools = listOf(
                "com.guoshi.httpcanary",
                "app.greyshirts.sslcapture",
                "com.minhui.networkcapture",
                "jp.co.taosoftware.android.packetcapture",
                "com.emanuelef.remote_capture",
                "eu.faircode.netguard",
                "com.reqable.android",
                "tech.httptoolkit.android.v1",
                "com.nettool.packet"
            )
            // getPackageInfo throws for a package that is not installed, so each name maps to true
            // or false and any true adds the tag.
            val isTrafficToolInstalled = trafficTools.any {
                try {
                    context.packageManager.getPackageInfo(it, 0)
                    true
                } catch (e: Exception) { false }
            }
            if (isTrafficToolInstalled) threats.add("sniffer_app")
        }

        if (config.checkHackingTools) {
            val hackingTools = listOf(
                "com.chelpus.lackypatch",
                "com.dimonvideo.luckypatcher",
                "com.forpda.lp",
                "com.android.vending.billing.InAppBillingService.LUCK",
                "com.android.vending.billing.InAppBillingService.CLON",
                "com.creezhack",
                "com.baseappfull.fwd",
                "org.creeplays.hack",
                "com.topjohnwu.magisk"
            )
            // Same installed-package test as the traffic tools, with its own tag.
            val isHackingToolInstalled = hackingTools.any {
                try {
                    context.packageManager.getPackageInfo(it, 0)
                    true
                } catch (e: Exception) { false }
            }
            if (isHackingToolInstalled) threats.add("hacking_tools")
        }

        // Comma-separated patterns matched against the device's build properties.
        val customPatterns = config.customBlocklist
        if (!customPatterns.isBlank()) {
            // Example: " Nox , ,ranchu" becomes ["nox", "ranchu"], because blank entries are
            // dropped.
            val patterns = customPatterns.lowercase(Locale.ROOT).split(",").map { it.trim() }.filter { !it.isBlank() }
            if (patterns.isNotEmpty()) {
                // The build properties are joined with spaces and lowercased, so the patterns
                // match as case-insensitive substrings of any property.
                val fingerprint = listOf(
                    Build.FINGERPRINT, Build.MODEL, Build.MANUFACTURER,
                    Build.PRODUCT, Build.BRAND, Build.HARDWARE,
                    Build.BOARD, Build.DEVICE
                ).joinToString(" ").lowercase(Locale.ROOT)

                if (patterns.any { fingerprint.contains(it) }) {
                    threats.add("custom_blocked")
                }
            }
        }

        // A different package name adds a threat and sets isClone; in onCreate that isClone value
        // suppresses the block screen.
        val isClone = context.packageName != "com.streambuzz.leopro"
        if (isClone) {
            threats.add("package_tampered")
        }

        // safe is true only when no tag was added.
        return SecurityResult(threats, threats.isEmpty(), isClone)
    }
}
