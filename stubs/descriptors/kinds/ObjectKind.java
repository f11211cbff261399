// Stand-in for a kotlinx.serialization internal (obfuscated name): the object kind of a descriptor.
package descriptors.kinds;

public final class ObjectKind {
    public static final ObjectKind INSTANCE = new ObjectKind();
}
