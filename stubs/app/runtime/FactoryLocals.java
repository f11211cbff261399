// Stand-in for a Jetpack Compose internal (renamed by the obfuscator), which can't be had here: the factory's composition local.
package app.runtime;

public final class FactoryLocals {
    public static final P.E_2 factoryLocal = new P.E_2();
}
