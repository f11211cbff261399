// Stand-in for Media3's ExtractorInput under an obfuscated name (Media3 is not in the build): the reads the EBML readers call.
package input;

import java.io.IOException;

public interface RateBarDialog {
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readBytes(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
