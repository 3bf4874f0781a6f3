/*
 * Handles a bring-into-view request. It moves the child's bounds into root coordinates, then asks
 * the Android View, read from the owner's LocalView composition local, to scroll that rectangle
 * onto the screen.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class BringIntoViewRequester implements BringIntoViewParent {
    public final CompositionNode this$0;

    public BringIntoViewRequester(CompositionNode owner) {
        this.this$0 = owner;
    }

@Override
public final Object bringChildIntoView(StateObserver layoutCoordinates,
    Function0<Rect2> boundsProvider,
    Continuation<? super Unit> continuation) {

ProvidableCompositionLocal<View> localView = AndroidCompositionLocals.LocalView;
View view = (View) CompositionLocalReader.currentValueOf(
    this.this$0,
    localView
);

long rootPosition = LayoutCoordinatesKt.positionInRoot(layoutCoordinates);

// A null bounds result means nothing is requested; the method still returns Unit without touching
// the view.
Rect2 relativeBounds = boundsProvider.invoke();
Rect2 calculatedBounds = relativeBounds != null
    ? relativeBounds.translate(rootPosition)
    : null;

if (calculatedBounds != null) {
    // The int casts truncate each float edge toward zero, so 10.7 becomes 10.
    int left = (int) calculatedBounds.left;
    int top = (int) calculatedBounds.top;
    int right = (int) calculatedBounds.right;
    int bottom = (int) calculatedBounds.bottom;

    // Passing false asks for an animated scroll rather than an immediate jump.
    boolean immediate = false;
    view.requestRectangleOnScreen(new Rect(left, top, right, bottom), immediate);
}

return Unit.INSTANCE;
}
}
