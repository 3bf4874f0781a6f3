/*
 * Interface that produces an Accumulator for the vector type of a given TwoWayConverter.
 */
package unnamed;

public interface TwoWayConverterProvider<T>{
  <V extends AnimationVector> Accumulator<V> provide(TwoWayConverter<T,V> converter);
}
