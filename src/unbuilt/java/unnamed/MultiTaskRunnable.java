/*
 * Packs several small jobs into one Runnable. The integer id given at construction picks the job,
 * and the two stored objects are cast to the types that job needs. Ids 0 to 2 forward the objects
 * to helper methods. Any other id runs a network speed test: it downloads a payload, computes
 * megabits per second, writes the formatted result or "Failed" into one state holder, and then
 * sets the other holder to false. The casts are unchecked, so whoever constructs this must pair
 * each id with objects of the matching types.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.util.BackgroundQueue;
import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Locale;

import kotlinx.coroutines.channels.ProducerScope;

public final class MultiTaskRunnable implements Runnable {
    public final int taskId;
    public final Object field;
    public final Object data;

    public MultiTaskRunnable(int taskId, Object field, Object data) {
        this.taskId = taskId;
        this.field = field;
        this.data = data;
    }

    @Override
    public final void run() {
        // The fields are copied to locals once, and every branch reads from these copies.
        int taskId = this.taskId;
        Object data = this.data;
        Object field = this.field;
        switch (taskId) {
            case 0:
                ActivityScope.vdb((androidx.fragment.app.rd) field, (Runnable) data);
                return;
            case 1:
                BackgroundQueue.ulov((BackgroundQueue) field, (Runnable) data);
                return;
            case 2:
                RemoteConfigKt$configUpdates$1$registration$1.ulov((ProducerScope) field, (ConfigUpdate) data);
                return;
            // Every id other than 0, 1 and 2 lands here, including negative ids.
            default:
                MutableState speedResult = (MutableState) field;
                MutableState isTesting = (MutableState) data;
                // Null holders fail here, before any network work starts.
                Intrinsics.checkNotNullParameter(speedResult, "$speedResult$delegate");
                Intrinsics.checkNotNullParameter(isTesting, "$isTesting$delegate");

                // Download a fixed-size payload and report the measured throughput
                try {
                    // Timing starts before the connection opens, so connection setup counts toward
                    // the elapsed time.
                    long startTime = System.currentTimeMillis();
                    URLConnection connection = new URL("https://speed.cloudflare.com/__down?bytes=1000000")
                            .openConnection();
                    // Connect and read each wait at most 10000 ms. A timeout throws and is
                    // reported as "Failed".
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    InputStream inputStream = connection.getInputStream();
                    byte[] buffer = new byte[8192];
                    long totalBytes = 0L;
                    // The loop only counts bytes and drops the data itself. read returns -1 at end
                    // of stream.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        totalBytes += (long) read;
                    }
                    inputStream.close();
                    // Divides bits by elapsed seconds. For example, 1,000,000 bytes in 2000 ms
                    // gives 8,000,000 / 1e6 / 2.0 = 4.0 Mbps. An elapsed time of 0 ms divides by
                    // 0.0, which yields Infinity and does not throw.
                    double mbps = totalBytes * 8.0 / 1E06 / ((System.currentTimeMillis() - startTime) / 1000.0);
                    // Locale.US keeps the decimal separator a dot whatever the device locale,
                    // giving text such as "4.0 Mbps".
                    String result = String.format(Locale.US, "%.1f Mbps",
                            Arrays.copyOf(new Object[]{Double.valueOf(mbps)}, 1));
                    Intrinsics.checkNotNullExpressionValue(result, "format(...)");
                    speedResult.setValue(result);
                } catch (Exception e) {
                    speedResult.setValue("Failed");
                }
                // This runs after both the success and the failure path, so the testing flag is
                // cleared either way.
                isTesting.setValue(Boolean.FALSE);
                return;
        }
    }
}
