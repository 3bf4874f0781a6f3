/*
 * Hides one view and makes a list of views visible once a framework transition ends, then
 * unregisters itself. The start callback removes and re-adds the listener on the same transition,
 * so it stays registered for the end callback. Cancel, pause and resume do nothing.
 */
package unnamed;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

/**
 * Transition listener that hides a view and makes all of the other views visible
 * when the transition ends.
 */
public final class HideViewsListener implements Transition.TransitionListener {

    public final View view;
    public final ArrayList views;

    public HideViewsListener(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        transition.removeListener(this);
        transition.addListener(this);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Removing itself first means the swap runs once per registration. The single view goes
        // GONE before each listed element, cast to View, becomes VISIBLE.
        transition.removeListener(this);
        view.setVisibility(View.GONE);
        int numViews = views.size();
        for (int i = 0; i < numViews; i++) {
            View view = (View) views.get(i);
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTransitionCancel(Transition transition) {

    }

    @Override
    public final void onTransitionPause(Transition transition) {

    }

    @Override
    public final void onTransitionResume(Transition transition) {

    }
}
