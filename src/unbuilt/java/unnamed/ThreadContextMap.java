/*
 * Maps Key objects to values by identity, so two Keys with the same name are distinct entries.
 * Instances are built through Builder, which stages new entries in a pending map. On build, the
 * builder merges those entries over the base map and hands back a new ThreadContextMap. equals and
 * hashCode depend only on the set of entries, not on their order.
 */
package unnamed;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

public final class ThreadContextMap {
    public static final ThreadContextMap EMPTY = new ThreadContextMap(new IdentityHashMap<>());
    public final IdentityHashMap<Key<?>, Object> map;

    public ThreadContextMap(IdentityHashMap<Key<?>, Object> map) {
        this.map = map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ThreadContextMap.class == obj.getClass()) {
            ThreadContextMap threadContextMap = (ThreadContextMap) obj;
            IdentityHashMap<Key<?>, Object> identityHashMap = this.map;
            if (identityHashMap.size() != threadContextMap.map.size()) {
                return false;
            }
            for (Map.Entry<Key<?>, Object> next : identityHashMap.entrySet()) {
                // Keys are matched by identity through containsKey, and values are compared with
                // SequenceKt.equal.
                if (!threadContextMap.map.containsKey(next.getKey()) || !SequenceKt.equal(next.getValue(), threadContextMap.map.get(next.getKey()))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Map.Entry<Key<?>, Object> entry : this.map.entrySet()) {
            // Summing per-entry hashes makes the result independent of iteration order, matching
            // equals, which ignores order too.
            hash += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
        }
        return hash;
    }

    @Override
    public String toString() {
        return this.map.toString();
    }

    public static final class Key<T> {
        public final String name;

        public Key(String str) {
            this.name = str;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    public static final class Builder {
        public ThreadContextMap base;
        public IdentityHashMap<Key<?>, Object> pending;

        public Builder(ThreadContextMap threadContextMap) {
            this.base = threadContextMap;
        }

        /**
         * The pending map is created lazily, so a builder that only reads never allocates one.
         */
        public final void put(Key<?> key, Object obj) {
            if (this.pending == null) {
                this.pending = new IdentityHashMap<>(1);
            }
            this.pending.put(key, obj);
        }

        public final ThreadContextMap build() {
            if (this.pending != null) {
                // Base entries are copied only where pending lacks the key, so staged values win.
                // For example, base {a=1, b=2} plus put(a, 3) builds {a=3, b=2}.
                for (Map.Entry<Key<?>, Object> entry : this.base.map.entrySet()) {
                    if (!this.pending.containsKey(entry.getKey())) {
                        this.pending.put(entry.getKey(), entry.getValue());
                    }
                }
                this.base = new ThreadContextMap(this.pending);
                // The pending map now backs the built instance, so clearing the reference stops
                // later puts from changing the map that was just returned.
                this.pending = null;
            }
            // If nothing was staged, the same base instance is returned unchanged.
            return this.base;
        }

        public final void remove(Key<?> key) {
            if (this.base.map.containsKey(key)) {
                // The base map is copied before removal, so the ThreadContextMap this builder
                // started from keeps its key.
                IdentityHashMap identityHashMap = new IdentityHashMap(this.base.map);
                identityHashMap.remove(key);
                this.base = new ThreadContextMap(identityHashMap);
            }
            IdentityHashMap<Key<?>, Object> identityHashMap2 = this.pending;
            if (identityHashMap2 != null) {
                // The key is also dropped from staged entries, so a later build does not bring it
                // back.
                identityHashMap2.remove(key);
            }
        }
    }
}
