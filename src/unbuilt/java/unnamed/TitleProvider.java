/*
 * Supplies a title on demand. It reads the holder's current ConfigEntry state and returns its
 * value as a String, or null when the state holds no entry.
 */
package unnamed;

public final class TitleProvider extends Lambda implements Function0 {
    public final TitleHolder holder;

    public TitleProvider(final TitleHolder titleholder) {
        super(0);
        holder = titleholder;
    }

    @Override
    public final Object invoke() {
        ConfigEntry value = (ConfigEntry) holder.state.getValue();
        if (value != null) {
            return (String) value.value;
        }
        return null;
    }
}
