/*
 * A zero-argument function object that, when invoked, pops the back stack of the NavController it
 * was built with and returns Unit.
 */
package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionInvoker extends Lambda implements Function0 {
  public final NavController action;

  public ActionInvoker(NavController actionTarget) {
    super(0);
    this.action = actionTarget;
  }

  @Override
  public final Object invoke() {
    this.action.popBackStack();
    return Unit.INSTANCE;
  }
}
