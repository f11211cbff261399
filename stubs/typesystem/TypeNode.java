// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a type, which can't be had here.
package typesystem;

public interface TypeNode {
}
