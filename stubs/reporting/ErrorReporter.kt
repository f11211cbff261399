// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a supertype loop reporter, which can't be had here.
package reporting

interface ErrorReporter
