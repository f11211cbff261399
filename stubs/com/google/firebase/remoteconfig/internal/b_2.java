// Stand-in for an internal of Firebase Remote Config (renamed), which can't be had here: does nothing.
package com.google.firebase.remoteconfig.internal;

public class b_2 {
    public org.json.JSONArray d;
}
