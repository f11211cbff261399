// Stand-in for an internal of the Yandex mobile ads SDK (obfuscated name), which can't be had here: does nothing.
package yads;

public class zn0 {
    public void a(co0 value) { }
    public void a(me2 value, dw0 callback) { }
    public void c(me2 value) { }
    public static void i(ce2 target, me2 value) { }
    public static void g(ce2 target, me2 value) { }
    public static void d(ce2 target, me2 value) { }
    public static void h(ce2 target, me2 value) { }
}
