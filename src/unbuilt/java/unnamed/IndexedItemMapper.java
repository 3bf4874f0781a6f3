/*
 * One-argument function that treats its argument as an index into the captured list and passes the
 * element found there to the delegate selector, returning whatever the selector returns.
 */
package unnamed;

import java.util.List;

import com.zallafen.iptv.feature.series.impl.EpisodeIdSelector;

public final class IndexedItemMapper extends Lambda implements Function1 {

    public final Function1 delegate;
    public final List items;

    public IndexedItemMapper(final List items, final EpisodeIdSelector selector) {
        super(1);
        this.delegate = selector;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o) {
        final Object value = this.items.get(((Number)o).intValue());
        return this.delegate.invoke(value);
    }
}
