/*
 * Element interface that exposes a StateContainer.State through getState().
 */
package unnamed;

import androidx.compose.ui.elements.BaseElement;

public interface StateHolder extends BaseElement {

    StateContainer.State getState();
}
