// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: the Unit value its lambdas return.
package core;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
}
