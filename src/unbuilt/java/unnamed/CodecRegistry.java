/*
 * Holds one shared codec per request and response pair. The fields start null, and volatile makes
 * a codec assigned on one thread visible to readers on other threads.
 */
package unnamed;

public final class CodecRegistry {
    public static volatile CallCodec<QueryRequest, QueryResponse> queryCodec;
    public static volatile CallCodec<LookupRequest, LookupResponse> lookupCodec;
    public static volatile CallCodec<CommitRequest, CommitResponse> commitCodec;
    public static volatile CallCodec<ListenRequest, ListenResponse> listenCodec;
    public static volatile CallCodec<WriteRequest, WriteResponse> writeCodec;
}
