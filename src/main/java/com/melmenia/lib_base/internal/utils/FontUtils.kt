/*
 * Lazily loads five weights of one font family from the app's assets and keeps each Typeface in
 * its own field. The first call per weight reads the file, and later calls return the same object
 * whatever context is passed.
 */
package com.melmenia.lib_base.internal.utils

import android.content.Context
import android.graphics.Typeface

object FontUtils {
    private var regularFontType: Typeface? = null
    private var lightFontType: Typeface? = null
    private var mediumFontType: Typeface? = null
    private var heavyFontType: Typeface? = null
    private var extraLightFontType: Typeface? = null

    fun getRegularTypeFace(context: Context): Typeface? {

        if (regularFontType == null)
            // createFromAsset throws if the asset is missing, so the path must match the file name
            // under assets/fonts exactly, including spaces and case.
            regularFontType = Typeface.createFromAsset(context.assets, "fonts/PINGFANG REGULAR.TTF")

        return regularFontType
    }

    fun getLightTypeFace(context: Context) :Typeface? {

        if (lightFontType == null)
            lightFontType = Typeface.createFromAsset(context.assets, "fonts/PINGFANG LIGHT.TTF")

        return lightFontType
    }


    fun getMediumTypeFace(context: Context): Typeface? {
        if (mediumFontType == null) mediumFontType =
            Typeface.createFromAsset(context.assets, "fonts/PINGFANG MEDIUM.TTF")
        return mediumFontType
    }

    fun getHeavyTypeFace(context: Context): Typeface? {
        if (heavyFontType == null) heavyFontType =
            Typeface.createFromAsset(context.assets, "fonts/PINGFANG HEAVY.TTF")
        return heavyFontType
    }

    fun getExtraLightTypeFace(context: Context): Typeface? {
        if (extraLightFontType == null) extraLightFontType =
            Typeface.createFromAsset(context.assets, "fonts/PINGFANG EXTRALIGHT.TTF")
        return extraLightFontType
    }

}
