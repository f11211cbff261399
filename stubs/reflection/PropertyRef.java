// Stand-in for a kotlin-reflect internal (renamed by the obfuscator): a property reference, which can't be had here.
package reflection;

public interface PropertyRef<T> {
}
