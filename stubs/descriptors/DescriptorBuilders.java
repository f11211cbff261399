// Stand-in for a kotlinx.serialization internal (obfuscated name): builds a serial descriptor.
package descriptors;

import app.ui2.DescriptorElements;
import descriptors.kinds.ObjectKind;

public final class DescriptorBuilders {
    public static Descriptor build(String serialName, ObjectKind kind, Descriptor[] typeParameters, DescriptorElements elements) {
        // All arguments are ignored here; kotlinx.serialization's builder keeps the serial name,
        // kind and elements in the descriptor it returns.
        return new Descriptor();
    }
}
