package com.melmenia.lib_base.data.model

/**
 * assets/conf.json: the channel (agent) code the app is built for.
 */
class ConfigModel {
    /**
     * Keeps this empty default when the JSON leaves agent out.
     */
    var agent: String = ""
}
