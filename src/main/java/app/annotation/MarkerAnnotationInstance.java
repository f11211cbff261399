/*
 * A shared instance of MarkerAnnotation whose equals, hashCode and toString follow the rules for
 * annotations that have no members.
 */
package app.annotation;

import java.lang.annotation.Annotation;

public final class MarkerAnnotationInstance implements MarkerAnnotation {
    public static final MarkerAnnotationInstance INSTANCE = new MarkerAnnotationInstance();

    @Override
    public final Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        // With no members to compare, any MarkerAnnotation is equal, and a member-hash sum of 0
        // matches.
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "@" + MarkerAnnotation.class.getName() + "()";
    }
}
