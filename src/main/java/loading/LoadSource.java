package loading;

/**
 * A source of media that loads ahead of the playback position.
 */
public interface LoadSource {
    long getMinLoadStartPosition();

    long getMinNextLoadPosition();

    /**
     * True when this call made loading progress, false when nothing was done.
     */
    boolean continueLoading(long positionUs);

    void seekToPosition(long positionUs);
}
