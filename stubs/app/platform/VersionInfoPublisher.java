// Stand-in for a Firebase internal (obfuscated name; Firebase is not in the build), which can't be had here: plain.
package app.platform;

import java.util.Set;

public class VersionInfoPublisher {
    public VersionInfoPublisher(Set versions, VersionRegistry registry) { }
}
