/*
 * Applies text size, color and locale spans to a Spannable over a start-to-end range, and resolves
 * a packed text size to a float. Each size is sorted by its unit type into the absolute or
 * relative branch; any other type adds no span or resolves to NaN.
 */
package unnamed

import android.os.Build
import android.text.Spannable
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan

// 4294967296L is the unit type of absolute sizes, 8589934592L the one of relative sizes
object SpannableStyleApplier {
    fun setTextSizeSpan(spannable: Spannable, textSize: Long, density: ScreenDensity, start: Int, end: Int) {
        val type = TextSizeValues.typeOf(textSize)
        when {
            SizeUnitTypes.isSame(type, 4294967296L) -> {
                // The absolute size is converted to pixels and rounded, so the span is created
                // with its dip flag false.
                spannable.setSpan(
                    AbsoluteSizeSpan(Rounding.nearest(density.toPx(textSize)), false),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            SizeUnitTypes.isSame(type, 8589934592L) -> {
                spannable.setSpan(
                    RelativeSizeSpan(TextSizeValues.amountOf(textSize)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    fun resolveTextSize(textSize: Long, em: Float, density: ScreenDensity): Float {
        val type = TextSizeValues.typeOf(textSize)
        return when {
            SizeUnitTypes.isSame(type, 4294967296L) -> {
                // with an enlarged font scale the size is taken relative to em
                if (density.fontScale() > 1.05) {
                    // Example: a size of 16 with em converting to 20 sp gives 16 / 20, or 0.8
                    // times em.
                    TextSizeValues.amountOf(textSize) / TextSizeValues.amountOf(density.toSp(em)) * em
                } else {
                    density.toPx(textSize)
                }
            }

            SizeUnitTypes.isSame(type, 8589934592L) -> {
                // A relative size scales em, so 1.5 with em 20 gives 30.
                TextSizeValues.amountOf(textSize) * em
            }

            else -> {
                Float.NaN
            }
        }
    }

    fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
        // An unspecified color adds no span.
        if (color != ColorValues.UNSPECIFIED) {
            spannable.setSpan(
                ForegroundColorSpan(ColorUtils.toArgb(color)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    fun setLocaleSpan(spannable: Spannable, localeList: LocaleGroup?, start: Int, end: Int) {
        if (localeList != null) {
            // From Android N the factory builds a span from the whole locale group; older versions
            // take a single locale, falling back to the current default's primary locale when the
            // group is empty.
            val localeSpan: Any = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleSpanFactory.instance.create(localeList)
            } else {
                val primaryLocale = when {
                    localeList.locales.isEmpty() -> LocaleDefaults.shared.getCurrent().primary()
                    else -> localeList.primary()
                }
                LocaleSpan((primaryLocale.platformLocale as JavaLocaleHolder).locale)
            }
            spannable.setSpan(localeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
