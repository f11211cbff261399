// Stand-in for a kotlin-reflect override resolution internal (renamed by the obfuscator): the override strategy base, which can't be had here.
package base;

import java.util.Collection;
import members.CallableMember;

public abstract class StrategyBase {
    public StrategyBase(int kind) {
    }

    public abstract void setOverriddenDescriptors(CallableMember member, Collection<? extends CallableMember> overridden);

    public abstract void addFakeOverride(CallableMember fakeOverride);

    public abstract void conflict(CallableMember fromSuper, CallableMember fromCurrent);
}
