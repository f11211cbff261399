// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a projection variance, which can't be had here.
package typesystem;

public enum Variance {
    OUT_VARIANCE
}
