/*
 * Declares the focus-handling contract: dispatching ordinary and intercepted key events,
 * requesting, clearing and invalidating focus, attaching focus target nodes, and registering
 * listeners and an observer. It extends FocusHandler and exposes the focus modifier and layout
 * state.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.ui.focus.FocusOwnerImpl$modifier$1;
import androidx.compose.ui.focus.FocusTargetNode;

public interface FocusController extends FocusHandler {

    Rect2 getFocusTransferManager();

    FocusOwnerImpl$modifier$1 getFocusModifier();

    FocusLayoutInfo getFocusLayoutState();

    boolean requestFocusFor(DragEventData p0);

    void addFocusListener(FocusListener p0);

    void invalidateFocus();

    boolean dispatchKeyEvent(KeyEvent p0);

    void clearFocus();

    void setFocusObserver(FocusObserver p0);

    boolean dispatchInterceptedKeyEvent(KeyEvent p0);

    void attachFocusNode(FocusTargetNode p0);

    void updateFocusFlags(boolean p0, boolean p1);

    void requestFocusSearch(FocusSearchRequest p0);
}
