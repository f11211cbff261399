// Stand-in for a kotlinx.serialization internal (obfuscated name): a serial descriptor.
package descriptors;

public class Descriptor {}
