// Stand-in for an internal of Firebase Cloud Messaging (obfuscated names; Firebase is not in the build), which can't be had here: does nothing.
package app.component;

public class FactoryKey { }
