/*
 * Serializer contract for preferences data: decode it from a file stream, write a value to an
 * output wrapper, or supply an empty default.
 */
package unnamed;

import java.io.FileInputStream;

public interface StreamLoader<T> {

    public PreferencesData decode(final FileInputStream input);
    public Unit writeTo(final Object obj, final StreamWrappers.OutputWrapper output);
    public PreferencesData createEmpty();
}
