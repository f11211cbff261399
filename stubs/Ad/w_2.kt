// Stand-in for a kotlin-reflect type internal (renamed by the obfuscator): a callable descriptor, which can't be had here.
package Ad

interface w_2 {
    val typeParameters: List<h0_2>
}
