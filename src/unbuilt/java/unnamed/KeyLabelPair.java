/*
 * Immutable key and label pair whose toString returns only the label, so displaying the pair shows
 * its label.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

@Immutable
public final class KeyLabelPair extends StableBase {
    public final String key;
    public final String label;

    public KeyLabelPair(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
