/*
 * Adapts framework android.transition objects to the BaseTransitionImpl operations, which pass
 * transitions as Object and cast them to Transition or TransitionSet. It builds, merges, clones
 * and wraps transitions, attaches listener and epicenter objects, and assigns view targets.
 * Targeting is shared by hasTargets, replaceTargetsRecursive and addTargetsIfEmpty. These walk
 * TransitionSet children recursively and change only leaf transitions that have no id, name or
 * type targets.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Implementation of {@link BaseTransitionImpl} for framework transitions.
 */
public final class TransitionUtils extends BaseTransitionImpl {

    /**
     * Returns true when any of the target ids, names or types is non-null and non-empty. View
     * targets are not consulted, so a transition that targets only views returns false.
     */
    public static boolean hasTargets(Transition transition) {
        List<Integer> targetIds = transition.getTargetIds();
        if (targetIds == null || targetIds.isEmpty()) {
            List<String> targetNames = transition.getTargetNames();
            if (targetNames == null || targetNames.isEmpty()) {
                List<Class> targetTypes = transition.getTargetTypes();
                if (targetTypes == null || targetTypes.isEmpty()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Swaps oldTargets for newTargets in every leaf under targetTransition whose view targets are
     * exactly the old set. Sets themselves are only descended into, never retargeted.
     */
    public static void replaceTargetsRecursive(
            Object targetTransition,
            ArrayList oldTargets,
            ArrayList newTargets) {
        Transition transition = (Transition) targetTransition;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int count = set.getTransitionCount();
            for (int i = 0; i < count; i++) {
                replaceTargetsRecursive(set.getTransitionAt(i), oldTargets, newTargets);
            }
        } else if (!hasTargets(transition)) {
            List<View> targets = transition.getTargets();
            // Equal size plus containsAll counts as a match regardless of order: targets [a, b]
            // with old [b, a] and new [c] end as [c]. New views are added before old ones are
            // removed, and a null newTargets adds nothing.
            if (targets != null && targets.size() == oldTargets.size() &&
                    targets.containsAll(oldTargets)) {
                // Exact match: add the new targets and remove the old ones
                int targetCount = newTargets == null ? 0 : newTargets.size();
                for (int i = 0; i < targetCount; i++) {
                    transition.addTarget((View) newTargets.get(i));
                }
                for (int i = oldTargets.size() - 1; i >= 0; i--) {
                    transition.removeTarget((View) oldTargets.get(i));
                }
            }
        }
    }

    @Override
    public final TransitionSet wrapInTransitionSet(Object transition) {
        // A null transition yields null rather than an empty set.
        if (transition == null) {
            return null;
        }
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition((Transition) transition);
        return transitionSet;
    }

    @Override
    public final Transition mergeTransitions(
            Object first,
            Object second,
            Object third) {
        // Casting leaves null arguments as null, so any of the three may be absent.
        Transition transition1 = (Transition) first;
        Transition transition2 = (Transition) second;
        Transition transition3 = (Transition) third;

        Transition transition = null;
        // The first two play one after the other, first before second; when only one is present,
        // it is used alone.
        if (transition1 != null && transition2 != null) {
            transition =
                    new TransitionSet()
                            .addTransition(transition1)
                            .addTransition(transition2)
                            .setOrdering(TransitionSet.ORDERING_SEQUENTIAL);
        } else if (transition1 != null) {
            transition = transition1;
        } else if (transition2 != null) {
            transition = transition2;
        }

        // Wrap the third transition around the others.
        if (transition3 != null) {
            // The wrapping set uses the default ordering, which runs its children together. For
            // example, first A, second null and third C gives a set playing A and C at once, and
            // three nulls return null.
            TransitionSet transitionSet = new TransitionSet();
            if (transition != null) {
                transitionSet.addTransition(transition);
            }
            transitionSet.addTransition(transition3);
            transition = transitionSet;
        }
        return transition;
    }

    /**
     * The listener, of type zoeukd, is adapted through TransitionListenerWrapper before it is
     * registered.
     */
    @Override
    public final void addTransitionListener(
            Object transitionObject,
            androidx.fragment.app.zoeukd listener) {
        ((Transition) transitionObject).addListener(new TransitionListenerWrapper(listener));
    }

    /**
     * Passes this, both transitions and both view lists to a TransitionListenerAdapter registered
     * on transition.
     */
    @Override
    public final void addEnterExitListener(
            Object transition,
            Object enter,
            ArrayList viewsToHide,
            Object exit,
            ArrayList viewsToShow) {
        ((Transition) transition)
                .addListener(new TransitionListenerAdapter(this, enter, viewsToHide, exit,
                        viewsToShow));
    }

    /**
     * Through RectEpicenterCallback, a null or empty rect gives no epicenter.
     */
    @Override
    public final void setEpicenterRect(Object transitionObject, Rect epicenterRect) {
        ((Transition) transitionObject).setEpicenterCallback(new RectEpicenterCallback(epicenterRect));
    }

    /**
     * Through HideViewsListener, exitView becomes GONE at the end and each entry of exitingViews
     * becomes VISIBLE.
     */
    @Override
    public final void addHideViewsListener(
            Object transitionObject,
            View exitView,
            ArrayList<View> exitingViews) {
        ((Transition) transitionObject).addListener(new HideViewsListener(exitView, exitingViews));
    }

    @Override
    public final void beginDelayedTransition(ViewGroup container, Object transition) {
        TransitionManager.beginDelayedTransition(container, (Transition) transition);
    }

    /**
     * Returns null for a null argument and otherwise the framework clone.
     */
    @Override
    public final Transition cloneTransition(Object transition) {
        Transition copy = null;
        if (transition != null) {
            copy = ((Transition) transition).clone();
        }
        return copy;
    }

    @Override
    public final TransitionSet combineTransitions(
            Object enterTransition,
            Object exitTransition) {
        // enterTransition is optional, but exitTransition is always added, so the set holds one or
        // two children.
        TransitionSet set = new TransitionSet();
        if (enterTransition != null) {
            set.addTransition((Transition) enterTransition);
        }
        set.addTransition((Transition) exitTransition);
        return set;
    }

    @Override
    public final void setTargetViews(
            Object transitionObject,
            ArrayList<View> viewsOld,
            ArrayList<View> viewsNew) {
        // The set's own targets are replaced wholesale by viewsNew. The recursive call then
        // retargets children that still point exactly at viewsOld. A null set does nothing.
        TransitionSet set = (TransitionSet) transitionObject;
        if (set != null) {
            set.getTargets().clear();
            set.getTargets().addAll(viewsNew);
            replaceTargetsRecursive(set, viewsOld, viewsNew);
        }
    }

    @Override
    public final void addTargetWithChildren(
            Object transitionObj,
            View view,
            ArrayList<View> targets) {
        // Rebuilds the set's view targets from scratch, keeping only views that have a transition
        // name. It then appends view and hands the list to addTargetsIfEmpty.
        TransitionSet transitionSet = (TransitionSet) transitionObj;
        List<View> currentTargets = transitionSet.getTargets();
        currentTargets.clear();
        int targetCount = targets.size();
        for (int i = 0; i < targetCount; i++) {
            View target = targets.get(i);
            int existingLength = currentTargets.size();
            boolean hasTarget = false;
            // This duplicate scan keeps a view listed twice in targets from being added twice.
            for (int j = 0; j < existingLength; j++) {
                View existingTarget = currentTargets.get(j);
                if (existingTarget == target) {
                    hasTarget = true;
                    break;
                }
            }
            WeakHashMap<View, ViewPropertyHolder> map = ViewCompatHelper.propertyHolders;
            if (!hasTarget && ViewCompatHelper.impl.getTransitionName(target) != null) {
                currentTargets.add(target);
            }
            // The loop bound is re-read on each pass, so children added here are scanned too,
            // reaching named descendants at any depth. A view without a transition name is not
            // added, so its subtree is skipped. For example, targets [g], with g a named ViewGroup
            // holding a named child c and an unnamed child u, gives [g, c].
            for (int j = existingLength; j < currentTargets.size(); j++) {
                View current = currentTargets.get(j);
                if (current instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) current;
                    int childCount = parent.getChildCount();
                    for (int k = 0; k < childCount; k++) {
                        View child = parent.getChildAt(k);
                        boolean childAlreadyExists = false;
                        // Children are checked for duplicates only against entries that were
                        // present before this target was processed.
                        for (int l = 0; l < existingLength; l++) {
                            View currentTarget = currentTargets.get(l);
                            if (currentTarget == child) {
                                childAlreadyExists = true;
                                break;
                            }
                        }
                        if (!childAlreadyExists &&
                                ViewCompatHelper.impl.getTransitionName(child) != null) {
                            currentTargets.add(child);
                        }
                    }
                }
            }
        }
        // Both the set and the caller's targets list gain view, so the caller sees its list
        // changed.
        currentTargets.add(view);
        targets.add(view);
        addTargetsIfEmpty(transitionSet, targets);
    }

    @Override
    public final void addTarget(View view, Object transitionObject) {
        ((Transition) transitionObject).addTarget(view);
    }

    @Override
    public final void addTargetsIfEmpty(Object transitionObject, ArrayList<View> targets) {
        // Null transitions are ignored, and sets are descended child by child.
        Transition transition = (Transition) transitionObject;
        if (transition == null) {
            return;
        }
        if (transition instanceof TransitionSet) {
            TransitionSet transitionSet = (TransitionSet) transition;
            int count = transitionSet.getTransitionCount();
            for (int i = 0; i < count; i++) {
                Transition child = transitionSet.getTransitionAt(i);
                addTargetsIfEmpty(child, targets);
            }
        } else if (!hasTargets(transition)) {
            // An individual transition without id, name or type targets: if it has no
            // view targets either, add all of the given views
            List<View> currentTargets = transition.getTargets();
            if (currentTargets == null || currentTargets.isEmpty()) {
                int numViews = targets.size();
                for (int i = 0; i < numViews; i++) {
                    transition.addTarget(targets.get(i));
                }
            }
        }
    }

    @Override
    public final boolean isTransition(Object transitionObject) {
        return transitionObject instanceof Transition;
    }

    @Override
    public final void setEpicenterFromView(View view, Object transition) {
        // A null view leaves the epicenter unchanged. Otherwise the view's screen bounds, filled
        // in by getBoundsOnScreen, feed an EpicenterCallbackImpl.
        if (view != null) {
            Transition transitionImpl = (Transition) transition;
            Rect epicenter = new Rect();
            getBoundsOnScreen(view, epicenter);
            transitionImpl.setEpicenterCallback(new EpicenterCallbackImpl(epicenter));
        }
    }
}
