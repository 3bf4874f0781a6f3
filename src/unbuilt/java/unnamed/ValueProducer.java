/*
 * Interface whose one method, produce, returns a ValueResult and takes no arguments.
 */
package unnamed;

public interface ValueProducer<I, O> {
    ValueResult produce();
}
