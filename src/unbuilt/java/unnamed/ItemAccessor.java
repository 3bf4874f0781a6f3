/*
 * Returns the rx1 item for a given index.
 */
package unnamed;

public interface ItemAccessor {
   rx1 getItem(int index);
}
