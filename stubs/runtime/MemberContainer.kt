// Stand-in for a kotlin-reflect runtime internal (renamed by the obfuscator): the member container, which can't be had here.
package runtime

class MemberContainer {
    enum class Belonging {
        DECLARED
    }
}
