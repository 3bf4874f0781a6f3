/*
 * Abstract lookup of values by typed Key, plus a singleton empty store whose get rejects a null
 * key and otherwise returns null.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class KeyedStore {
   /**
    * Public map that keeps insertion order.
    */
   public final LinkedHashMap entries = new LinkedHashMap();

   public abstract <T> T get(KeyedStore.Key<T> key);

   public interface Key<T> {
   }

   /** Store without entries; every lookup yields null. */
   public static final class EmptyStore extends KeyedStore {
      public static final KeyedStore.EmptyStore INSTANCE = new KeyedStore.EmptyStore();

      @Override
      public final <T> T get(KeyedStore.Key<T> key) {
         Intrinsics.checkNotNullParameter(key, "key");
         return null;
      }
   }
}
