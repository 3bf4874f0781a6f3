/*
 * Callback applied to a back stack entry. It sets both shared flags to true, then passes the
 * entry, the saveState choice and the saved-state callback to the controller.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;

public final class NavEntryLambda extends Lambda implements Function1 {
   public final BooleanRef receivedFlag;
   public final BooleanRef poppedFlag;
   public final androidx.navigation.obltqeai controller;
   public final boolean saveState;
   public final StateCallback<androidx.navigation.vdok> savedStates;

   public NavEntryLambda(BooleanRef receivedFlag, BooleanRef poppedFlag, androidx.navigation.obltqeai controller, boolean saveState, StateCallback<androidx.navigation.vdok> savedStates) {
      super(1);
      this.receivedFlag = receivedFlag;
      this.poppedFlag = poppedFlag;
      this.controller = controller;
      this.saveState = saveState;
      this.savedStates = savedStates;
   }

   @Override
   public final Object invoke(Object value) {
      NavBackStackEntry entry = (NavBackStackEntry)value;
      // Throws for a null entry before either flag changes.
      Intrinsics.checkNotNullParameter(entry, "entry");
      // Both flags are BooleanRef cells shared with the code that created this lambda, so that
      // code can see afterwards that an entry was handled.
      this.receivedFlag.element = true;
      this.poppedFlag.element = true;
      boolean saveState = this.saveState;
      StateCallback<androidx.navigation.vdok> savedStates = this.savedStates;
      this.controller.ewvkmd(entry, saveState, savedStates);
      return Unit.INSTANCE;
   }
}
