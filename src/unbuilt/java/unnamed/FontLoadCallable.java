/*
 * Runs one mi0.ulov call with the stored request, context, params and cookie. Any Throwable it
 * throws, Errors included, becomes a mi0.ulov result built with -3, so call() returns instead of
 * throwing.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable {
    public final int cookie;
    public final Context context;
    public final gi0 params;
    public final String request;

    public FontLoadCallable(String request, Context context, gi0 params, int cookie) {
        this.request = request;
        this.context = context;
        this.params = params;
        this.cookie = cookie;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        try {
            return mi0.ulov(this.request, this.context, this.params, this.cookie);
        } catch (Throwable e) {
            return new mi0.ulov(-3);
        }
    }
}
