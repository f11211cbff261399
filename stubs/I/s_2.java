// Stand-in for a Jetpack Compose internal (obfuscated name), which can't be had here: a lazy list's items.
package I;

public class s_2 {
    public int getItemCount() {
        return 0;
    }
}
