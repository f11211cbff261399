package kotlin.reflect.descriptors;

import app.descriptors.AnnotationNames;
import app.descriptors.DeprecationInfo;

import basics.ValuePair;

import collections.MapFactory;

import functions.Action;

import names.Name;

import reflection.PropertyRef;

import values.StringValue;

/**
 * Supplies a one-entry map from the message name to the fixed text "Deprecated in Java".
 */
public final class DeprecatedInJavaProvider implements Action {
    public static final DeprecatedInJavaProvider INSTANCE = new DeprecatedInJavaProvider();

    @Override
    public final Object invoke() {
        PropertyRef<Object>[] properties = DeprecationInfo.properties;
        Name key = AnnotationNames.messageName;
        StringValue value = new StringValue("Deprecated in Java");
        return MapFactory.of(new ValuePair<>(key, value));
    }
}
