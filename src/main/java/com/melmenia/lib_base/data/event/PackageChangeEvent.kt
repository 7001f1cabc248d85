/*
 * Mutable event pairing a package name with an Int code that starts at -1.
 */
package com.melmenia.lib_base.data.event

class PackageChangeEvent {
    var packageName: String = ""
    var code: Int = -1
}
