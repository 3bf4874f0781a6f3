/*
 * No-argument function that, when invoked, reads the id of the series it captured and passes it to
 * the captured callback, then returns Unit.
 */
package unnamed;

import com.zallafen.iptv.core.model.Series;

public final class SeriesIdInvoker extends Lambda implements Function0 {
  public final Function1<Integer, Unit> callback;

  public final Series series;

  public SeriesIdInvoker(Function1<? super Integer, Unit> callback,
      Series series) {
    super(0);
    this.callback = (Function1<Integer, Unit>) callback;
    this.series = series;
  }

  @Override
  public Object invoke() {
    Integer id = this.series.getId();
    this.callback.invoke(id);
    return Unit.INSTANCE;
  }
}
