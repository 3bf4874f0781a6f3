/*
 * Property reference with no bound receiver, owned by PropertyOwner; get looks up the getter and
 * then always throws.
 */
package unnamed;

public final class PropertyGetterReference extends PropertyRef {
   public PropertyGetterReference(String name, String signature) {
      super(NoOpTransactionValidator.NO_RECEIVER, PropertyOwner.class, name, signature, 1);
   }

   @Override
   public final Object get(Object receiver) {
      this.getGetter();
      throw null;
   }
}
