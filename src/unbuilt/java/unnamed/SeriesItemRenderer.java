/*
 * Per-item content lambda for an indexed lazy list of series. invoke unpacks the four untyped
 * arguments and calls ItemContent, which takes the series at the index and looks up its progress.
 * It then builds a click action and a state action and renders a SeriesCard. Every item shares the
 * captured lists, progress map and callbacks, and the same three MutableState objects go to every
 * card's state action.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.zallafen.iptv.core.model.Series;

import java.util.List;
import java.util.Map;

public final class SeriesItemRenderer extends Lambda implements QuadFunction {
    public final List seriesList;
    public final Map progressById;
    public final Function1 callbacks;
    public final MutableState focusState;
    public final MutableState selectionState;
    public final MutableState ratingState;
    public final List navigationItems;

    public SeriesItemRenderer(List seriesList, Map progressById, Function1 callbacks,
            MutableState focusState, MutableState selectionState, MutableState ratingState,
            List navigationItems) {
        super(4);
        this.seriesList = seriesList;
        this.progressById = progressById;
        this.callbacks = callbacks;
        this.focusState = focusState;
        this.selectionState = selectionState;
        this.ratingState = ratingState;
        this.navigationItems = navigationItems;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3, final Object o4) {
        // Arguments arrive untyped, in the order scope, index, composer and change flags; an
        // argument of the wrong type throws ClassCastException.
        this.ItemContent((LazyItemScope) o, ((Number) o2).intValue(), (Composer) o3,
                ((Number) o4).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void ItemContent(final LazyItemScope lazyItemScope, final int index,
            Composer startRestartGroup, final int changedFlags) {
        int initialDirty;
        // When the caller's flags carry nothing under mask 0xE, the composer is asked whether the
        // scope changed and 4 or 2 is merged in; the index gets the same treatment under mask 0x70
        // with 32 or 16.
        if ((changedFlags & 0xE) == 0x0) {
            initialDirty = ((startRestartGroup.changed(lazyItemScope) ? 4 : 2) | changedFlags);
        }
        else {
            initialDirty = changedFlags;
        }
        int dirty = initialDirty;
        if ((changedFlags & 0x70) == 0x0) {
            dirty = (initialDirty | (startRestartGroup.changed(index) ? 32 : 16));
        }
        // The whole body is skipped only when the masked flags equal 0x92 and the composer reports
        // skipping; otherwise the card is built again.
        if ((dirty & 0x2DB) == 0x92
                && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        }
        else {
            // The trace start here and the trace end below are each emitted only while a trace is
            // in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1091073711, dirty, -1,
                        "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
            }
            final Series series = (Series) this.seriesList
                    .get(index);
            final Modifier base = Modifier.Companion.vdb;
            final Modifier sizedOnce = androidx.compose.foundation.layout.obltqeai.rd(
                    base, 100);
            final Modifier sized = androidx.compose.foundation.layout.obltqeai.dwc(sizedOnce, 130);

            final Integer id = series.getId();
            final Float progress = (Float) this.progressById
                    .get(id);
            // A series missing from the map, or mapped to null, renders with progress 0; a map
            // {7=0.5} gives 0.5 for id 7 and 0 for id 8.
            final float progressValue = (progress != null) ? progress
                    : 0.0f;
            final Function1 callbacks = this.callbacks;
            SeriesClickAction onClick = new SeriesClickAction(callbacks, series);
            final SeriesStateAction selectionRow = new SeriesStateAction(series, this.focusState,
                    this.selectionState, this.ratingState);

            final List navigationItems;
            SecondItemRunner navigationAction;
            // Only the card at index 0 receives a navigation action built from navigationItems;
            // every later card gets null.
            if (index == 0) {
                navigationItems = this.navigationItems;
                navigationAction = new SecondItemRunner(navigationItems);
            }
            else {
                navigationAction = null;
            }

            GhostWolfDashboardScreenKt.SeriesCard(series, sized, progressValue, onClick, selectionRow, navigationAction, startRestartGroup, 0x38, 0x0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
