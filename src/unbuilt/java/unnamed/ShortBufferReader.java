/*
 * Reads 16-bit values from a window of a ByteBuffer that starts at start and holds length entries.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ShortBufferReader {
    public ByteBuffer buffer;
    public int length;
    public int position;
    public int start;

    public ShortBufferReader() {
        // Creates the shared ViewModelScopes instance the first time a reader is constructed.
        if (ViewModelScopes.instance == null) {
            ViewModelScopes.instance = new ViewModelScopes();
        }
    }

    public final int getShortAt(int i) {
        // Indexes at or beyond length yield 0 instead of reading the buffer.
        if (i >= this.length) {
            return 0;
        }
        // For example, with start 4 and i 2 this reads bytes 6 and 7 in the buffer's byte order,
        // sign-extended to int.
        return this.buffer.getShort(this.start + i);
    }
}
