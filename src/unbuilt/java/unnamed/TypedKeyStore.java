/*
 * An abstract store of values looked up by typed keys: get returns the value for one key, and
 * asMap exposes all entries.
 */
package unnamed;

import java.util.Map;

public abstract class TypedKeyStore {

    /**
     * Keys are equal by name alone, so two keys with the same name but different type parameters
     * match the same entry.
     */
    public static final class TypeKey<T> {
        public final String name;

        public TypeKey(String name) {
            this.name = name;
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            boolean z;
            if (obj instanceof TypeKey) {
                z = Intrinsics.areEqual(this.name, ((TypeKey) obj).name);
            } else {
                z = false;
            }
            return z;
        }

        @Override // java.lang.Object
        public final int hashCode() {
            // Hashes only the name, consistent with equals; a null name makes this throw
            // NullPointerException.
            return this.name.hashCode();
        }

        @Override // java.lang.Object
        public final String toString() {
            return this.name;
        }
    }

    public static final class TypeTag<T> {
    }

    public abstract <T> T get(TypeKey<T> typeKey);

    public abstract Map<TypeKey<?>, Object> asMap();
}
