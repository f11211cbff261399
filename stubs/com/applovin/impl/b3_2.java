// Stand-in for an internal of the AppLovin ads SDK (obfuscated name), which can't be had here: does nothing.
package com.applovin.impl;

public class b3_2 { }
