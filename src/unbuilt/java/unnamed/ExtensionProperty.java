/*
 * Abstract type parameterised by a ProtoMessage container type and a value type. It declares no
 * members.
 */
package unnamed;

public abstract class ExtensionProperty<ContainingType extends ProtoMessage, Type> {
}
