/*
 * Runs one of two deferred tasks chosen by kind, and casts the three untyped slots differently for
 * each. Kind 0 loads emoji font metadata: it resolves a config from the loader, gives the executor
 * to the metadata loader under its lock, then starts loading with a callback that wraps the result
 * callback and the executor. Any other kind passes a DRM event dispatcher, a listener and an
 * exception to a static dispatch method.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import java.util.concurrent.ThreadPoolExecutor;

public final class EmojiInitRunnable implements Runnable {
    /**
     * 0 selects the emoji path; every other value selects the DRM path.
     */
    public final int kind;
    public final Object initializer;
    public final Object callback;
    public final Object executor;

    public EmojiInitRunnable(Object initializer, Object callback, Object executor, int kind) {
        this.kind = kind;
        this.initializer = initializer;
        this.callback = callback;
        this.executor = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                EmojiCompatInitializer.klgyny loader = (EmojiCompatInitializer.klgyny) this.initializer;
                androidx.emoji2.text.vdok.jvegm loaderCallback = (androidx.emoji2.text.vdok.jvegm) this.callback;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.executor;
                // Throws NullPointerException before the try if the loader slot is null, so that
                // case never reaches the callback.
                loader.getClass();
                try {
                    androidx.emoji2.text.vdok.klgyny config = androidx.emoji2.text.ulov.ulov(loader.ulov);
                    // A null config is turned into an exception, so the catch below reports it
                    // through the callback.
                    if (config != null) {
                        androidx.emoji2.text.dwc.vdb metadataLoader = (androidx.emoji2.text.dwc.vdb) config.ulov;
                        // The executor is assigned while holding the metadata loader's lock
                        // object.
                        synchronized (metadataLoader.vdok) {
                            metadataLoader.lls = threadPoolExecutor;
                        }
                        config.ulov.ulov(new androidx.emoji2.text.obltqeai(loaderCallback, threadPoolExecutor));
                    } else {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable throwable) {
                    // On any failure the callback receives the error, and then the executor is
                    // shut down.
                    loaderCallback.ulov(throwable);
                    threadPoolExecutor.shutdown();
                }
                return;
            default:
                DrmSessionEventListener.EventDispatcher.klgyny((DrmSessionEventListener.EventDispatcher) this.initializer,
                        (DrmSessionEventListener) this.callback, (Exception) this.executor);
                return;
        }
    }
}
