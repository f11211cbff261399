// Stand-in for an internal of the Media3 (ExoPlayer) library (renamed by the obfuscator), which can't be had here: plain.
package app.playback;

public final class EventHub {
    public static class Relay {
        public Owner owner;
    }

    public static class Owner {
        public LoadListener loadListener;
    }

    public interface LoadListener {
        void onLoad(Integer windowIndex, app.media.SourceInfo.PeriodId periodId, app.media.LoadInfo info, app.media.LoadData data);
    }
}
