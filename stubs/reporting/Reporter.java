// Stand-in for a kotlin-reflect override resolution internal (renamed by the obfuscator): the fake override reporter, which can't be had here.
package reporting;

import members.CallableMember;

public interface Reporter {
    void report(CallableMember descriptor);
}
