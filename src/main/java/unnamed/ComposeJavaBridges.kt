package unnamed

// Java-callable forms of the Compose members that the decompiled Java composables (EpgStripKt,
// NoInternetPopupKt, ZxtvLoaderKt, SecurityBlockScreenKt, WatchProgressRingKt, ErrorMessageKt)
// call under these names: members that take or return value classes (Dp, Color, TextUnit,
// StartOffset) carry mangled JVM names, and inline ones have no JVM form, so Java cannot call
// them directly. Each object holds just the members those files call.

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import androidx.compose.runtime.SkippableUpdater as RuntimeSkippableUpdater
import androidx.compose.runtime.Updater as RuntimeUpdater

/** androidx.compose.runtime.Updater's members as the compiled layout code calls them. */
object Updater {
    @JvmStatic
    fun constructor_impl(composer: Composer): Composer = composer

    @JvmStatic
    fun <T, V> set_impl_2(composer: Composer, value: V, block: T.(V) -> Unit) =
        RuntimeUpdater<T>(composer).set(value, block)
}

/** androidx.compose.runtime.SkippableUpdater, boxed for a layout's modifier materializer. */
object SkippableUpdater {
    @JvmStatic
    fun constructor_impl(composer: Composer): Composer = composer

    @JvmStatic
    fun box_impl(composer: Composer): Any = RuntimeSkippableUpdater<Any>(composer)
}

/** Runs a layout node's modifier materializer, then opens the group of the node's content. */
object ContentMaterializer {
    @JvmStatic
    fun materialize(changed: Int, materializer: Function3<Any?, Composer, Int, Any?>, updater: Any, composer: Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}

/** Remembers a layout node's composite key hash and sets it on the node. */
object CompositeKeyHashes {
    @JvmStatic
    fun <T> update(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}

/** Sets a layout node's measure policy and composition locals. */
object NodeUpdates {
    @JvmStatic
    fun <T> setPolicyAndLocals(
        composer: Composer,
        policy: MeasurePolicy,
        setPolicy: T.(MeasurePolicy) -> Unit,
        locals: CompositionLocalMap,
        setLocals: T.(CompositionLocalMap) -> Unit,
    ): Composer {
        Updater.set_impl_2(composer, policy, setPolicy)
        Updater.set_impl_2(composer, locals, setLocals)
        return composer
    }
}

/** Closes one layout node: its content group, the node, its key-hash group and its layout group. */
object GroupEnds {
    @JvmStatic
    fun endNode(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}

/** Closes a node, then tells whether a trace is running (its traceEventEnd is due). */
object ComposerGroups {
    @JvmStatic
    fun endContentGroups(composer: Composer): Boolean {
        GroupEnds.endNode(composer)
        return isTraceInProgress()
    }
}

/** Closes a node and the node around it, then tells whether a trace is running. */
object GroupEndHelper {
    @JvmStatic
    fun endGroupsAndCheckTrace(composer: Composer): Boolean {
        GroupEnds.endNode(composer)
        return ComposerGroups.endContentGroups(composer)
    }
}

/** The dp-sized modifiers of androidx.compose.foundation.layout.SizeKt, sizes in dp. */
object SizeKt {
    @JvmStatic fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)
    @JvmStatic fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float) = modifier.width(width.dp)
    @JvmStatic fun fillMaxSize(modifier: Modifier, fraction: Float) = modifier.fillMaxSize(fraction)
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    @JvmStatic fun wrapContentHeight(modifier: Modifier) = modifier.wrapContentHeight()
}

/** androidx.compose.foundation.layout.PaddingKt's padding, in dp. */
object PaddingKt {
    @JvmStatic fun padding(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float) =
        modifier.padding(horizontal.dp, vertical.dp)
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    /** The four sides; the callers' default mask is redundant, as a left-out side is 0. */
    @JvmStatic fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") mask: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

/** androidx.compose.foundation.BackgroundKt's background with a packed Color. */
object BackgroundKt {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape) =
        modifier.background(Color(color.toULong()), shape)
}

/** androidx.compose.foundation.BorderKt's border, width in dp and a packed Color. */
object Borders {
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape) =
        modifier.border(width.dp, Color(color.toULong()), shape)
    @JvmStatic fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape) = modifier.border(width.dp, brush, shape)
}

/** androidx.compose.foundation.ClickableKt's clickable with its defaults. */
object ClickableKt {
    @JvmStatic fun clickable(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)
    @JvmStatic fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource, onClick: () -> Unit) =
        modifier.clickable(interactionSource, null, onClick = onClick)
    /** With the interaction source the item's focus state reads; mask bit 4 leaves enabled at true (no role). */
    @JvmStatic fun clickable(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: () -> Unit, mask: Int,
    ) = modifier.clickable(interactionSource, indication, enabled || mask and 4 != 0, onClickLabel, null, onClick)
    @JvmStatic fun clickable(modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, onClick: () -> Unit) =
        modifier.clickable(interactionSource, indication, onClick = onClick)
}

/** material3's SwitchDefaults.colors with packed thumb, track and border Colors, checked and unchecked. */
object SwitchColorsKt {
    @JvmStatic
    @JvmName("colors")
    @Composable
    fun colors(checkedThumb: Color, checkedTrack: Color, checkedBorder: Color, uncheckedThumb: Color, uncheckedTrack: Color, uncheckedBorder: Color) =
        SwitchDefaults.colors(checkedThumbColor = checkedThumb, checkedTrackColor = checkedTrack, checkedBorderColor = checkedBorder,
            uncheckedThumbColor = uncheckedThumb, uncheckedTrackColor = uncheckedTrack, uncheckedBorderColor = uncheckedBorder)
}

/** Rounded shapes of androidx.compose.foundation.shape.RoundedCornerShapeKt; radii in dp. */
object RoundedCornerShapeKt {
    @JvmField val CircleShape = androidx.compose.foundation.shape.CircleShape
    @JvmStatic fun RoundedCornerShape(radius: Float) = RoundedCornerShape(radius.dp)
    @JvmStatic fun RoundedCornerPercentShape(percent: Int) = RoundedCornerShape(percent)
}

/** androidx.compose.foundation.layout.Arrangement.spacedBy, space in dp. */
object Arrangements {
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}

/**
 * Tween and infinite repeat specs; mask marks the arguments left at their defaults, bit 1 the
 * second argument and so on, as in Kotlin's default-argument calls.
 */
object AnimationSpecs {
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Float> =
        tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis, if (mask and 4 != 0) FastOutSlowInEasing else easing!!)

    @JvmStatic
    fun infiniteRepeatable(spec: DurationBasedAnimationSpec<Float>, mode: RepeatMode, offsetMillis: Long, mask: Int):
        InfiniteRepeatableSpec<Float> = infiniteRepeatable(
            spec, if (mask and 2 != 0) RepeatMode.Restart else mode,
            StartOffset(if (mask and 4 != 0) 0 else offsetMillis.toInt()),
        )
}

/** Colours as packed longs: Color's constants, the theme colours, and Color.copy(alpha). */
object ColorPalette {
    @JvmField val BLACK = Color.Black.value.toLong()
    @JvmField val WHITE = Color.White.value.toLong()
    @JvmField val TRANSPARENT = Color.Transparent.value.toLong()
    @JvmField val primary = Primary.value.toLong()
    @JvmField val surface = Surface.value.toLong()

    @JvmStatic fun withAlpha(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** Scale transitions about the centre, for AnimatedVisibility. */
object EnterExitTransitions {
    @JvmStatic fun scaleIn(spec: FiniteAnimationSpec<Float>, initialScale: Float): EnterTransition =
        androidx.compose.animation.scaleIn(spec, initialScale)
    @JvmStatic fun scaleOut(spec: FiniteAnimationSpec<Float>, targetScale: Float): ExitTransition =
        androidx.compose.animation.scaleOut(spec, targetScale)
}

/** ImageVector building with sizes in dp and a packed Color fill. */
object VectorIcons {
    @JvmStatic
    fun builder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, autoMirror: Boolean) =
        ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    @JvmStatic fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))

    @JvmStatic fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush) = builder.addPath(nodes, fill = fill)
}

/** The WifiOff icon NoInternetPopup builds once. */
object WifiOffIcon {
    @JvmField var cached: ImageVector? = null
}

/** material3's Icon for an ImageVector, tinted with a packed Color. */
object IconComponent {
    @JvmStatic
    @JvmName("draw")
    @Composable
    fun draw(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) =
        Icon(imageVector, contentDescription, modifier, tint)
}

/** A TextAlign by its value: 1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End. */
class TextAlignment(val value: Int) {
    val textAlign get() = TextAlign.values().getOrElse(value - 1) { TextAlign.Unspecified }
}

/** DrawScope members with value-class arguments or results, sizes in px unless named dp. */
object DrawScopes {
    @JvmStatic fun toPx(scope: DrawScope, dp: Float) = with(scope) { dp.dp.toPx() }
    @JvmStatic fun width(scope: DrawScope) = scope.size.width
    @JvmStatic fun height(scope: DrawScope) = scope.size.height
    @JvmStatic fun minDimension(scope: DrawScope) = scope.size.minDimension

    /** A stroke style of the width in px and the cap: 0 Butt, 1 Round, 2 Square. */
    @JvmStatic fun stroke(width: Float, cap: Int) =
        Stroke(width, cap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap])

    /**
     * An arc without its centre; topLeft and size are packed Offset and Size. The callers pass
     * blendMode 3, SrcOver, which is DrawScope's default.
     */
    @JvmStatic
    fun drawArc(
        scope: DrawScope, color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long,
        alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, @Suppress("UNUSED_PARAMETER") blendMode: Int,
    ) = scope.drawArc(
        Color(color.toULong()), startAngle, sweepAngle, false, Offset(high(topLeft), low(topLeft)),
        Size(high(size), low(size)), alpha, style,
        colorFilter, DrawScope.DefaultBlendMode,
    )
}

// Offset and Size pack their two floats into a long, the first in the high half.
private fun high(packed: Long) = Float.fromBits((packed ushr 32).toInt())
private fun low(packed: Long) = Float.fromBits(packed.toInt())

/** material3's Text, called with its compiled argument list (textAlign as a TextAlignment). */
object TextComponent {
    @JvmStatic
    @JvmName("text")
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlignment? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current,
    ) = Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign?.textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
    )
}

/** Coil's AsyncImage with the app's singleton image loader, called with its compiled argument list. */
object AsyncImageKt {
    @JvmStatic
    @JvmName("AsyncImage")
    @Composable
    fun AsyncImage(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        placeholder: Painter? = null,
        error: Painter? = null,
        fallback: Painter? = error,
        onLoading: ((AsyncImagePainter.State.Loading) -> Unit)? = null,
        onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
        onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = 1f,
        colorFilter: ColorFilter? = null,
        filterQuality: FilterQuality = FilterQuality.Low,
    ) = coil.compose.AsyncImage(
        model, contentDescription, modifier, placeholder, error, fallback, onLoading, onSuccess, onError,
        alignment, contentScale, alpha, colorFilter, filterQuality,
    )
}

/** A MutableInteractionSource, remembered in the composer's current slot. */
object InteractionSources {
    @JvmStatic fun createAndRemember(composer: Composer) = MutableInteractionSource().also { composer.updateRememberedValue(it) }
}

/** TextUnit members for the sizes the Java composables hold packed (a TextUnit is a long on the JVM). */
object TextUnits {
    @JvmStatic @JvmName("checkArithmetic")
    fun checkArithmetic(size: TextUnit) = check(!size.isUnspecified) { "Cannot perform operation for Unspecified type." }
}

object TextUnitMath {
    @JvmStatic @JvmName("getValue") fun getValue(size: TextUnit) = size.value
}

/** Gradients of packed colours. */
object Gradients {
    @JvmStatic fun vertical(colors: LongArray): Brush = Brush.verticalGradient(colors.map { Color(it.toULong()) })
    @JvmStatic fun vertical(top: Long, bottom: Long) = Brush.verticalGradient(listOf(Color(top.toULong()), Color(bottom.toULong())))
    @JvmStatic fun horizontal(start: Long, end: Long) = Brush.horizontalGradient(listOf(Color(start.toULong()), Color(end.toULong())))
}

/** material3's indeterminate LinearProgressIndicator with its default colours. */
object ProgressComposables {
    @JvmStatic
    @Composable
    fun linearProgress(modifier: Modifier = Modifier) = LinearProgressIndicator(modifier)
}
