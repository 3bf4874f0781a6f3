/*
 * Declares callback registration and request creation from context, data, options and components,
 * plus a nested start and finish callback.
 */
package unnamed;

public interface MessageCodec extends MessageLite<Object> {
    void registerCallback(CallbackListener callback);

    Request createRequest(RequestContext<?, ?> context, RequestData requestData, RequestOptions options, RequestComponent[] components);

    public static interface Callback {
        void onStarted();
        void onFinished();
    }
}
