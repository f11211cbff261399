// Stand-in for a Guava internal (renamed by the obfuscator), which can't be had here: plain.
package app.common;

public class CommonBase {
    public CommonBase(int unused) { }
}
