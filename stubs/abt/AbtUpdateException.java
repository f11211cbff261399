// Stand-in for an internal of Firebase A/B Testing (renamed), which can't be had here.
package abt;

public class AbtUpdateException extends Exception { }
