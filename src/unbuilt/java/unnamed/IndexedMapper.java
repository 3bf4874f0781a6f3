/*
 * One-argument function that turns an index into the transform's result for that index and the
 * list item at that position.
 */
package unnamed;

import com.zallafen.iptv.feature.series.impl.SeriesItemLambda;
import java.util.List;

public final class IndexedMapper extends Lambda implements Function1{
  public final TwoArgFunction transform;
  public final List items;

  public IndexedMapper(List items,SeriesItemLambda transform){
    super(1);
    this.transform = transform;
    this.items = items;
  }

  @Override
  public final Object invoke(Object o){
    // Accepts any Number and uses its int value as both the list index and the first transform
    // argument, so an out-of-range value fails in List.get.
    int index = ((Number)o).intValue();
    return this.transform.invoke(Integer.valueOf(index), this.items.get(index));
  }
}
