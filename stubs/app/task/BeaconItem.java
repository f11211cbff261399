// Stand-in for an internal of DivKit (renamed by the obfuscator), which can't be had here: plain.
package app.task;

public class BeaconItem {
    public static class Stored extends BeaconItem {
        public Stored(android.net.Uri url, java.util.Map headers, org.json.JSONObject payload, long addTimestamp, long rowId) { }
    }
}
