// Stand-in for a kotlin-reflect internal (renamed by the obfuscator): the delegated properties of the Java deprecation annotation descriptor, which can't be had here.
package app.descriptors;

import reflection.PropertyRef;

public final class DeprecationInfo {
    @SuppressWarnings("unchecked")
    public static final PropertyRef<Object>[] properties = new PropertyRef[0];
}
