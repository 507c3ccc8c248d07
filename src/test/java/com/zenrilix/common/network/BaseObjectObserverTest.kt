/*
 * Feeds answers straight into the observers' onNext and onError and records which callback runs,
 * with which code and message.
 */
package com.zenrilix.common.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.ConnectException

/** How a service answer reaches the pages: success, business error, 999 (session over), network failure. */
class BaseObjectObserverTest {

    private val seen = mutableListOf<String>()
    private val observer = object : BaseObjectObserver<String>() {
        override fun onSuccess(data: String) { seen += "ok:$data" }
        override fun onFail(code: Int, msg: String) { seen += "fail:$code:$msg" }
    }

    /**
     * The session hook is static, so it is cleared after each test to keep one test's hook from
     * firing in another.
     */
    @After
    fun clearHook() { BaseObjectObserver.onSessionInvalid = null }

    @Test
    fun successAndBusinessErrors() {
        observer.onNext(BaseObjectResult("", 200, "data"))
        observer.onNext(BaseObjectResult("余额不足", 500, "x"))
        // A 200 answer with null data and a null message still counts as a failure, reported with
        // code 200 and an empty message.
        @Suppress("UNCHECKED_CAST")
        observer.onNext(BaseObjectResult<String?>(null, 200, null) as BaseObjectResult<String>)
        assertEquals(listOf("ok:data", "fail:500:余额不足", "fail:200:"), seen)
    }

    @Test
    fun listFailureWithoutMessage() {
        val listObserver = object : BaseListObserver<String>() {
            override fun onFail(code: Int, msg: String) { seen += "fail:$code:$msg" }
        }
        val type = object : TypeToken<BaseListResult<String>>() {}.type
        // Parsed from JSON with no message key, so the failure message must default to empty
        // rather than null.
        listObserver.onNext(Gson().fromJson<BaseListResult<String>>("{\"code\":500,\"data\":[]}", type))
        assertEquals(listOf("fail:500:"), seen)
    }

    @Test
    fun code999EndsTheSessionAndReachesNoCallback() {
        var ended = 0
        // Code 999 must call the hook once and must reach neither onSuccess nor onFail.
        BaseObjectObserver.onSessionInvalid = { ended++ }
        observer.onNext(BaseObjectResult("signed in elsewhere", BaseObjectObserver.CODE_LOGGED_OUT_ELSEWHERE, "x"))
        assertEquals(1, ended)
        assertTrue(seen.isEmpty())
    }

    @Test
    fun networkFailureGivesTheTip() {
        observer.onError(ConnectException("refused"))
        assertEquals(listOf("fail:1002:网络连接失败,请检查网络"), seen)
        // A network error must leave the session hook untouched.
        assertNull(BaseObjectObserver.onSessionInvalid)
    }
}
