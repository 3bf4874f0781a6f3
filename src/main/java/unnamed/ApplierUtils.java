/*
 * Static start and finish hooks for a Compose Applier: startApplier delegates to prepareApplier,
 * and finishApplier delegates to clearApplier.
 */
package unnamed;

import androidx.compose.runtime.Applier;

public final class ApplierUtils{
  public static void finishApplier(Applier applier){
    clearApplier(applier);
  }

  public static void startApplier(Applier applier){
    prepareApplier(applier);
  }

  public static void clearApplier(Applier applier){
    return;
  }

  public static void prepareApplier(Applier applier){
    return;
  }
}
