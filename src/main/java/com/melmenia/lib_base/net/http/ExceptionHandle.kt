package com.melmenia.lib_base.net.http

/**
 * 请求异常handle
 */

class ExceptionHandle
