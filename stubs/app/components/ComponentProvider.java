// Stand-in for a Firebase internal (obfuscated name; Firebase is not in the build), which can't be had here: plain.
package app.components;

public interface ComponentProvider {
    Object provideInstance(ComponentLookup lookup);
}
