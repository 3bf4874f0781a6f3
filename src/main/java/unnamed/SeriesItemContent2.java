/*
 * Renders one item of an indexed lazy list as a focusable trailer card for a series. invoke
 * unboxes the four lambda arguments (item scope, index, composer and change flags) and calls item.
 * item reads the title at that index from items, keeps a remembered interaction source, and uses
 * its focus state to animate the card's scale and border colour. Clicks go to a
 * TrailerClickHandler, and the card body is a SeriesBackdropCard. Both are built from the stored
 * context or series info plus the title.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.CardKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import android.content.Context;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zallafen.iptv.core.model.SeriesInfo;
import com.zallafen.iptv.feature.series.impl.SeriesBackdropCard;
import com.zallafen.iptv.feature.series.impl.TrailerClickHandler;

import java.util.List;

public final class SeriesItemContent2 extends Lambda implements Function4 {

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
        // Kotlin passes primitive arguments boxed, so the index and the change flags are unboxed
        // through Number; the result is always Unit.
        item((LazyItemScope) o, ((Number) o1).intValue(), (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void item(LazyItemScope lazyItemScope, int index, Composer composer, int changed) {
        int dirty;
        // The bits under mask 14 describe the scope and those under mask 112 the index. When the
        // caller gave no information, the composer is asked: 4 or 32 mark a change, 2 or 16 mark
        // no change.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(lazyItemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skips only when the masked flags equal 146: scope and index unchanged (2 and 16) and bit
        // 128 set by the caller. For example, changed 128 with both unchanged gives 128 | 2 | 16 =
        // 146, and the body is skipped if the composer is skipping.
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            // The index must lie within items and the element must be a String, otherwise the get
            // or the cast throws.
            final String title = (String) this.items.get(index);
            // The replaceable group scopes the remembered slot. On later compositions the stored
            // interaction source is reused rather than obtained again from
            // InteractionSources.createAndRemember.
            composer.startReplaceableGroup(271142168);
            Object rememberedValue = composer.rememberedValue();
            MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedValue == Composer.Companion.getEmpty()
                    ? InteractionSources.createAndRemember(composer) : rememberedValue);
            composer.endReplaceableGroup();
            State<Boolean> focused = FocusInteractionKt.collectIsFocusedAsState(interactionSource, composer, 6);

            // Animates toward 1.05 while the card is focused and 1.0 otherwise, under the label
            // trailer.
            State<Float> scale = AnimateAsStateKt.animateFloatAsState(focused.getValue().booleanValue() ? 1.05f : 1.0f, null, 0.0f, "trailer", null, composer, 3072, 22);
            // Width 180 with aspect ratio 1.7777778 (16:9) gives a height of about 101.25. The
            // animated scale is applied on top of that size.
            Modifier modifier = ScaleKt.scale(
                    androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(
                            SizeKt.width(Modifier.Companion, 180),
                            1.7777778f, false),
                    ((Number) scale.getValue()).floatValue());
            float borderWidth = 2;
            // Focused cards get a solid white border, and all others get white at 20% alpha.
            long borderColor = focused.getValue().booleanValue() ? ColorPalette.WHITE : ColorPalette.withAlpha(ColorPalette.WHITE, 0.2f);
            float cornerRadius = 8;
            // The border is applied first. Then clickable and focusable share interactionSource,
            // so the focus state collected above reflects this card.
            CardKt.Card(
                    FocusableKt.focusable(
                            ClickableKt.clickable(
                                    Borders.border(modifier, borderWidth, borderColor, RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)),
                                    interactionSource, null, false, null,
                                    new TrailerClickHandler(this.context, this.seriesInfo, title), 28),
                            true, interactionSource),
                    RoundedCornerShapeKt.RoundedCornerShape(cornerRadius), null, null, null,
                    (Function3) ComposableLambdaKt.composableLambda(composer, -937643354, true,
                            new SeriesBackdropCard(this.seriesInfo, title)),
                    composer, 196608, 28);

            // Closes the trace section opened at the start of the body when tracing is on.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
