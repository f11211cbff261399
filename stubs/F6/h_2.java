// Stand-in for an obfuscated Guava internal (Preconditions), not in the build: checks the range as checkPositionIndexes does.
package F6;

public class h_2 {
    public static void g(int start, int end, int size) {
        if (start < 0 || end < start || end > size) throw new IndexOutOfBoundsException(start + ", " + end + ", " + size);
    }
}
