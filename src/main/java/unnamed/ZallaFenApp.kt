/*
 * Builds the app's root screen: a navigation host with overlays stacked above it by z-index for an
 * offline banner, a version block, a splash and an exit dialog. Login state and connectivity come
 * in as flows from the session manager and network monitor and are read as Compose state. Version
 * blocking has two parts: a flag stored in user preferences is read at startup, and a remote check
 * runs once the user has stayed logged in for a minute, then stores its result for the next
 * launch. The back key either pops the navigation stack or opens the exit dialog, and the dialog's
 * buttons either finish the task or close the dialog.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.delay
import org.json.JSONObject

@Composable
fun ZallaFenApp(
    sessionManager: SessionManager,
    networkMonitor: NetworkMonitor,
    firebaseConfigManager: FirebaseConfigManager? = null,
    userPreferences: UserPreferences? = null
) {
    val navController = rememberNavController()
    // Starts as false until the flow emits, so the splash loop below treats the session as logged
    // out until the real value arrives.
    val isLoggedIn by sessionManager.isLoggedInFlow.collectAsState(initial = false)
    // Starts as true, so the offline banner stays hidden until the monitor reports otherwise.
    val isOnline by networkMonitor.online.collectAsState(initial = true)
    // Set by the back handler and cleared by the dialog's dismiss paths; while true, the exit
    // dialog is composed over everything else.
    var showExitDialog by remember { mutableStateOf(false) }

    // Splash — shows until login state is known
    var showSplash by remember { mutableStateOf(true) }
    // Grows from 0 to 1 in the splash effect; because animateTo suspends, the login wait only
    // begins after this 350 ms animation ends.
    val scale = remember { Animatable(0f) }
    val context = LocalContext.current
    // Stays null if the context is not an Activity, and then every finishAffinity call below does
    // nothing.
    val activity = context as? android.app.Activity

    val strings = LocalAppStrings.current

    // Version blocking state
    var isVersionBlocked by remember { mutableStateOf(false) }
    // Stays null unless a non-blank apk_url is read from the update info, and it is passed to the
    // block screen as is.
    var appUpdateUrl by remember { mutableStateOf<String?>(null) }

    // Check version blocking on app start
    LaunchedEffect(Unit) {
        // Only continue if the version was previously marked as blocked
        if (userPreferences?.isVersionBlocked() == true) {
            // Shows the block overlay right away from the stored flag, before any network call.
            // The minute-delayed check below writes that flag.
            isVersionBlocked = true

            // Fetch the update URL from Firebase
            if (firebaseConfigManager != null) {
                try {
                    // Any exception from the fetch or from JSON parsing is caught below, and the
                    // block stays in place without a URL.
                    val updateJson = firebaseConfigManager.getAppUpdateInfo()
                    if (updateJson != null) {
                        val json = org.json.JSONObject(updateJson)
                        // With the empty-string default and the blank check, a missing key or a
                        // value such as "  " leaves appUpdateUrl null.
                        val apkUrl = json.optString("apk_url", "")
                        if (apkUrl.isNotBlank()) {
                            appUpdateUrl = apkUrl
                        }
                    }
                } catch (_: Exception) {
                    // Ignore Firebase errors on startup
                }
            }
        }
    }

    // Re-check blocking status once, a minute after the user is logged in
    LaunchedEffect(isLoggedIn) {
        // The effect restarts each time isLoggedIn changes. If the user logs out within the
        // minute, the pending delay is cancelled and no check runs, so only a full minute logged
        // in triggers it.
        if (isLoggedIn && firebaseConfigManager != null && userPreferences != null) {
            delay(60000) // 1 minute
            // This version string must match the one passed to VersionBlockScreen below.
            val isBlocked = firebaseConfigManager.isCurrentVersionBlocked("1.14.0")

            // Store the current status
            userPreferences.setVersionBlocked(isBlocked)

            if (isBlocked) {
                // Setting this while the splash is up is safe for layering, because the overlay's
                // z-index of 300 is above the splash's 200.
                isVersionBlocked = true
                try {
                    val updateJson = firebaseConfigManager.getAppUpdateInfo()
                    if (updateJson != null) {
                        val json = org.json.JSONObject(updateJson)
                        val apkUrl = json.optString("apk_url", "")
                        if (apkUrl.isNotBlank()) {
                            appUpdateUrl = apkUrl
                        }
                    }
                } catch (_: Exception) {
                    // Keep the blocked state even if the update info can't be loaded
                }
            } else {
                // Removes an overlay that the startup effect raised from a stale stored flag.
                isVersionBlocked = false
            }
        }
    }

    LaunchedEffect(Unit) {
        scale.animateTo(1f, tween(350))
        // Wait up to 2.5 s for the user to be logged in
        val deadline = System.currentTimeMillis() + 2_500L
        // The delegated isLoggedIn reads the current state on each pass. For example, if login
        // arrives 1.2 s after the animation, the loop leaves on the next 80 ms poll. If it never
        // arrives, the splash ends about 2.5 s after the animation.
        while (!isLoggedIn && System.currentTimeMillis() < deadline) {
            delay(80)
        }
        // When a login was seen, the splash holds another 250 ms. A timeout hides it at once, and
        // what shows next depends on the navigation host.
        if (isLoggedIn) delay(250)
        showSplash = false
    }

    BackHandler {
        // Back pops the stack only when an earlier entry exists. On a root screen it opens the
        // exit dialog.
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            showExitDialog = true
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        Box(Modifier.fillMaxSize()) {
            // When invoked, the lambda navigates to "auth" after popUpTo(0) inclusive clears the
            // whole back stack. The screens before it are gone, so back then leads to the exit
            // dialog.
            MainNavHost(navController, "auth", {
                navController.navigate("auth") {
                    popUpTo(0) { inclusive = true }
                }
            })

            // ── Offline banner ─────────────────────────────────────────────────────
            NoInternetPopup(!isOnline, {}, Modifier.zIndex(100f))

            // ── Version Blocked Overlay ────────────────────────────────────────────
            if (isVersionBlocked) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .zIndex(300f)
                ) {
                    // The callback finishes every activity in the task. With no activity, the user
                    // stays on the block screen.
                    VersionBlockScreen("1.14.0", appUpdateUrl) {
                        activity?.finishAffinity()
                    }
                }
            }

            // ── Splash animation ───────────────────────────────────────────────────
            if (showSplash) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .zIndex(200f)
                        .background(Brush.linearGradient(listOf(Color(0xFF060814), Color(0xFF161B33)))),
                    contentAlignment = Alignment.Center
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Drawn above the navigation host and the offline banner, but below the
                        // version block overlay.
                        SplashLogo(size = 209)
                        Spacer(Modifier.height(40.dp))
                        ZxtvLoader(text = "Loading...")
                    }
                }
            }

            // ── Exit confirmation dialog ───────────────────────────────────────────
            if (showExitDialog) {
                // Clicking outside calls onDismissRequest. Back is not used for dismissal here, so
                // the handler inside the dialog takes it. Turning off the platform width lets the
                // backdrop Box fill the whole dialog window.
                Dialog(
                    onDismissRequest = { showExitDialog = false },
                    properties = DialogProperties(
                        dismissOnBackPress = false,
                        dismissOnClickOutside = true,
                        usePlatformDefaultWidth = false
                    )
                ) {
                    // Pressing back while the dialog is open exits the app instead of closing the
                    // dialog.
                    BackHandler(enabled = true) {
                        activity?.finishAffinity()
                    }
                    val focusRequester = remember { FocusRequester() }
                    // Focus moves to Yes as the dialog opens, so D-pad users start there.
                    // requestFocus can throw if the requester is not yet attached to a node, and
                    // the catch keeps that from crashing the dialog.
                    LaunchedEffect(Unit) {
                        try {
                            focusRequester.requestFocus()
                        } catch (_: Exception) {
                            // Ignore focus failures
                        }
                    }
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.7f))
                            .pointerInput(Unit) {
                                // A tap on the dimmed backdrop closes the dialog. The card below
                                // swallows its own taps so they never reach this detector.
                                detectTapGestures(onTap = { showExitDialog = false })
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            Modifier
                                .width(520.dp)
                                .clip(RoundedCornerShape(24.dp))
                                .background(Color(0xD01C2B54))
                                .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(24.dp))
                                .pointerInput(Unit) {
                                    // Swallow taps so they don't reach the dismissing backdrop
                                    detectTapGestures(onTap = { })
                                }
                                .padding(32.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                "Are you sure you want to exit?",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 4.dp),
                                color = Color.White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = LocalAppFontFamily.current
                            )
                            Spacer(Modifier.height(28.dp))
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The same source is passed to clickable and focusable, so
                                // yesFocused follows the button's real focus and drives its fill,
                                // border and text color.
                                val yesInteraction = remember { MutableInteractionSource() }
                                val yesFocused by yesInteraction.collectIsFocusedAsState()
                                Box(
                                    Modifier
                                        .width(120.dp)
                                        .height(44.dp)
                                        .clip(RoundedCornerShape(12.dp))
                                        .then(
                                            if (yesFocused) {
                                                // Both gradient stops are the same color, so the
                                                // focused fill is one solid color drawn through a
                                                // brush.
                                                Modifier.background(
                                                    Brush.horizontalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF)))
                                                )
                                            } else {
                                                Modifier.background(Color(0xFFFFFFFF).copy(alpha = 0.25f))
                                            }
                                        )
                                        .border(
                                            if (yesFocused) 2.dp else 1.dp,
                                            if (yesFocused) Color.White else Color.White.copy(alpha = 0.1f),
                                            RoundedCornerShape(12.dp)
                                        )
                                        .clickable(interactionSource = yesInteraction, indication = null) {
                                            // With no ripple indication, the focus-based styling
                                            // is the only visual feedback on this button.
                                            activity?.finishAffinity()
                                        }
                                        .focusRequester(focusRequester)
                                        .focusable(interactionSource = yesInteraction),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        "Yes",
                                        color = if (yesFocused) Color(0xFF0A1024) else Color.White,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = LocalAppFontFamily.current
                                    )
                                }
                                Spacer(Modifier.width(16.dp))
                                // No gets no focus requester, so Yes receives the initial focus
                                // and No is reached by moving focus.
                                val noInteraction = remember { MutableInteractionSource() }
                                val noFocused by noInteraction.collectIsFocusedAsState()
                                Box(
                                    Modifier
                                        .width(120.dp)
                                        .height(44.dp)
                                        .clip(RoundedCornerShape(12.dp))
                                        .then(
                                            if (noFocused) {
                                                Modifier.background(
                                                    Brush.horizontalGradient(listOf(Color(0xFFFFFFFF), Color(0xFFFFFFFF)))
                                                )
                                            } else {
                                                Modifier.background(Color.White.copy(alpha = 0.08f))
                                            }
                                        )
                                        .border(
                                            if (noFocused) 2.dp else 1.dp,
                                            if (noFocused) Color.White else Color.White.copy(alpha = 0.15f),
                                            RoundedCornerShape(12.dp)
                                        )
                                        .clickable(interactionSource = noInteraction, indication = null) {
                                            // Only closes the dialog; the navigation stack and the
                                            // other overlays stay as they were.
                                            showExitDialog = false
                                        }
                                        .focusable(interactionSource = noInteraction),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        "No",
                                        color = if (noFocused) Color(0xFF0A1024) else Color.White.copy(alpha = 0.8f),
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = LocalAppFontFamily.current
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
