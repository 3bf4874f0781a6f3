/*
 * Turns a drag on an anchor view into touches for a popup. A move outside the view's bounds plus
 * slop, or a press held to the long-press delay, calls showPopup; from then on onTouch converts
 * each event into the popup content's coordinates and hands it to forwardTouch. Subclasses supply
 * the popup and the show step, while onTouch, the two posted runnables and the detach callback
 * share the forwarding flag and pointer id. Forwarding ends on up or cancel, when the content
 * refuses an event, or when the popup is gone.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class ForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Pointer id recorded on down and used to find that pointer in later events; set to -1 on
     * detach.
     */
    public int activePointerId;
    public boolean forwarding;
    public DisallowInterceptRunnable disallowInterceptRunnable;
    public LongPressRunnable longPressRunnable;
    public final int longPressTimeout;
    public final float touchSlop;
    public final int tapTimeout;
    /**
     * Scratch buffer for screen locations, reused for both views in one event so no array is
     * allocated per touch.
     */
    public final int[] tmpLocation = new int[2];
    public final View view;

    /**
     * Posted after the tap timeout on down, so parents stop intercepting once a press has lasted
     * that long.
     */
    public final class DisallowInterceptRunnable implements Runnable {
        @Override // java.lang.Runnable
        public final void run() {
            ViewParent parent = ForwardingListener.this.view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    public final class LongPressRunnable implements Runnable {
        @Override // java.lang.Runnable
        public final void run() {
            ForwardingListener listener = ForwardingListener.this;
            listener.cancelCallbacks();
            View view = listener.view;
            // The popup is shown only if the view is enabled and not long-clickable at that
            // moment; the constructor sets long-clickable to true.
            if (view.isEnabled() && !view.isLongClickable() && listener.showPopup()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                long uptimeMillis = SystemClock.uptimeMillis();
                // Action 3 is ACTION_CANCEL; sending it makes the view end its own handling of the
                // press before forwarding starts.
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                view.onTouchEvent(obtain);
                obtain.recycle();
                listener.forwarding = true;
            }
        }
    }

    public ForwardingListener(View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        int tapTimeout = ViewConfiguration.getTapTimeout();
        this.tapTimeout = tapTimeout;
        // E.g. a 400 ms long-press timeout and a 100 ms tap timeout give (400 + 100) / 2 = 250 ms,
        // in integer division.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        boolean wasForwarding = this.forwarding;
        View view = this.view;
        boolean nowForwarding;
        if (wasForwarding) {
            DismissibleDialog popup = getPopup();
            if (popup != null && popup.isShowing()) {
                AnchorView contentView = popup.getContentView();
                if (contentView != null && contentView.isShown()) {
                    // The copy is shifted by the view's screen position, then back by the
                    // content's, so a point (10, 10) in a view at (100, 200) with content at (50,
                    // 400) becomes (60, -190).
                    MotionEvent obtainNoHistory = MotionEvent.obtainNoHistory(event);
                    int[] iArr = this.tmpLocation;
                    view.getLocationOnScreen(iArr);
                    obtainNoHistory.offsetLocation(iArr[0], iArr[1]);
                    contentView.getLocationOnScreen(iArr);
                    obtainNoHistory.offsetLocation(-iArr[0], -iArr[1]);
                    boolean forwardTouch = contentView.forwardTouch(obtainNoHistory, this.activePointerId);
                    obtainNoHistory.recycle();
                    int actionMasked = event.getActionMasked();
                    // Actions 1 and 3 are up and cancel, so forwarding stops once the gesture ends
                    // even if the content accepted the event.
                    if (forwardTouch && actionMasked != 1 && actionMasked != 3) {
                        this.forwarding = true;
                        return true;
                    }
                }
            }
            // Reached when the popup or its content is not showing or the event ended forwarding;
            // the base dismissPopup returns true, so forwarding stops unless a subclass returns
            // false.
            nowForwarding = !dismissPopup();
        } else {
            nowForwarding = false;
            if (view.isEnabled()) {
                int actionMasked2 = event.getActionMasked();
                if (actionMasked2 == 0) {
                    this.activePointerId = event.getPointerId(0);
                    if (this.disallowInterceptRunnable == null) {
                        this.disallowInterceptRunnable = new DisallowInterceptRunnable();
                    }
                    view.postDelayed(this.disallowInterceptRunnable, this.tapTimeout);
                    if (this.longPressRunnable == null) {
                        this.longPressRunnable = new LongPressRunnable();
                    }
                    view.postDelayed(this.longPressRunnable, this.longPressTimeout);
                } else if (actionMasked2 == 1) {
                    cancelCallbacks();
                } else if (actionMasked2 == 2) {
                    int pointerIndex = event.findPointerIndex(this.activePointerId);
                    // A negative index means the recorded pointer is not in this event, so the
                    // move is ignored.
                    if (pointerIndex >= 0) {
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        // E.g. with width 100 and slop 8, x from -8 up to but not including 108
                        // counts as inside.
                        float f = this.touchSlop;
                        // Leaving the view's bounds (with slop) starts forwarding to the popup.
                        if (!(x >= -f) || !(y >= -f) || !(x < (view.getRight() - view.getLeft()) + f) || !(y < (view.getBottom() - view.getTop()) + f)) {
                            cancelCallbacks();
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                            if (showPopup()) {
                                nowForwarding = true;
                            }
                        }
                    }
                } else if (actionMasked2 == 3) {
                    cancelCallbacks();
                }
            }
            // True only when showPopup succeeded during this move event.
            if (nowForwarding) {
                long uptimeMillis = SystemClock.uptimeMillis();
                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                view.onTouchEvent(obtain);
                obtain.recycle();
            }
        }
        this.forwarding = nowForwarding;
        // Returning true when forwarding was on before also consumes the event that ends
        // forwarding.
        return nowForwarding || wasForwarding;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View v) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View v) {
        this.forwarding = false;
        this.activePointerId = -1;
        DisallowInterceptRunnable disallowInterceptRunnable = this.disallowInterceptRunnable;
        if (disallowInterceptRunnable != null) {
            this.view.removeCallbacks(disallowInterceptRunnable);
        }
    }

    public abstract DismissibleDialog getPopup();

    /**
     * The null checks cover a view that has not yet had a down event.
     */
    public final void cancelCallbacks() {
        LongPressRunnable longPressRunnable = this.longPressRunnable;
        View view = this.view;
        if (longPressRunnable != null) {
            view.removeCallbacks(longPressRunnable);
        }
        DisallowInterceptRunnable disallowInterceptRunnable = this.disallowInterceptRunnable;
        if (disallowInterceptRunnable != null) {
            view.removeCallbacks(disallowInterceptRunnable);
        }
    }

    public boolean dismissPopup() {
        DismissibleDialog popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    public abstract boolean showPopup();
}
