/*
 * Splits an available length into slot sizes after reserving space for the gaps between slots;
 * FixedCount always uses the same number of slots.
 */
package unnamed;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@Stable
public interface SpanDistributor {
    public ArrayList distribute(int max, int spacing);

    @StabilityInferred(parameters = 1) public static final class FixedCount implements SpanDistributor {
        public final int count;

        /**
         * A count of zero or less throws IllegalArgumentException, so distribute never divides by
         * zero.
         */
        public FixedCount(int count) {
            this.count = count;
            if (count <= 0) {
                final String message = MessageFormatter.format("Provided count ", count, " should be larger than zero");
                throw new IllegalArgumentException(message.toString());
            }
        }

        @Override
        public final boolean equals(final Object o) {
            return o instanceof FixedCount && this.count == ((FixedCount)o).count;
        }

        @Override
        public final int hashCode() {
            return -this.count;
        }

        @Override
        public final ArrayList distribute(int available, final int spacing) {
            final int count = this.count;
            // With available 100, spacing 10 and count 3, the two gaps take 20 and leave 80, so
            // base is 26, remainder is 2 and the result is [27, 27, 26]. If the space left is
            // negative, the remainder is zero or negative, so every slot gets the same base.
            available -= spacing * (count - 1);
            final int baseSize = available / count;
            final int remainder = available % count;
            final ArrayList list = new ArrayList(count);
            // the first "remainder" slots get one extra unit
            for (int i = 0; i < count; ++i) {
                list.add(baseSize + ((i < remainder) ? 1 : 0));
            }
            return list;
        }
    }

}
