// Stand-in for an internal of the Vungle ads SDK (obfuscated name), which can't be had here.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class e_2 {
    public static ObjectInputStream a(InputStream in) throws IOException {
        return new ObjectInputStream(in);
    }

    public interface a_2 {
        ObjectInputStream provideObjectInputStream(InputStream in) throws IOException;
    }
}
