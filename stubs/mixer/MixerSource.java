// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here (misnamed by it): a state source.
package mixer;

public class MixerSource {}
