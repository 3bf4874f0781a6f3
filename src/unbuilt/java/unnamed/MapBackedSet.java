/*
 * Set whose elements are the keys of an IndexedHashMap. Membership, size, iteration and single
 * removals go to the map. addAll, removeAll and retainAll call checkMutable on the map before
 * using the SetBase implementation. A shared EMPTY instance wraps IndexedHashMap.EMPTY.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapBackedSet <E> extends SetBase<E> implements Serializable{
  /**
   * Assigned in the static initializer, over IndexedHashMap.EMPTY.
   */
  public static final MapBackedSet EMPTY;
  public final IndexedHashMap<E, ?> backingMap;
  
  public MapBackedSet(){
    // The no-argument form gives each set a new map of its own.
    this(new IndexedHashMap<E, Object>());
  }
  
  public MapBackedSet(IndexedHashMap<E, ?> backing){
    Intrinsics.lls(backing, "backing");
    this.backingMap = backing;
  }
  
  @Override
  public boolean add(E o){
    // Reports true only when addKey returns a non-negative value.
    return backingMap.addKey(o) >= 0;
  }
  
  @Override
  public boolean addAll(Collection<? extends E> o){
    Intrinsics.lls(o, "elements");
    // checkMutable runs before SetBase.addAll looks at any element.
    backingMap.checkMutable();
    return super.addAll(o);
  }
  
  @Override
  public void clear(){
    backingMap.clear();
  }
  
  @Override
  public boolean contains(Object o){
    return backingMap.containsKey(o);
  }
  
  @Override
  public int getSize(){
    // Reads the map's size field directly.
    return backingMap.size;
  }
  
  @Override
  public boolean isEmpty(){
    return backingMap.isEmpty();
  }
  
  @Override
  public Iterator<E> iterator(){
    IndexedHashMap indexedHashMap = backingMap;
    indexedHashMap.getClass();
    // Iterates the keys of the backing map.
    return new IndexedHashMap.KeyIterator(indexedHashMap);
  }
  
  @Override
  public boolean remove(Object o){
    IndexedHashMap indexedHashMap = backingMap;
    indexedHashMap.checkMutable();
    // Finds the key's slot once and removes by that index; a negative index means the element is
    // absent, so false is returned.
    int indexOf = indexedHashMap.indexOf((E)o);
    if(indexOf >= 0){
      indexedHashMap.removeAt(indexOf);
      if(indexOf >= 0) return true;
      else return false;
    }else{
      return false;
    }
  }

  @Override
  public boolean removeAll(Collection<?> o){
    Intrinsics.lls(o, "elements");
    // checkMutable runs before SetBase.removeAll looks at any element.
    backingMap.checkMutable();
    return super.removeAll(o);
  }

  @Override
  public boolean retainAll(Collection<?> o){
    Intrinsics.lls(o, "elements");
    // checkMutable runs before SetBase.retainAll looks at any element.
    backingMap.checkMutable();
    return super.retainAll(o);
  }
  
  static{
    // EMPTY shares IndexedHashMap.EMPTY, so what it holds is whatever that map holds.
    IndexedHashMap indexedHashMap = IndexedHashMap.EMPTY;
    MapBackedSet mapBackedSet = new MapBackedSet(indexedHashMap);
    EMPTY = mapBackedSet;
  }
}
