/*
 * Throws NullPointerException naming the first null among the first elementsCount entries; for
 * example, [a, null] with a count of 2 gives "at index 1".
 */
package unnamed;

public final class NullChecks {
   public static void checkElementsNotNull(int elementsCount, Object[] arr) {
      int i = 0;
      while (i < elementsCount) {
         if (arr[i] == null) {
            StringBuilder message = new StringBuilder("at index ");
            message.append(i);
            throw new NullPointerException(message.toString());
         }

         ++i;
      }
   }
}
