/*
 * Computes two values once, when the class loads. One is whether the platform API level is 27 or
 * higher. The other is an accessible reflective handle to View's computeFitSystemWindows(Rect,
 * Rect), which stays null when the lookup throws NoSuchMethodException.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

public final class WindowInsetsCompatHelper {
    public static final Method computeFitSystemWindowsMethod;
    public static final boolean isAtLeastApi27;

    static {
        boolean z;
        if (Build.VERSION.SDK_INT >= 27) {
            z = true;
        } else {
            z = false;
        }
        isAtLeastApi27 = z;
        // Hidden View method, looked up by reflection.
        Method method = null;
        try {
            method = View.class.getDeclaredMethod("computeFitSystemWindows", new Class[]{Rect.class, Rect.class});
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
        } catch (NoSuchMethodException unused) {
        }
        // The method is assigned once, after the try, so that the final field receives null when
        // the lookup fails instead of being assigned on two paths.
        computeFitSystemWindowsMethod = method;
    }

    public static boolean isFitSystemWindowsApplied(View view) {
        WeakHashMap weakHashMap = ViewCompatHelper.holders;
        return ((ViewCompatHelper.Impl) null).getFitSystemWindowsState(view) == 1;
    }
}
