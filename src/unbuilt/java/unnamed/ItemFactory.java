/*
 * Registry item that produces objects through create, with one shared Creator factory.
 */
package unnamed;

public interface ItemFactory extends Registry.Item {
    Object create();

    public final class Creator implements Registry.Factory<ItemFactory> {
        public static final Creator INSTANCE = new Creator();
    }
}
