@file:JvmName("DesignSystemKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

// Kotlin callers' forms of the decompiled Java composables: the Java methods already take the
// composer and change flags the Compose compiler would add, so they are called with them here.

@Composable
fun SecurityBlockScreen(threats: List<String>, onExit: () -> Unit) =
    SecurityBlockScreenKt.SecurityBlockScreen(threats, onExit, currentComposer, 0)

@Composable
fun ErrorMessage(message: String?, onRetry: (() -> Unit)? = null, modifier: Modifier = Modifier) =
    ErrorMessageKt.ErrorMessage(message.orEmpty(), onRetry, modifier, currentComposer, 0, 0)

@Composable
fun ZxtvLoader(modifier: Modifier = Modifier, text: String? = null) =
    ZxtvLoaderKt.ZxtvLoader(modifier, text, currentComposer, 0, 0)

@Composable
fun WatchProgressRing(progress: Float, modifier: Modifier = Modifier, size: Dp = 34.dp) =
    WatchProgressRingKt.WatchProgressRing(progress, modifier, size.value, 0f, 0L, 0L, currentComposer, 0, 0b111000)

@Composable
fun NoInternetPopup(visible: Boolean, onRetry: () -> Unit, modifier: Modifier = Modifier) =
    NoInternetPopupKt.NoInternetPopup(visible, onRetry, modifier, currentComposer, 0, 0)

/** A font size in sp, a fifth larger on a TV as the app's typography is (TypographyKey.typographyFor). */
@Composable
fun scaledSp(value: Int): TextUnit = (value * if (LocalIsTelevision.current) 1.2f else 1f).sp

@Composable
fun MainNavHost(navController: NavHostController, startDestination: String, onLogout: () -> Unit, modifier: Modifier = Modifier) =
    MainNavHostKt.MainNavHost(navController, startDestination, onLogout, modifier, currentComposer, 0, 0)
