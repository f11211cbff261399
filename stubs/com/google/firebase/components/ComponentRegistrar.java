// Stand-in for Firebase's ComponentRegistrar (Firebase is not in the build), which can't be had here.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
