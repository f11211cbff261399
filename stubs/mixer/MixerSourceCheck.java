// Stand-in for a Jetpack Compose internal (obfuscated name; written as mixer.MixerHolder, a name the app's own mixer
// holder has), which can't be had here: a check over a state source; answers false.
package mixer;

public final class MixerSourceCheck {
    public MixerSourceCheck(MixerSource source, int kind) {}

    public Object invoke() {
        return Boolean.FALSE;
    }
}
