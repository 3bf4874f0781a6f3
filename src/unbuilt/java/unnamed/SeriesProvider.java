/*
 * Interface joining BaseProvider and InputHandler that also exposes a ProviderConfig.
 */
package unnamed;

public interface SeriesProvider extends BaseProvider, InputHandler {
  ProviderConfig getConfig();

  @Override
  Object handle(Input input);
}
