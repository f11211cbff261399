// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package seeking;

public class BisectionSeeker {
    public BisectionSeeker(TimeConverter converter, TimestampSeeker seeker, long durationUs, long dataStartPosition,
                           long dataEndPosition, long initialSampleRate, long averageBitrateBps, int bytesPerFrame) {
    }

    public interface TimeConverter {
        long toTargetTime(long timeUs);
    }

    public interface TimestampSeeker {
        SearchResult locate(PeekableInput input, long targetTimestamp) throws java.io.IOException;
    }

    public static final class SearchResult {
        public SearchResult(int type, long timestamp, long position) {
        }
    }
}
