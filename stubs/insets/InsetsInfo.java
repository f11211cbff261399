// Stand-in for another library's internal (renamed by the obfuscator into a made-up package), which can't be had here: plain.
package insets;

public class InsetsInfo { }
