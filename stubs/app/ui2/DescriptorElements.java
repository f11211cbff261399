// Stand-in for a kotlinx.serialization internal (obfuscated name): the element builder of an object's descriptor; adds nothing.
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import serializers.SingletonSerializer;

public final class DescriptorElements implements Function1<Object, Unit> {
    public DescriptorElements(SingletonSerializer serializer, int kind) {}

    @Override
    public Unit invoke(Object builder) {
        return Unit.INSTANCE;
    }
}
