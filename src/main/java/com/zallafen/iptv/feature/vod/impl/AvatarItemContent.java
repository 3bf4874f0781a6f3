/*
 * Renders one item of a lazy list of people as a focusable column: a circular photo above the
 * person's name. The list passes in the item index. The name is read from $names at that index,
 * and the photo URL is looked up in $avatarUrls by that name. When the map has no usable URL, a
 * generated avatar from the public ui-avatars service is used instead. One remembered interaction
 * source tracks focus, and focus drives three things together: the item scales up, the circle's
 * border turns white, and the name turns bold and full white. Clicks go to
 * AvatarItemContentAction, whose invoke does nothing.
 */
package com.zallafen.iptv.feature.vod.impl;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import unnamed.Arrangements;
import unnamed.AsyncImageKt;
import unnamed.BackgroundKt;
import unnamed.Borders;
import unnamed.ClickableKt;
import unnamed.ColorPalette;
import unnamed.ComposerGroups;
import unnamed.CompositeKeyHashes;
import unnamed.ContentMaterializer;
import unnamed.GroupEnds;
import unnamed.InteractionSources;
import unnamed.LayoutKt;
import unnamed.NodeUpdates;
import unnamed.RoundedCornerShapeKt;
import unnamed.SizeKt;
import unnamed.SkippableUpdater;
import unnamed.TextComponent;
import unnamed.ThemedContentKt;
import unnamed.Updater;

/**
 * A four-argument function the lazy list calls for each item, with the item scope, the index, the
 * composer and the change flags. It captures two collections, and they must stay in step: every
 * index the list asks for must be valid for $names.
 */
public final class AvatarItemContent extends Lambda implements Function4 {
    /**
     * Labels shown under each avatar, read by item index. If the list reports more items than this
     * holds, get throws.
     */
    public final List<String> $names;
    /**
     * Photo URLs keyed by the exact name string. A missing, null or whitespace-only value selects
     * the generated fallback.
     */
    public final Map<String, String> $avatarUrls;

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // Unboxes the list's boxed arguments, forwards them to renderItem and always returns Unit.
        renderItem((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer,
                ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Emits the item's UI into the composer. The whole body runs inside a try, so any Throwable
     * leaves through rethrow unchanged, including the checked exception that URLEncoder.encode
     * declares.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void renderItem(LazyItemScope $this$items, int index, Composer composer, int changed) {
        try {
            // If the caller has not already said whether the index changed, this asks the composer
            // and records the answer in the flags. The skip test below depends on it.
            if ((changed & 0x70) == 0) {
                changed |= composer.changed(index) ? 32 : 16;
            }
            // All work is skipped when the flags show the index unchanged and the composer is in a
            // skipping pass. Otherwise the item is emitted in full.
            if ((changed & 0x2d1) == 144 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(853119961, changed, -1,
                            "com.zallafen.iptv.feature.vod.impl.VodDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodDetailScreen.kt:529)");
                }
                // Example: index 2 with $names [Ann, Bo, Carol] gives Carol, which is used both as
                // the label and as the map key.
                String name = this.$names.get(index);
                // The name is URL-encoded as UTF-8 so that spaces and reserved characters survive
                // in the query string. For example, Jane Doe becomes Jane+Doe.
                String fallbackUrl = "https://ui-avatars.com/api/?name="
                        + URLEncoder.encode(name, "UTF-8")
                        + "&background=2d2d44&color=fff&rounded=true&size=200&bold=true&font-size=0.4";
                // Only a non-null, non-blank map value is kept. Null and blank values both end up
                // as fallbackUrl.
                String imageUrl = $avatarUrls.get(name);
                if (imageUrl != null) {
                    if (StringsKt.isBlank(imageUrl)) {
                        imageUrl = fallbackUrl;
                    }
                    if (imageUrl == null) {
                        imageUrl = fallbackUrl;
                    }
                } else {
                    imageUrl = fallbackUrl;
                }
                // The interaction source is remembered, so the same instance survives
                // recompositions. That lets focus tracking, clickable and focusable share it for
                // as long as the item stays composed.
                composer.startReplaceableGroup(1491393445);
                Object remembered = composer.rememberedValue();
                MutableInteractionSource interactionSource = (MutableInteractionSource) (remembered == Composer.Companion.getEmpty()
                        ? InteractionSources.createAndRemember(composer)
                        : remembered);
                composer.endReplaceableGroup();
                // This state flips when the column below gains or loses focus through the shared
                // source. It is read three times below: for scale, border colour and text style.
                State<Boolean> isFocused = FocusInteractionKt.collectIsFocusedAsState(interactionSource, composer, 6);
                // Animates between 1.0 and 1.08, so a focused avatar grows by 8 percent. The
                // string cast only labels the animation.
                State<Float> scale = AnimateAsStateKt.animateFloatAsState(isFocused.getValue().booleanValue() ? 1.08F : 1.0F,
                        null, 0.0F, "cast", null, composer, 3072, 22);
                // Static alignment values read through a typed null reference.
                Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                // Leaves 6 units between the circle and the name label.
                Arrangement.HorizontalOrVertical arrangement = Arrangements.spacedBy(6);
                Modifier.Companion modifierBase = Modifier.Companion;
                // Modifier order: fixed width 70, then the animated scale, then click handling,
                // then focusability, with both of the last two tied to interactionSource. Without
                // focusable(true, ...) the item could never gain focus, and the focus effects
                // would never show.
                Modifier columnModifier = FocusableKt.focusable(ClickableKt.clickable(
                        ScaleKt.scale(SizeKt.width(modifierBase, 70),
                                ((Number) scale.getValue()).floatValue()),
                        interactionSource, AvatarItemContentAction.INSTANCE),
                        true, interactionSource);
                // Opens the column layout. Its measure policy is built from the 6-unit spacing and
                // horizontal centring, and a layout node is created on first composition or reused
                // on later ones.
                composer.startReplaceableGroup(-483455358);
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, centerHorizontally, composer,
                        54);
                composer.startReplaceableGroup(-1323940314);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Function0<ComposeUiNode> nodeConstructor = ComposeUiNode.Companion.getConstructor();
                ComposableLambda columnContent = LayoutKt.modifierMaterializerOf(columnModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                // Inserting is true on first composition, when a new node must be built. On later
                // passes the existing node is reused in place.
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                // The measure policy and composition locals are written to the node on every pass.
                Composer columnComposer = Updater.constructor_impl(composer);
                Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                Updater.set_impl_2(columnComposer, columnPolicy, setMeasurePolicy);
                Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                Updater.set_impl_2(columnComposer, currentCompositionLocalMap, setCompositionLocals);
                Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The composite key hash is written only for a new node, or when the remembered
                // value differs from the current hash.
                if (columnComposer.getInserting()
                        || !Intrinsics.areEqual(columnComposer.rememberedValue(), currentCompositeKeyHash)) {
                    CompositeKeyHashes.update(currentCompositeKeyHash, columnComposer, currentCompositeKeyHash,
                            setCompositeKeyHash);
                }
                // Applies the column modifier to the node before the children below are emitted
                // into it.
                ContentMaterializer.materialize(0, columnContent,
                        SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                // A 54-unit square is clipped to a circle first, so the background and the image
                // are both cut to the round shape.
                Modifier boxBase = SizeKt.size(modifierBase, 54);
                RoundedCornerShape circle = RoundedCornerShapeKt.CircleShape;
                Modifier clipped = ClipKt.clip(boxBase, circle);
                long highlight = ColorPalette.WHITE;
                // The background is white at 10 percent alpha, so an empty circle still shows
                // while the image loads. The 2-unit border is always drawn, but its colour is
                // transparent unless the item is focused.
                Modifier boxModifier = Borders.border(BackgroundKt.background(
                        clipped, ColorPalette.withAlpha(highlight, 0.1F), RectangleShapeKt.getRectangleShape()), 2,
                        isFocused.getValue().booleanValue() ? highlight : ColorPalette.TRANSPARENT, circle);
                // Opens the box that centres the image inside the circle. It reuses
                // nodeConstructor and the setter functions fetched for the column.
                composer.startReplaceableGroup(733328855);
                MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getCenter(), false,
                        composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int boxCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap boxCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                ComposableLambda boxContent = LayoutKt.modifierMaterializerOf(boxModifier);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                // For this node the policy and locals go through NodeUpdates.setPolicyAndLocals.
                // The key-hash check after it follows the same rule as the column's.
                Composer boxComposer = NodeUpdates.setPolicyAndLocals(composer, boxPolicy, setMeasurePolicy,
                        boxCompositionLocalMap, setCompositionLocals);
                if (boxComposer.getInserting()
                        || !Intrinsics.areEqual(boxComposer.rememberedValue(), boxCompositeKeyHash)) {
                    CompositeKeyHashes.update(boxCompositeKeyHash, boxComposer, boxCompositeKeyHash,
                            setCompositeKeyHash);
                }
                ContentMaterializer.materialize(0, boxContent,
                        SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
                ContentScale fill = ContentScale.Companion.getFillBounds();
                // The image fills the whole circle with FillBounds, which scales width and height
                // independently to the box and does not keep the aspect ratio. The name doubles as
                // the content description.
                AsyncImageKt.AsyncImage(imageUrl, name, SizeKt.fillMaxSize(modifierBase, 1.0F), null, null,
                        null, null, null, null, null, fill, 0.0F, null, 0, composer, 0, 0, 15296);
                // Closes the box node. The text that follows is the column's second child, placed
                // below the circle.
                GroupEnds.endNode(composer);
                // The font family comes from the app theme's composition local.
                FontFamily fontFamily = composer.consume(ThemedContentKt.getLocalAppFontFamily());
                long fontSize = TextUnitKt.getSp(9);
                // Name label at 9 sp. It is full white and bold when focused, and white at 60
                // percent alpha with medium weight otherwise.
                TextComponent.text(name, null,
                        isFocused.getValue().booleanValue() ? highlight : ColorPalette.withAlpha(highlight, 0.6F), fontSize,
                        null, isFocused.getValue().booleanValue() ? FontWeight.Companion.getBold() : FontWeight.Companion.getMedium(), fontFamily,
                        0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120722);
                // Tracing ends only when ComposerGroups.endContentGroups returns true.
                if (ComposerGroups.endContentGroups(composer)) {
                    ComposerKt.traceEventEnd();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Keeps both collections for use on every call. super(4) sets the arity to four, matching
     * invoke.
     */
    public AvatarItemContent(List<String> $names, Map<String, String> $avatarUrls) {
        super(4);
        this.$names = $names;
        this.$avatarUrls = $avatarUrls;
    }

    // Passes checked exceptions (such as the one declared by URLEncoder.encode) through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
