// Stand-in for an internal of DivKit (renamed by the obfuscator), which can't be had here: plain.
package app.task;

public class BeaconSender {
    public Worker worker;
    public Object callback;

    public static class Worker {
        public kotlin.Lazy store;
    }

    public static class ItemStore {
        public android.database.sqlite.SQLiteOpenHelper openHelper;
        public final java.util.ArrayDeque<Object> queue = new java.util.ArrayDeque<>();

        public void onItemAdded() { }
    }
}
