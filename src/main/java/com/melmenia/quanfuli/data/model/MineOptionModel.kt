/*
 * Holds one option row's label, icon resource, business value and an isLast flag that defaults to
 * false.
 */
package com.melmenia.quanfuli.data.model

data class MineOptionModel(
    var name: String,
    var icon: Int,
    var business: Int,
    var isLast: Boolean = false,
)
