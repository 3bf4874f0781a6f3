package unnamed;

/**
 * Describes a playable source by its stream, a live flag and its metadata.
 */
public interface PlaybackSource {
    StreamInfo getStream();

    boolean isLive();

    StreamMetadata getMetadata();
}
