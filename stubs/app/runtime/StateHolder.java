// Stand-in for a Jetpack Compose internal (renamed by the obfuscator), which can't be had here: a state holder.
package app.runtime;

public class StateHolder {}
