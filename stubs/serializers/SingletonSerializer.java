// Stand-in for a kotlinx.serialization internal (obfuscated name): the serializer of an object.
package serializers;

public class SingletonSerializer {}
