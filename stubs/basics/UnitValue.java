// Stand-in for a kotlin-reflect override resolution internal (renamed by the obfuscator): Unit, which can't be had here.
package basics;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
