// Stand-in for an internal of Google Play services (obfuscated name), which can't be had here: plain.
// zzA gives the size of value as an unsigned varint (protobuf-lite sizing).
package com.google.android.gms.internal.ads;

public final class zziaw {
    public static int zzA(int value) { return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6; }
}
