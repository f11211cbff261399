// Stand-in for an internal of Firebase (renamed by the obfuscator), which can't be had here: plain.
package components;

public interface ComponentContainer { }
