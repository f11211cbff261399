// Stand-in for a Firebase internal (obfuscated name; Firebase is not in the build), which can't be had here: plain.
package app.components;

public class ComponentKey {
    public final Class type;

    private ComponentKey(Class type) {
        this.type = type;
    }

    public static ComponentKey of(Class type) { return new ComponentKey(type); }
}
