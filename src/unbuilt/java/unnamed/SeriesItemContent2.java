package unnamed;

import android.content.Context;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zallafen.iptv.core.model.SeriesInfo;
import com.zallafen.iptv.feature.series.impl.TrailerClickHandler;
import com.zallafen.iptv.feature.series.impl.TrailerItemContent;

import java.util.List;

/**
 * Item lambda taking scope, index, composer and change flags; each index renders the title at that
 * position in items as a trailer card.
 */
public final class SeriesItemContent2 extends Lambda implements QuadFunction {

    public final List items;

    public final Context context;

    public final SeriesInfo seriesInfo;

    public SeriesItemContent2(List list, Context context, SeriesInfo seriesInfo) {
        super(4);
        this.items = list;
        this.context = context;
        this.seriesInfo = seriesInfo;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        item((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void item(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        int dirty;
        // Bits 14 of changed hold the scope's state; when 0 it is unknown, so the composer is
        // asked, 4 meaning changed and 2 unchanged. Bits 112 do the same for index with 32 and 16.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // 146 = 2 + 16 + 128 under mask 731: skipping needs scope and index both unchanged plus
        // bit 128 from the incoming flags, and the composer must allow skipping.
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end run only while tracing is on and must stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            // items must hold Strings and index must be in range, else the cast or get throws.
            final String title = (String) this.items.get(index);
            // The group key must stay fixed and the start and end calls balanced around this slot
            // read.
            composer.startReplaceableGroup(271142168);
            Object rememberedValue = composer.rememberedValue();
            InteractionSource interactionSource = (InteractionSource) (rememberedValue == Composer.Companion.getEmpty()
                    ? InteractionSources.create(composer) : rememberedValue);
            composer.endReplaceableGroup();
            // Focus of this interaction source drives both the 1.05 scale animation and the border
            // colour.
            State<Boolean> focused = FocusStates.collectIsFocusedAsState(interactionSource, composer, 6);

            State<Float> scale = FloatAnimations.animateFloatAsState(focused.getValue().booleanValue() ? 1.05f : 1.0f, null, 0.0f, "trailer", null, composer, 3072, 22);
            // 1.7777778f is 16/9.
            androidx.compose.ui.vdok modifier = ScaleModifiers.scale(
                    androidx.compose.foundation.layout.ulov.ulov(
                            androidx.compose.foundation.layout.obltqeai.rd(androidx.compose.ui.vdok.ulov.vdb, 180),
                            1.7777778f),
                    ((Number) scale.getValue()).floatValue());
            float borderWidth = 2;
            long borderColor = focused.getValue().booleanValue() ? AppColors.focusedBorder : AppColors.unfocusedBorder;
            float cornerRadius = 8;
            // The same interaction source reaches the modifier holding TrailerClickHandler and the
            // focus modifier, so focus seen there feeds the state above.
            Cards.card(
                    FocusableKt.vdb(
                            androidx.compose.foundation.lls.vdb(
                                    Borders.border(modifier, borderWidth, borderColor, CornerShapes.rounded(cornerRadius)),
                                    interactionSource, null, false, null,
                                    new TrailerClickHandler(this.context, this.seriesInfo, title), 28),
                            interactionSource, 1),
                    CornerShapes.rounded(cornerRadius), null, null, null,
                    (TriFunction) ComposableLambdaKt.composableLambda(composer, -937643354, true,
                            new TrailerItemContent(this.seriesInfo, title)),
                    composer, 196608, 28);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
