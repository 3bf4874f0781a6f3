/*
 * Interface that adds no members to TwoWayConverterProvider for type T.
 */
package unnamed;

public interface ValueCodec<T> extends TwoWayConverterProvider<T> {
}
