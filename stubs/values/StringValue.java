// Stand-in for a kotlin-reflect internal (renamed by the obfuscator): a string constant value, which can't be had here.
package values;

public final class StringValue {
    /**
     * The value is dropped in this stub, unlike kotlin-reflect's StringValue, which keeps it as
     * its constant value.
     */
    public StringValue(String value) {
    }
}
