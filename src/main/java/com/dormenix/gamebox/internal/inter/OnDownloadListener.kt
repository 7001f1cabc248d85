package com.dormenix.gamebox.internal.inter

/**
 * Callbacks for a download's progress and result
 */
interface OnDownloadListener {
    /**
     * Called when download failed
     */
    fun onFail()

    /**
     * Called with the current download progress
     */
    fun onProgress(progress: Int)

    /**
     * Called when download success
     */
    fun onSuccess()
}
