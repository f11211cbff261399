// Stand-in for a Firebase internal (obfuscated name; Firebase is not in the build), which can't be had here: plain.
package com.google.firebase.datatransport;

import components.InstanceContainer;

public class TransportRegistrar {
    public static Object a(InstanceContainer container) { return null; }

    public static Object b(InstanceContainer container) { return null; }

    public static Object c(InstanceContainer container) { return null; }
}
