// Stand-in for an internal of the AppLovin ads SDK, which can't be had here: does nothing.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
