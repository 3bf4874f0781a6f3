/*
 * A ManagedChannel that also implements Instrumented. Among its members, newCall is the one that
 * builds a call: it wraps the method descriptor and call options in a ClientCallImpl. zoeukd
 * always reports LoadStatus.IDLE.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class OobChannel extends ManagedChannel implements Instrumented<Object> {
    static {
        Logger.getLogger(OobChannel.class.getName());
    }

    @Override
    public final ManagedChannel shutdown() {
        Status.UNAVAILABLE.withDescription("OobChannel.shutdown() called");
        throw null;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        throw null;
    }

    @Override
    public final InternalLogId getLogId() {
        return null;
    }

    @Override
    public final <RequestT, ResponseT> ClientCall<RequestT, ResponseT> newCall(MethodDescriptor<RequestT, ResponseT> methodDescriptor, CallOptions callOptions) {
        ClientCallImpl<RequestT, ResponseT> clientCallImpl;
        // The executor from the call options is passed through as is, so a null executor stays
        // null; the last three constructor arguments are always null.
        clientCallImpl = new ClientCallImpl<>(methodDescriptor, callOptions.executor == null ? null : callOptions.executor, callOptions, null, null, null);
        return clientCallImpl;
    }

    @Override
    public final ManagedChannel shutdownNow() {
        Status.UNAVAILABLE.withDescription("OobChannel.shutdownNow() called");
        throw null;
    }

    @Override
    public final String toString() {
        ChannelNames.describe(this);
        throw null;
    }

    @Override
    public final String authority() {
        return null;
    }

    @Override
    public final LoadStatus zoeukd() {
        // This status is constant and does not depend on any state of the channel.
        return LoadStatus.IDLE;
    }
}
