// Stand-in for a kotlin-reflect type checker internal (renamed by the obfuscator): the default type-check dispatcher.
package config.registry;

public class Dispatcher {
}
