// Stand-in for an internal of Firebase Remote Config (renamed), which can't be had here: does nothing.
package rolloutsstate;

public class RolloutsSnapshot { }
