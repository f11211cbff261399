// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package formats;

import app.extractor.MediaExtractor;

public class FormatExtractor implements MediaExtractor { }
