// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a map.
package w;

import java.util.LinkedHashMap;

public class z_2 extends LinkedHashMap<Object, Object> {}
