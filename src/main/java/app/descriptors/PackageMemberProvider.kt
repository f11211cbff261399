/*
 * Lets a provider append a package's members into a given list and report whether the package
 * exists.
 */
package app.descriptors

import names.FqName
import java.util.ArrayList

interface PackageMemberProvider : PackageProvider {
    fun collectPackageMembers(fqName: FqName, cacheFile: ArrayList<Any?>)

    fun hasPackage(fqName: FqName): Boolean
}
