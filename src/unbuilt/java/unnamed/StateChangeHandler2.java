/*
 * Forwards a state observer to its owner's onChange and then to a handler stored on the owner
 * under CHANGE_HANDLER_KEY, only while the owner is active; it always returns Unit.
 */
package unnamed;

public final class StateChangeHandler2 extends Lambda implements Function1 {
    public final StateOwner owner;

    public StateChangeHandler2(StateOwner stateOwner) {
        super(1);
        this.owner = stateOwner;
    }

    @Override
    public final Object invoke(Object obj) {
        StateObserver stateObserver = (StateObserver) obj;
        StateOwner stateOwner = this.owner;
        if (stateOwner.active) {
            stateOwner.onChange.invoke(stateObserver);
            StateOwner stateOwner2 = this.owner;
            // Active is checked again because onChange may deactivate the owner; a missing handler
            // is skipped.
            Function1 function1 = stateOwner2.active ? (Function1) NodeChainUtils.getState(stateOwner2, StateKey.CHANGE_HANDLER_KEY) : null;
            if (function1 != null) {
                function1.invoke(stateObserver);
            }
        }
        return Unit.INSTANCE;
    }
}
