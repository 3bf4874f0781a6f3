/*
 * Declares one method that returns a service Class object.
 */
package unnamed;

public interface ServiceClassProvider extends ContainerBase {
    Class<?> getServiceClass();
}
