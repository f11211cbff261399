// Stand-in for a Jetpack Compose internal (renamed by the obfuscator), which can't be had here: a node with a shape and its last outline.
package app.runtime;

public class ShapeNode {
    public i0.V_2 shape;
    public Object outline;
}
