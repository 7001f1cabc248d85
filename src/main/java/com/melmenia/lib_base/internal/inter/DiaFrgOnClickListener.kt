/*
 * Two-callback contract: sure receives an optional value of any type, and cancel receives nothing.
 */
package com.melmenia.lib_base.internal.inter

interface DiaFrgOnClickListener {
    fun sure(param: Any?)

    fun cancel()
}
