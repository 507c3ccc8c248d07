package com.zenrilix.common.temp

/**
 * A failed request as the callers see it: [code] is the server's business code (or one of the
 * codes [ExceptionHandle] gives transport failures) and [errMsg] the text to show the user.
 */
class ResponseThrowable @JvmOverloads constructor(
    val code: Int,
    val errMsg: String,
    cause: Throwable? = null
) : Exception(errMsg, cause)
