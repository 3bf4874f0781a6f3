/*
 * Result adapter that writes a MediaBrowserCompat.MediaItem into a Parcel and hands it to the
 * wrapped result sender. detach is forwarded to the wrapper's result.
 */
package unnamed;

import android.os.Parcel;
import android.support.v4.media.MediaBrowserCompat;

public final class MediaItemResultSender extends BrowserService.Result {
    public final BrowserService.ResultWrapper resultSender;

    public MediaItemResultSender(Object object, BrowserService.ResultWrapper resultWrapper) {
        super(object);
        this.resultSender = resultWrapper;
    }

    @Override
    public final void detach() {
        this.resultSender.result.detach();
    }

    @Override
    public final void sendResult(Object obj) {
        MediaBrowserCompat.MediaItem item = (MediaBrowserCompat.MediaItem) obj;
        // A null item is sent as a null Parcel rather than as an empty one.
        if (item == null) {
            this.resultSender.sendResult((Parcel) null);
            return;
        }
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        this.resultSender.sendResult(parcel);
    }
}
