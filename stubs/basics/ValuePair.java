// Stand-in for a kotlin-reflect internal (renamed by the obfuscator): a pair of values, which can't be had here.
package basics;

public final class ValuePair<K, V> {
    public final K first;
    public final V second;

    public ValuePair(K first, V second) {
        this.first = first;
        this.second = second;
    }
}
