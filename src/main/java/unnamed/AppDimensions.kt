package unnamed

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// AdaptiveDimens is the compiled form of a data class of Dp and TextUnit sizes: a Dp field holds
// its value in dp, a TextUnit field TextUnit's packed form (1 in the high half for sp, the
// value's bits in the low). These are the Dp and TextUnit members it calls, which Java cannot.

/** androidx.compose.ui.unit.Dp's equals and toString for a Dp held as its float. */
object DpValue {
    @JvmStatic fun isEqual(a: Float, b: Float) = a.dp == b.dp
    @JvmStatic fun toStringImpl(value: Float) = value.dp.toString()
}

/** androidx.compose.ui.unit.TextUnit's members for an sp size held packed. */
object SpValue {
    @JvmStatic fun pack(size: TextUnit): Long = (1L shl 32) or (size.value.toRawBits().toLong() and 0xFFFFFFFFL)
    @JvmStatic fun box(packed: Long): TextUnit = Float.fromBits(packed.toInt()).sp
    @JvmStatic fun isEqual(a: Long, b: Long) = box(a) == box(b)
    @JvmStatic fun hash(packed: Long) = box(packed).hashCode()
    @JvmStatic fun toStringImpl(packed: Long) = box(packed).toString()
}

/** The screens' layout sizes (sizes in dp, font sizes packed sp). */
val LocalAppDimensions = staticCompositionLocalOf {
    AdaptiveDimens(
        220f, 320f, 8f, 8f, 6f, 12f, 6, 8f, 6, 56f, 24f, 4f, 16f, 32f, 24f, 16f, 160f, 90f, 120f, 54f, 40f, 36f,
        48f, SpValue.pack(22.sp), SpValue.pack(18.sp), SpValue.pack(13.sp), SpValue.pack(11.sp), SpValue.pack(9.sp),
        SpValue.pack(13.sp), 24f, 360f, 120f, 68f,
    )
}
