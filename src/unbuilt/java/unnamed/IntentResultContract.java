/*
 * Uses the caller's Intent as the launch Intent, and wraps the returned result code and data
 * Intent into an ActivityResult.
 */
package unnamed;

import android.content.Intent;

public final class IntentResultContract extends ResultContract {
    @Override
    public final Object parseResult(int i, Intent intent) {
        return new ActivityResult(i, intent);
    }

    @Override
    public final Intent createIntent(ResourceHolder context, Object input) {
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }
}
