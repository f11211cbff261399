// Stand-in for a Jetpack Compose internal (renamed by the obfuscator), which can't be had here (misnamed by it): a node with a shape and its last outline.
package app.runtime;

public class MixerGlobals {
    public i0.V_2 measurePolicy;
    public Object layoutResult;
}
