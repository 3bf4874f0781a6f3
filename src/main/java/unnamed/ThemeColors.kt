package unnamed

import androidx.compose.ui.graphics.Color

// The colours the colour scheme in ThemeKt is built from: a dark navy theme with a blue accent
// and light text, in the shades the screens use.
val Primary = Color(0xFF2F80ED)
val OnPrimary = Color(0xFFFFFFFF)
val PrimaryContainer = Color(0xFF122246)
val OnPrimaryContainer = Color(0xFFD6E4FF)
val InversePrimary = Color(0xFF0B4DB3)
val Secondary = Color(0xFF27AE60)
val SecondaryContainer = Color(0xFF1E8449)
val OnSecondaryContainer = Color(0xFFE8F8EF)
val Tertiary = Color(0xFFF5C518)
val OnTertiary = Color(0xFF0A1024)
val TertiaryContainer = Color(0xFF4D3F08)
val OnTertiaryContainer = Color(0xFFFFF1C2)
val Background = Color(0xFF0A1024)
val Surface = Color(0xFF0F142D)
val OnSurfaceVariant = Color(0xFFB8C0D9)
val InverseSurface = Color(0xFFE6E9F2)
val InverseOnSurface = Color(0xFF0A1024)
val Error = Color(0xFFE53947)
val OnError = Color(0xFFFFFFFF)
val ErrorContainer = Color(0xFF5C1219)
val OnErrorContainer = Color(0xFFFFDAD9)
val Outline = Color(0xFF555B70)
val OutlineVariant = Color(0xFF2A3048)
val Scrim = Color(0xFF000000)
val SurfaceBright = Color(0xFF1B1F2A)
val SurfaceContainer = Color(0xFF111733)
val SurfaceContainerHigh = Color(0xFF161B33)
val SurfaceContainerHighest = Color(0xFF1B2140)
val SurfaceContainerLow = Color(0xFF0F142D)
val SurfaceContainerLowest = Color(0xFF07090F)
val SurfaceDim = Color(0xFF060814)

/** The alert and action colours of the Java composables, as packed longs. */
object AppColors {
    @JvmField val ALERT = Error.value.toLong()
    @JvmField val ACTION = Primary.value.toLong()
}

// The accent of focused and filled controls, the highlight of the dialogs' icon circles, and the
// border of unfocused fields.
val AccentColor = Primary
val HighlightColor = Tertiary
val BorderColor = Color(0x33FFFFFF)
