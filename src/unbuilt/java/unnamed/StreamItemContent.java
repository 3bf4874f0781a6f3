/*
 * Renders one item of a lazy list of VOD streams as a MovieCard. For the index, it reads the
 * stream and looks up its progress in a map keyed by stream id. It builds a play action from
 * onPlay and a MovieStateUpdater over the selected, favorite and name states. For the first item
 * only, it also builds a queue action over the queue list and its state. invoke unboxes the
 * generic arguments and forwards them to Content.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.VodStream;

import java.util.List;
import java.util.Map;

final public class StreamItemContent extends ArityLambda implements QuadFunction {
    public final List items;
    public final List queue;
    public final MutableState queueState;
    public final MutableState favoriteState;
    public final MutableState nameState;
    public final SingleArgFunction onPlay;
    public final Map progressById;
    public final MutableState selectedState;

    public StreamItemContent(List list, Map map, SingleArgFunction function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, List list2, MutableState mutableState4) {
        super(4);
        this.items = list;
        this.progressById = map;
        this.onPlay = function1;
        this.selectedState = mutableState;
        this.favoriteState = mutableState2;
        this.nameState = mutableState3;
        this.queue = list2;
        this.queueState = mutableState4;
    }

    @Composable
    public final void Content(ListItemScope scope, int index, Composer composer, int i3) {
        int i4;
        // When the caller left the scope's change bits unset, they are computed: 4 if changed, 2
        // if not; the index bits below use 32 and 16.
        if ((i3 & 14) == 0) {
            i4 = i3 | (composer.changed(scope) ? 4 : 2);
        } else {
            i4 = i3;
        }
        if ((i3 & 112) == 0) {
            i4 |= composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when no parameter changed and the composer allows skipping.
        if ((i4 & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1091073711, i4, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:183)");
        }
        // The index must lie within items, or get throws.
        VodStream vodStream = (VodStream) this.items.get(index);
        androidx.compose.ui.vdok modifier = androidx.compose.foundation.layout.obltqeai.dwc(androidx.compose.foundation.layout.obltqeai.rd(androidx.compose.ui.vdok.ulov.vdb, 100), 130);
        Integer id = vodStream.getId();
        Float progress = (Float) this.progressById.get(id);
        // A stream whose id has no entry in the map shows 0.0f progress.
        float progressValue = progress != null ? progress.floatValue() : 0.0f;
        SingleArgFunction function1 = this.onPlay;
        StreamPlayAction streamPlayAction = new StreamPlayAction(function1, vodStream);
        MovieStateUpdater movieStateUpdater = new MovieStateUpdater(vodStream, this.selectedState, this.favoriteState, this.nameState);
        // Only index 0 gets a queue action; for example, index 3 passes null, so that card has no
        // queue handler.
        StreamQueueAction streamQueueAction = index == 0 ? new StreamQueueAction(this.queueState, this.queue) : null;
        DashboardScreenKt.MovieCard(vodStream, modifier, progressValue, streamPlayAction, movieStateUpdater, streamQueueAction, composer, 56, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The index and flags arrive boxed and are unboxed through Number.
        Content((ListItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return UnitResult.INSTANCE;
    }
}
