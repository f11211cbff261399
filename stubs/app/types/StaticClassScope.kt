// Stand-in for a kotlin-reflect Java class loading internal (renamed by the obfuscator): a Java class's static member scope, which can't be had here.
package app.types

import scopes.MemberScope

interface StaticClassScope : MemberScope
