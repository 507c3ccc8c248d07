/*
 * Classifies errors from RxJava network calls. unwrap strips RxJava's delivery wrappers first.
 * isRecoverableNetworkException then checks the unwrapped error against I/O and socket types, and
 * uses hasCause to walk its cause chain for DNS failures.
 */
package com.zenrilix.common.network

import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object NetworkExceptionUtil {
    fun unwrap(throwable: Throwable): Throwable {
        return if (throwable is UndeliverableException || throwable is OnErrorNotImplementedException) {
            // Falls back to the wrapper itself when it has no cause, so the result is never null.
            throwable.cause ?: throwable
        } else {
            throwable
        }
    }

    fun isDnsException(throwable: Throwable): Boolean {
        // Matches GaiException by class name, so the check compiles without referring to that
        // Android type.
        return hasCause(throwable) { cause ->
            cause is UnknownHostException || cause.javaClass.name == "android.system.GaiException"
        }
    }
    fun isRecoverableNetworkException(throwable: Throwable): Boolean {
        val target = unwrap(throwable)
        // The DNS check can still match a non-IOException whose cause chain holds a DNS failure.
        return target is IOException ||
            target is ConnectException ||
            target is SocketTimeoutException ||
            target is SocketException ||
            isDnsException(target)
    }

    /**
     * Tests the throwable itself, then each cause in turn; a null start returns false.
     */
    private fun hasCause(throwable: Throwable?, predicate: (Throwable) -> Boolean): Boolean {
        var current = throwable
        while (current != null) {
            if (predicate(current)) {
                return true
            }
            current = current.cause
        }
        return false
    }
}
