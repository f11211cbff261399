// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.mediation.adapter;

public interface MaxAdapter {
    enum InitializationStatus { INITIALIZED_SUCCESS, INITIALIZED_FAILURE, INITIALIZING, DOES_NOT_APPLY }

    interface OnCompletionListener {
        void onCompletion(InitializationStatus status, String message);
    }
}
