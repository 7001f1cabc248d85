/*
 * Shows a short toast with the given text on the given context.
 */
package com.melmenia.lib_base.internal.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    fun showShort(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
