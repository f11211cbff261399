// Stand-in for a Firebase internal (obfuscated name; Firebase is not in the build), which can't be had here: plain.
package app.components;

import java.util.Set;

public interface ComponentLookup {
    Set setOf(ComponentKey key);
}
