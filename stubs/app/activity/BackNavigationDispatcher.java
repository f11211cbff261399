// Stand-in for a library internal (renamed by the obfuscator), which can't be had here: plain.
package app.activity;

public class BackNavigationDispatcher { }
