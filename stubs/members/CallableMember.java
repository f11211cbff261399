// Stand-in for a kotlin-reflect override resolution internal (renamed by the obfuscator): a callable member descriptor, which can't be had here.
package members;

import java.util.Collection;

public interface CallableMember {
    Kind kind();

    void setOverriddenMembers(Collection<? extends CallableMember> overridden);

    enum Kind {
        FAKE_OVERRIDE
    }
}
