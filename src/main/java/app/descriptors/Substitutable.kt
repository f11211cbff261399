/*
 * Callable member that exposes its original and a form substituted by a TypeSubstitutor.
 */
package app.descriptors

import typesystem.TypeSubstitutor

interface Substitutable : CallableMember {
    fun getOriginal(): Substitutable

    fun substitute(substitutor: TypeSubstitutor): Substitutable
}
