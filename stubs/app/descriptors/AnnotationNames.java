// Stand-in for a kotlin-reflect internal (renamed by the obfuscator): the names of Java annotation arguments, which can't be had here.
package app.descriptors;

import names.Name;

public final class AnnotationNames {
    public static final Name messageName = new Name();
}
