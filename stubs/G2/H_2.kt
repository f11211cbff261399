// Stand-in for an obfuscated library interface (renamed by the obfuscator), which can't be had here.
package G2

interface H_2
