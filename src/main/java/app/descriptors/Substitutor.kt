/*
 * Applies a TypeSubstitutor to produce a declaration of type T, or null.
 */
package app.descriptors

import typesystem.TypeSubstitutor

public interface Substitutor<out T : Declaration> {
    public abstract fun substitute(substitutor: TypeSubstitutor): T?
}
