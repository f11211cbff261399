// Stand-in for a dependency-injection internal (a library internal under a made-up name), which can't be had here.
package components;

public class InstanceContainer { }
