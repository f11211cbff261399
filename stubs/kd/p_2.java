// Stand-in for an obfuscated library internal (kd.p_2), which can't be had here.
package kd;

public class p_2 {
}
