// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl.sdk;

public class l_2 {
    public interface d_2 {
        void a(Exception e);
    }
}
