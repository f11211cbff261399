// Stand-in for a kotlin-reflect descriptor internal (renamed by the obfuscator): a package fragment provider, which can't be had here.
package app.descriptors

import names.FqName

interface PackageProvider {
    fun getPackageMembers(fqName: FqName): Collection<Any?>
}
