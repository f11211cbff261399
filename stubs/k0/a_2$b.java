// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a draw context with its canvas, transform and size.
package k0;

public class a_2$b {
    public final Transform a = new Transform();
    private long size;

    public Canvas a() {
        return new Canvas();
    }

    public long e() {
        return size;
    }

    public void j(long size) {
        this.size = size;
    }

    public static class Canvas {
        public void i() {}

        public void e() {}
    }

    public static class Transform {
        public void b(float left, float top, float right, float bottom, int clipOp) {}
    }
}
