/*
 * One class that serves several callback interfaces, with kind choosing the rule used by the
 * single-value isValid. Kind 5 accepts a Double from 0 to 1 inclusive, and every other kind
 * accepts a Long that is zero or more. The list form of isValid ignores kind and accepts any list
 * with at least one element. The class also holds small static helpers for a hashing step, parsing
 * a regex group, concatenating strings and building a JSON object from a key and value.
 */
package app.runtime;

import com.applovin.impl.h5_2;
import com.applovin.impl.y2_2;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ListValidator;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.serialization.ParsingContext;

import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONObject;

import yads.iv1;
import yads.mq0;
import yads.rq0;

public final class ConstraintValidator implements ValueValidator, ListValidator, s.a_2, i2.k.a_2, rq0 {
    public final int kind;

    public ConstraintValidator(int kind) {
        this.kind = kind;
    }

    public static int hashStep(int hash, int multiplier, long value) {
        // Computes (Long.hashCode(value) + hash) * multiplier; value=0, hash=2, multiplier=31 gives 62. Overflow wraps silently.
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static int parseGroup(Matcher matcher, int group, int radix) {
        // Parses the group in the radix; a null or non-numeric group throws NumberFormatException.
        return Integer.parseInt(matcher.group(group), radix);
    }

    /**
     * Builds str, then i in decimal, then str2, so concat(3, "a", "b") returns "a3b"; a null str
     * throws NullPointerException.
     */
    public static String concat(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Joins the five strings in argument order; a null first argument throws NullPointerException,
     * while later nulls are appended as the text "null".
     */
    public static String concat(String str, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        sb.append(str5);
        return sb.toString();
    }

    /**
     * The pair is written into a fresh object through the parser with the given context, and that
     * object is returned.
     */
    public static JSONObject generateJsonObject(ParsingContext env, String key, String value) {
        JSONObject obj = new JSONObject();
        JsonPropertyParser.write(env, obj, key, value);
        return obj;
    }

    @Override
    public Object apply(Object obj) {
        return y2_2.v((h5_2) obj);
    }

    @Override
    public mq0[] createExtractors_3() {
        return iv1.a();
    }

    @Override
    public void invoke(Object obj) {
        ((p2.b_2) obj).getClass();
    }

    @Override
    public boolean isValid(Object list) {
        // The casts are unchecked, so a value of the wrong boxed type, such as an Integer for a
        // Long kind, throws ClassCastException and a null value throws NullPointerException.
        switch (this.kind) {
            case 2:
                return ((Long) list).longValue() >= 0L;
            case 3:
                return ((Long) list).longValue() >= 0L;
            case 4:
                return ((Long) list).longValue() >= 0L;
            case 5: {
                double doubleValue = ((Double) list).doubleValue();
                // Both bounds are inclusive, so 0.0 and 1.0 pass, while NaN fails every comparison
                // and is rejected.
                return doubleValue >= 0.0d && doubleValue <= 1.0d;
            }
            case 6:
                return ((Long) list).longValue() >= 0L;
            default:
                return ((Long) list).longValue() >= 0L;
        }
    }

    /**
     * This constructor fixes kind at 13, so its instances use the default non-negative Long rule.
     */
    public ConstraintValidator(p2.b_2.a_2 eventTime, int i) {
        this.kind = 13;
    }

    @Override
    public boolean isValid(List list) {
        // An empty list is rejected and a null list throws NullPointerException.
        return list.size() >= 1;
    }
}
