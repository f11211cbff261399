// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package app.ts;

import app.extractor.MediaExtractor;
import app.media.TimeOffsetAdjuster;
import app.subtitle.SubtitleDecoding;

public class TransportStreamExtractor implements MediaExtractor {
    public TransportStreamExtractor(int mode, SubtitleDecoding.Factory parserFactory, TimeOffsetAdjuster adjuster,
                                    PayloadReaders payloadReaders) { }
}
