/*
 * A no-argument callback that, when invoked, copies a series' name and rating into two state
 * holders and records the series as the current selection in a third. The creator passes in all
 * three states, so the creator sees these writes.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zallafen.iptv.core.model.Series;

public final class SeriesSelectionHandler extends Lambda implements Function0 {
    public final MutableState<String> ratingState;
    public final Series series;
    public final MutableState<Triple<String, Integer, String>> selectionState;
    public final MutableState<String> nameState;

    public SeriesSelectionHandler(Series series, MutableState<String> nameState, MutableState<String> ratingState,
            MutableState<Triple<String, Integer, String>> selectionState) {
        // super(0) gives the function object arity zero, which matches invoke taking no arguments.
        super(0);
        this.series = series;
        this.nameState = nameState;
        this.ratingState = ratingState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        Series series = this.series;
        this.nameState.setValue(series.getName());
        this.ratingState.setValue(series.getRating());
        // The selection triple holds the kind label "series", then the series id and its cover.
        this.selectionState.setValue(new Triple<>("series", series.getId(), series.getCover()));
        return Unit.INSTANCE;
    }
}
