/*
 * Abstract source of per-request metadata: an implementation gets request info and an executor,
 * and reports back through the callback with headers on success or a status on failure.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class RequestMetadataProvider {
    @Deprecated
    public void thisUsesUnstableApi() {
    }

    public abstract void applyRequestMetadata(RequestInfo requestInfo, Executor executor, MetadataCallback callback);

    public abstract static class MetadataCallback {
        public MetadataCallback() {
        }

        public abstract void onSuccess(RequestHeaders headers);

        public abstract void onFailure(CallStatus status);
    }

    public abstract static class RequestInfo {
        public RequestInfo() {
        }
    }
}
