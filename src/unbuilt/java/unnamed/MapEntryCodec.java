/*
 * Encodes one map entry as two fields through FieldSet, with the key as field 1 and the value as
 * field 2. Metadata holds the key and value field types, a default key of the empty string and the
 * given message as the default value.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryCodec<K, V> {
   public V value;
   public K key;
   public final Metadata<K, V> metadata;

   public MapEntryCodec(FieldType$StringType keyType, FieldType$MessageType valueType, ProtoMessage defaultValue) {
      this.metadata = new Metadata<>(keyType, valueType, defaultValue);
   }

   public static <K, V> int computeSerializedSize(Metadata<K, V> metadata, K key, V value) {
      int keySize = FieldSet.computeElementSize(metadata.keyType, 1, key);
      // Uses the same field numbers and types as writeTo, so the sum matches the bytes written.
      return FieldSet.computeElementSize(metadata.valueType, 2, value) + keySize;
   }

   public static <K, V> void writeTo(CodedOutputStream output, Metadata<K, V> metadata, K key, V value) throws IOException {
      // The key goes first, then the value.
      FieldSet.writeElement(output, metadata.keyType, 1, key);
      FieldSet.writeElement(output, metadata.valueType, 2, value);
   }

   public static final class Metadata<K, V> {
      public final K defaultKey;
      public final FieldType keyType;
      public final FieldType valueType;
      public final V defaultValue;

      public Metadata(FieldType$StringType keyType, FieldType$MessageType valueType, ProtoMessage defaultValue) {
         this.keyType = keyType;
         this.defaultKey = (K) "";
         this.valueType = valueType;
         this.defaultValue = (V) defaultValue;
      }
   }
}
