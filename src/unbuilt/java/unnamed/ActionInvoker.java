package unnamed;

public final class ActionInvoker extends Lambda implements Function0 {
  public final ActionTarget action;

  public ActionInvoker(ActionTarget actionTarget) {
    super(0);
    this.action = actionTarget;
  }

  @Override
  public final Object invoke() {
    this.action.perform();
    return Unit.INSTANCE;
  }
}
