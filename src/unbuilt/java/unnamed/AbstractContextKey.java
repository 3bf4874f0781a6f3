/*
 * Lets a context key stand for a subtype of a base element's key. Each key stores the root of its
 * base-key chain and a cast function, so lookups by the root or by this key match, and tryCast
 * narrows a found element.
 */
package unnamed;

public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    private final CoroutineContext.Key<?> topmostKey;
    private final Function1<CoroutineContext.Element, E> safeCast;

    public AbstractContextKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        // Taking the base key's own root flattens nested keys, so every key in a chain compares
        // against one shared root key.
        this.topmostKey = (baseKey instanceof AbstractContextKey) ? ((AbstractContextKey)baseKey).topmostKey : baseKey;
        this.safeCast = (Function1)safeCast;
    }
    
    public final boolean isSubKey$kotlin_stdlib(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return (key == this || this.topmostKey == key);
    }
    
    public final E tryCast$kotlin_stdlib(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return (E) this.safeCast.invoke(element);
    }
}
