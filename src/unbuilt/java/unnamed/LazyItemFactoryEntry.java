/*
 * Holds one lazy-list interval's key, type and item-content functions; key and type are each
 * looked up by item index. The content lambda is cast to a four-argument function that takes the
 * scope, index, composer and change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class LazyItemFactoryEntry implements IntervalContent.Interval {

    public final QuadFunction<LazyItemScope, Integer, Composer, Integer, Unit> content;

    public final Function1<Integer, Object> key;

    public final Function1<Integer, Object> type;

    public LazyItemFactoryEntry(Function1 key, Function1 type, ComposableLambda composableLambda) {
        this.key = key;
        this.type = type;
        // The cast to QuadFunction throws ClassCastException here if the lambda does not implement
        // it; its generic types are not checked.
        this.content = (QuadFunction<LazyItemScope, Integer, Composer, Integer, Unit>) (QuadFunction) composableLambda;
    }

    @Override
    public final Function1<Integer, Object> getKey() {
        return this.key;
    }

    @Override
    public final Function1<Integer, Object> getType() {
        return this.type;
    }
}
