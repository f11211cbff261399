// Stand-in for a library's lazily filled result set (an internal under a made-up name), which can't be had here:
// results stays null until ready; providers that come earlier wait in pending.
package app.lazy;

import java.util.ArrayList;
import java.util.List;

import app.provider.PendingResult;

public class ResultHolder {
    public List<Object> results;
    public final List<PendingResult> pending = new ArrayList<>();
}
