/*
 * Draws its text with the typeface from FontUtils.getRegularTypeFace, whichever of the four
 * constructors the inflater or code calls.
 */
package com.melmenia.lib_base.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.melmenia.lib_base.internal.utils.FontUtils

class RegularTextView : TextView {
    constructor(context: Context) : super(context) {
        setDefaultFont(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setDefaultFont(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setDefaultFont(context)
    }

    /**
     * Exists only from API 21, where TextView added the constructor that also takes a default
     * style resource.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        setDefaultFont(context)
    }

    /**
     * Runs at the end of every constructor, after super has applied XML attributes and styles, so
     * this typeface overrides any set there.
     */
    private fun setDefaultFont(context: Context) {
        typeface = FontUtils.getRegularTypeFace(context)
    }
}
