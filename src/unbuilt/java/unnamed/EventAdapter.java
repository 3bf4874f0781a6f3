/*
 * Two-field adapter that serves as both a media3 ListenerSet event and a Firestore Supplier. What
 * target and payload must hold depends on which interface method is called.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.model.mutation.MutationBatchResult;
import com.google.firebase.firestore.util.Supplier;

public final class EventAdapter implements ListenerSet.Event, Supplier{
    public final Object target;
    public final Object payload;
    public EventAdapter(Object target,Object payload){
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object get(){
      // As a Supplier, target must be a LocalStore and payload a MutationBatchResult, or the casts
      // throw ClassCastException.
      return LocalStore.rd((LocalStore)this.target, (MutationBatchResult)this.payload);
    }

    @Override  // androidx.media3.common.util.ListenerSet$Event
    public final void invoke(Object obj){
        // As a listener event, target must be an AnalyticsListener.EventTime and payload a
        // MediaLoadData; each listener given to invoke is passed along with them.
        DefaultAnalyticsCollector.lls((AnalyticsListener.EventTime)this.target,(MediaLoadData)this.payload,(AnalyticsListener)obj);
    }
}
