// Stand-in for an analytics event type of the PremiumHelper library (renamed by the obfuscator), which can't be had here.
package analytics;

public class TrackedEvent {}
