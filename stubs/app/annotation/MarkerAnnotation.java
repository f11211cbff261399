// Stand-in for a kotlin-reflect annotation internal (renamed by the obfuscator): a member-less annotation, which can't be had here.
package app.annotation;

public @interface MarkerAnnotation {
}
