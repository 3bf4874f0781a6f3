/*
 * Iterates an int array from index 0 upward without boxing; position names the next element to
 * return.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IntArrayIterator extends PrimitiveIntIterator {
    public int position;
    public final int[] values;

    public IntArrayIterator(int[] array) {
        this.values = array;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.values.length;
    }

    @Override
    public final int nextInt() {
        try {
            int current = this.values[this.position++];
            return current;
        } catch (ArrayIndexOutOfBoundsException e) {
            // position++ takes effect before the bounds check fails, so this undo keeps position
            // at the length; with two elements, a third call still leaves it at 2.
            this.position--;
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
