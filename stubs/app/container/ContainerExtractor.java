// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package app.container;

import app.extractor.MediaExtractor;
import app.subtitle.SubtitleDecoding;

public class ContainerExtractor implements MediaExtractor {
    public ContainerExtractor(SubtitleDecoding.Factory subtitleFactory, int flags) { }
}
