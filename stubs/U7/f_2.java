// Stand-in for an internal of Firebase Remote Config (renamed), which can't be had here: does nothing.
package U7;

import java.util.ArrayList;

public class f_2 {
    public abt.ExperimentsUpdater a;
    public configcache.ConfigCache c;
    public rollouts.RolloutsPublisher j;

    public static ArrayList e(org.json.JSONArray array) throws org.json.JSONException {
        return new ArrayList();
    }
}
