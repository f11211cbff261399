// Stand-in for an obfuscated library internal (config factory): the config holder, which can't be had here.
package p4

class i_2 {
    class a_2
}
