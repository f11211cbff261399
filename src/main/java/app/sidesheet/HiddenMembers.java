/*
 * Reads, writes and calls members by name through reflection. It searches the target's own class
 * first and then each superclass, so the nearest match wins and a same-named member higher up is
 * never reached. Access checks are lifted with setAccessible, and checked reflection errors become
 * IllegalStateException. An unchecked exception thrown by a called method passes through as
 * itself.
 */
package app.sidesheet;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reaches, by name, the library members that the shipped build used directly and that the served
 * libraries keep private or package-private (Material's SideSheetBehavior, its settling tracker and
 * sheet delegate; Media3's DashMediaSource; Compose's AndroidComposeView; kotlinx.serialization's
 * generated descriptor).
 */
public final class HiddenMembers {
    public static Object get(Object target, String name) {
        try {
            return field(target, name).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void set(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Calls the method of that name and argument count, declared on the target's class or a superclass. */
    public static Object call(Object target, String name, Object... args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                // Matches on name and argument count only, not on types. Among overloads of equal
                // arity, the first one getDeclaredMethods returns is used, and that order is
                // unspecified.
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    try {
                        m.setAccessible(true);
                        // Arguments go to invoke as given. A type mismatch raises
                        // IllegalArgumentException, which is not caught here and escapes
                        // unwrapped.
                        return m.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                        if (e.getCause() instanceof Error) throw (Error) e.getCause();
                        throw new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("No method " + name + " on " + target.getClass());
    }

    private static Field field(Object target, String name) {
        // Each class without the field is skipped and the search moves up; reaching the top
        // without a match throws.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalStateException("No field " + name + " on " + target.getClass());
    }
}
