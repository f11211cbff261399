// Stand-in for a Guava internal (renamed by the obfuscator), which can't be had here: plain.
package app.future;

public interface AsyncFuture extends java.util.concurrent.Future { }
