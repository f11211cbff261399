/*
 * Rebuilds the components a ComponentRegistrar returns, in their original order. A component whose
 * field `a` is non-null is copied with all its other fields kept, but with a new `j_2` factory
 * that takes `a` and the original component. A component with a null `a` is passed through
 * unchanged.
 */
package app.components;

import V5.j_2;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistryProcessor {
    public final List<Component<?>> processComponents(ComponentRegistrar registrar) {
        List<Component<?>> processed = new ArrayList<>();
        for (Component<?> component : registrar.getComponents()) {
            Component<?> processedComponent = component;
            String componentName = component.a;
            if (componentName != null) {
                j_2 factory = new j_2(3, componentName, component);
                processedComponent = new Component<>(
                        componentName,
                        component.b,
                        component.c,
                        component.d,
                        component.e,
                        factory,
                        component.g
                );
            }
            processed.add(processedComponent);
        }
        return processed;
    }
}
