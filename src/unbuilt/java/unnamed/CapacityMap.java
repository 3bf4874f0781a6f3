/*
 * Map subclass built on CollectionFactory.create(12). Its backing collections come from
 * CollectionUtils.create, using the capacity field, which starts at 2.
 */
package unnamed;

import java.util.Collection;

public final class CapacityMap <K,V> extends MapBase<Object, Object>{

  /**
   * Transient, so Java serialization skips it.
   */
  public transient int capacity = 2;
  
  public CapacityMap() {
    super(CollectionFactory.create(12));
  }
  
  @Override
  public Collection createBackingCollection() {
    return CollectionUtils.create(capacity);
  }
  
}
