// Stand-in for a Jetpack Compose internal (renamed by the obfuscator), which can't be had here: a node that reads a factory from a composition local.
package app.runtime;

public class FactoryConsumerNode {
    public ValueFactory factory;
    public Object product;
}
