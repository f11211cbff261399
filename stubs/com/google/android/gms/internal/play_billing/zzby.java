// Stand-in for an internal of Google Play services (obfuscated name), which can't be had here: plain.
// zzw gives the size of value as an unsigned varint (protobuf-lite sizing).
package com.google.android.gms.internal.play_billing;

public final class zzby {
    public static int zzw(int value) { return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6; }
}
