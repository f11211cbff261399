// Stand-in for Media3's ExtractorInput (Media3 is not in the build): the reads the EBML readers call.
package input;

import java.io.IOException;

public interface ExtractorInput {
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void readBytes(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
