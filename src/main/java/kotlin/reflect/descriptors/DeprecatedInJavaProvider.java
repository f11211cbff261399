/*
 * Supplies, through invoke, a one-entry map that pairs the annotation's message name with the
 * string value "Deprecated in Java"; one shared INSTANCE serves all callers.
 */
package kotlin.reflect.descriptors;

import app.descriptors.AnnotationNames;

import basics.ValuePair;

import collections.MapFactory;

import functions.Action;

import names.Name;

import values.StringValue;

public final class DeprecatedInJavaProvider implements Action {
    public static final DeprecatedInJavaProvider INSTANCE = new DeprecatedInJavaProvider();

    @Override
    public final Object invoke() {
        Name key = AnnotationNames.messageName;
        StringValue value = new StringValue("Deprecated in Java");
        return MapFactory.of(new ValuePair<>(key, value));
    }
}
