// Stand-in for a library internal (renamed by the obfuscator), which can't be had here: plain.
package app.results;

public class Result { }
