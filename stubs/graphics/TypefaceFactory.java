// Stand-in for AndroidX core's TypefaceCompat under an obfuscated name: holds the factory the font loader uses.
package graphics;

public final class TypefaceFactory {
    public static final TypefaceFactoryImpl impl = new TypefaceFactoryImpl();
}
