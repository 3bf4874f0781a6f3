/*
 * Holds a process-wide registered flag, plus lifecycle callbacks that hand each newly created
 * activity to the ActivityTracker singleton.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityRegistry {
    public static final AtomicBoolean registered = new AtomicBoolean(false);

    public static final class Callbacks extends ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            // A null activity fails here, before the tracker is touched.
            Intrinsics.checkNotNullParameter(activity, "activity");
            int flags = ActivityTracker.flags;
            ActivityTracker activityTracker = ActivityTracker.INSTANCE;
            activityTracker.register(activity);
        }
    }
}
