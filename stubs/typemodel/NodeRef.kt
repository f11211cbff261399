// Stand-in for a type-constructor marker of a Kotlin type-system library internal (kotlin-reflect),
// which cannot be had here.
package typemodel

interface NodeRef
