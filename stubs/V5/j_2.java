// Stand-in for a Firebase internal (obfuscated name; Firebase is not in the build): a component factory wrapped under a name.
package V5;

import com.google.firebase.components.Component;

public final class j_2 {
    public j_2(int kind, String name, Component<?> component) {}
}
