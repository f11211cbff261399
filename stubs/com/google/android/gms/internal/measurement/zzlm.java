// Stand-in for an internal of Google Play services (obfuscated name), which can't be had here: plain.
// zzz gives the size of value as an unsigned varint (protobuf-lite sizing).
package com.google.android.gms.internal.measurement;

public final class zzlm {
    public static int zzz(int value) { return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6; }
}
