/*
 * Renders one cell of a lazy grid of series as a poster card. It looks up the series at the index
 * and reads its progress from a map keyed by series id. It passes a SeriesSelectAction that wraps
 * the click callback and the item, and a remembered IntStateSetter that is bound to selectedIndex
 * and this index. invoke is the generic four-argument entry point: it unboxes its arguments and
 * forwards them to Content.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;

import com.zallafen.iptv.core.model.Series;
import com.zallafen.iptv.feature.series.impl.IntStateSetter;
import com.zallafen.iptv.feature.series.impl.SeriesScreenKt;
import com.zallafen.iptv.feature.series.impl.SeriesSelectAction;

import java.util.List;
import java.util.Map;

final public class SeriesGridItem extends ArityLambda implements QuadFunction {
    public final List series;
    public final MutableIntState selectedIndex;
    public final SingleArgFunction onSeriesClick;
    public final Map progressById;

    public SeriesGridItem(List list, Map map, SingleArgFunction function1, MutableIntState mutableIntState) {
        super(4);
        this.series = list;
        this.progressById = map;
        this.onSeriesClick = function1;
        this.selectedIndex = mutableIntState;
    }

    @Composable
    public final void Content(GridItemScope scope, int index, Composer composer, int i2) {
        int i3;
        // When the caller left the scope's change bits unset, they are computed here: 4 if the
        // scope changed, 2 if it did not.
        if ((i2 & 14) == 0) {
            i3 = i2 | (composer.changed(scope) ? 4 : 2);
        } else {
            i3 = i2;
        }
        // The index bits are filled the same way: 32 if it changed, 16 if not.
        if ((i2 & 112) == 0) {
            i3 |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the flags report no parameter change and the composer
        // allows skipping.
        if ((i3 & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1229287273, i3, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:494)");
        }
        // The index must be within series, or get throws.
        Series item = (Series) this.series.get(index);
        // Keeps only the scope and index bits for the remember check below.
        int flags = (i3 & 112) | (i3 & 14);
        Float progress = (Float) this.progressById.get(item.getId());
        // A series with no map entry gets 0.0f progress.
        float progressValue = progress != null ? progress.floatValue() : 0.0f;
        SeriesSelectAction selectAction = new SeriesSelectAction(this.onSeriesClick, item);
        composer.startReplaceableGroup(-777605840);
        // The remembered setter is rebuilt whenever the index may have changed
        boolean indexChanged = (((flags & 112) ^ 48) > 32 && composer.changed(index)) || (flags & 48) == 32;
        // A new setter is stored on first composition (empty slot) or when the index changed, so
        // it writes this cell's current index.
        Object remembered = composer.rememberedValue();
        if (indexChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new IntStateSetter(this.selectedIndex, index);
            composer.updateRememberedValue(remembered);
        }
        NoArgFunction onSelect = (NoArgFunction) remembered;
        composer.endReplaceableGroup();
        SeriesScreenKt.posterCard(item, null, progressValue, selectAction, onSelect, composer, 8, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The index and flags arrive boxed and are unboxed through Number.
        Content((GridItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return UnitResult.INSTANCE;
    }
}
