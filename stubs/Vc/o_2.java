// Stand-in for a Kotlin triple (obfuscated name).
package Vc;

public class o_2 {
    public Object b;
    public Object c;
}
