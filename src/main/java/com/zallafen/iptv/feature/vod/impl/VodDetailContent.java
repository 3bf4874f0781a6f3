/*
 * Renders one trailer tile per genre in a lazy list. For each index it takes the genre, tracks
 * focus through a remembered interaction source, animates the scale and border from that focus,
 * and shows a card whose click runs PlayTrailerAction with the genre as the search label. The card
 * body is a VodDetailCard given the captured subtitle and the genre.
 */
package com.zallafen.iptv.feature.vod.impl;

import android.content.Context;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.zallafen.iptv.core.model.TmdbInfo;
import com.zallafen.iptv.core.model.VodInfo;

import java.util.List;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.CardKt;
import androidx.compose.ui.draw.ScaleKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.Borders;
import unnamed.ClickableKt;
import unnamed.ColorPalette;
import unnamed.InteractionSources;
import unnamed.RoundedCornerShapeKt;
import unnamed.SizeKt;

public final class VodDetailContent extends Lambda implements Function4 {
    public final List<String> $genres;
    public final Context $context;
    public final VodInfo $vodInfo;
    public final TmdbInfo $tmdbInfo;
    /**
     * Passed to VodDetailCard, which uses it as the artwork image source when it is not blank.
     */
    public final String $subtitle;

    public VodDetailContent(List<String> genres, Context context, VodInfo vodInfo, TmdbInfo tmdbInfo, String subtitle) {
        super(4);
        this.$genres = genres;
        this.$context = context;
        this.$vodInfo = vodInfo;
        this.$tmdbInfo = tmdbInfo;
        this.$subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        itemContent((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void itemContent(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(lazyItemScope, "$this$items");
        // When the caller gave no change information for index, the composer is asked, and the
        // answer is merged into the flags before the skip test.
        if ((changed & 112) == 0) {
            changed |= composer.changed(index) ? 32 : 16;
        }
        // Skips the whole tile when the flags show no relevant change and the composer is
        // skipping.
        if ((changed & 721) == 144 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1209462492, changed, -1, "com.zallafen.iptv.feature.vod.impl.VodDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (VodDetailScreen.kt:371)");
        }
        // index is expected to lie within genres; otherwise get throws.
        String genre = this.$genres.get(index);
        composer.startReplaceableGroup(965850868);
        // The interaction source is remembered, so the same instance, and with it the collected
        // focus state, survives recompositions; only the first composition creates it.
        Object objRememberedValue = composer.rememberedValue();
        MutableInteractionSource mutableInteractionSource = (MutableInteractionSource) (objRememberedValue == Composer.Companion.getEmpty() ? InteractionSources.createAndRemember(composer) : objRememberedValue);
        composer.endReplaceableGroup();
        State<Boolean> stateCollectIsFocusedAsState = FocusInteractionKt.collectIsFocusedAsState(mutableInteractionSource, composer, 6);
        // The target scale is 1.05 while focused and 1.0 otherwise; the "trailer" string only
        // labels the animation.
        State<Float> stateAnimateFloatAsState = AnimateAsStateKt.animateFloatAsState(stateCollectIsFocusedAsState.getValue().booleanValue() ? 1.05f : 1.0f, null, 0.0f, "trailer", null, composer, 3072, 22);
        // 16:9 tile, 180 wide, scaled up while focused.
        Modifier modifierScale = ScaleKt.scale(AspectRatioKt.aspectRatio(SizeKt.width(Modifier.Companion, 180), 1.7777778f, false), stateAnimateFloatAsState.getValue().floatValue());
        float borderWidth = 2;
        // Focus toggles only the border color, between white and transparent; the width and corner
        // shape stay fixed.
        long borderColor = stateCollectIsFocusedAsState.getValue().booleanValue() ? ColorPalette.WHITE : ColorPalette.TRANSPARENT;
        float cornerRadius = 8;
        Modifier modifierBorder = Borders.border(modifierScale, borderWidth, borderColor, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius));
        TmdbInfo tmdbInfo = this.$tmdbInfo;
        Context context = this.$context;
        VodInfo vodInfo = this.$vodInfo;
        // clickable and focusable share one interaction source, so focus gained here feeds
        // collectIsFocusedAsState above and, through it, the scale and border.
        Modifier modifierFocusable = FocusableKt.focusable(ClickableKt.clickable(modifierBorder, mutableInteractionSource, new PlayTrailerAction(context, vodInfo, genre, tmdbInfo)), true, mutableInteractionSource);
        RoundedCornerShape cardShape = RoundedCornerShapeKt.RoundedCornerShape(cornerRadius);
        String subtitle = this.$subtitle;
        // The card body is a new VodDetailCard carrying this tile's genre and the shared subtitle.
        CardKt.Card(modifierFocusable, cardShape, null, null, null, (Function3) ComposableLambdaKt.composableLambda(composer, 40736334, true, new VodDetailCard(subtitle, genre)), composer, 196608, 28);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
