/*
 * Iterates a double array from start to end and returns primitive doubles without boxing.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class DoubleArrayIterator extends DoubleIteratorBase{
  public final double[] values;
  public int index;

  public DoubleArrayIterator(double[] values){
    this.values = values;
  }

  @Override
  public final double nextDouble(){
    try{
      // The post-increment advances index before the array access. If the access fails, the catch
      // moves index back so hasNext stays accurate, then reports the end as
      // NoSuchElementException.
      return values[index++];
    }
    catch(ArrayIndexOutOfBoundsException e){
      index--;
      throw new NoSuchElementException(e.getMessage());
    }
  }

  @Override
  public final boolean hasNext(){
    return index < values.length;
  }
}
