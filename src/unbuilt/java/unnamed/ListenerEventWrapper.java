/*
 * Keeps two untyped values for two unrelated callbacks. As a ListenerSet event, it casts them to
 * EventTime and Player.Commands and forwards them, with the listener, to
 * DefaultAnalyticsCollector.fw. As a Task continuation, it casts them to GrpcCallProvider and jo1
 * and passes them, with the task, to GrpcCallProvider.klgyny. A use that doesn't match the stored
 * types fails with ClassCastException.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.remote.GrpcCallProvider;

public final class ListenerEventWrapper implements ListenerSet.Event, Continuation {
   public final Object eventTime;
   public final Object argument;

   public ListenerEventWrapper(Object eventTime, Object argument) {
      this.eventTime = eventTime;
      this.argument = argument;
   }

   @Override
   public final void invoke(Object listener) {
      DefaultAnalyticsCollector.fw((AnalyticsListener.EventTime)this.eventTime, (Player.Commands)this.argument, (AnalyticsListener)listener);
   }

   @Override
   public final Object then(Task task) {
      return GrpcCallProvider.klgyny((GrpcCallProvider)this.eventTime, (jo1)this.argument, task);
   }
}
