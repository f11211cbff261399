// Stand-in for a kotlin-reflect override resolution internal (renamed by the obfuscator): the overriding utilities, which can't be had here.
package overrides;

import functions.ValueCallback;
import members.CallableMember;

public final class OverrideResolver {
    public static void inspect(CallableMember fakeOverride, ValueCallback callback) {
    }
}
