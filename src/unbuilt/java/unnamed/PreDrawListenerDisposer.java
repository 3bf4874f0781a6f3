/*
 * Acts as a one-argument callback that detaches a stored pre-draw listener when invoked with a
 * Throwable. It prefers the ViewTreeObserver captured at construction. If that observer is no
 * longer alive, it falls back to the observer of the view that viewSource currently returns.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * 移除添加的 {@link ViewTreeObserver.OnPreDrawListener}
 */
public final class PreDrawListenerDisposer extends Lambda implements UnaryFunction {

    public final ViewSource<Object> viewSource;
    public final ViewTreeObserver observer;
    public final PreDrawListener listener;

    public PreDrawListenerDisposer(ViewSource viewSource, ViewTreeObserver observer, PreDrawListener listener) {
        super(1);
        this.viewSource = viewSource;
        this.observer = observer;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable cause = (Throwable) o;
        ViewTreeObserver observer = this.observer;
        boolean alive = observer.isAlive();
        PreDrawListener listener = this.listener;
        // A ViewTreeObserver that is not alive throws when used, so a dead observer is swapped for
        // the view's current one.
        if (alive) {
            observer.removeOnPreDrawListener(listener);
        } else {
            viewSource.getView().getViewTreeObserver().removeOnPreDrawListener(listener);
        }
        return Unit.INSTANCE;
    }
}
