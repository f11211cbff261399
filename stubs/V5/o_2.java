// Stand-in for a Firebase internal (obfuscated name; Firebase is not in the build), which can't be had here: plain.
package V5;

import android.database.Cursor;

public class o_2 {
    public interface a_2 {
        Object apply(Object value);
    }

    public static Object x(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
