// Stand-in for a kotlinx.coroutines internal (obfuscated name): a dispatcher type.
package Ne;

public class c_2 {}
