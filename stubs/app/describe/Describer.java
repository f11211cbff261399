// Stand-in for a Guava internal (renamed by the obfuscator), which can't be had here: plain.
package app.describe;

public final class Describer {
    private final String className;
    public final ValueHolder head = new ValueHolder();
    public ValueHolder tail = head;

    public Describer(String className) { this.className = className; }

    public static final class ValueHolder {
        public Object value;
        public ValueHolder next;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder(className).append('{');
        String separator = "";
        for (ValueHolder h = head.next; h != null; h = h.next) {
            // Values print alone; Guava's ToStringHelper writes name=value pairs and expands
            // arrays.
            out.append(separator).append(h.value);
            separator = ", ";
        }
        return out.append('}').toString();
    }
}
