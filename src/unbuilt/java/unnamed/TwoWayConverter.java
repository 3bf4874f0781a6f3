/*
 * Pairs a converter from T to vector type V with its inverse from V back to T.
 */
package unnamed;

public interface TwoWayConverter<T, V extends AnimationVector> {
    Function1<T, V> getConverter();

    Function1<V, T> getInverseConverter();
}
