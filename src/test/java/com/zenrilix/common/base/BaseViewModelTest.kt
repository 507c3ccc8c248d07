/*
 * Checks how BaseViewModel sorts request results. launchOnlyResult sends a 200 answer's data to
 * success, a non-200 answer's code and message to error, and a thrown exception to error with a
 * mapped code, calling complete each time. launchRequests either gathers each request's data or
 * error into a map or stops at the first failure. Results arrive asynchronously, so each call is
 * followed by await before the next one starts.
 */
package com.zenrilix.common.base

import android.os.Looper
import com.zenrilix.common.network.BaseObjectResult
import com.zenrilix.common.temp.ResponseThrowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.SocketTimeoutException

/** The request machinery every page's view model uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BaseViewModelTest {

    private val vm = BaseViewModel()
    private val seen = mutableListOf<String>()

    /**
     * Waits until `more` new entries are recorded, idling the Robolectric main looper every 5 ms
     * so posted callbacks run. It gives up after 5 s (5_000_000_000 ns) and leaves the assertion
     * to report what arrived.
     */
    private fun await(more: Int) {
        val count = seen.size + more
        val end = System.nanoTime() + 5_000_000_000
        while (seen.size < count && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun run(answer: suspend () -> BaseObjectResult<String>) {
        vm.launchOnlyResult(
            block = { answer() },
            success = { seen += "ok:$it" },
            error = { seen += "error:${it.code}:${it.message}" },
            complete = { seen += "done" })
        // Each call records two entries: one from success or error, then one from complete.
        await(2)
    }

    @Test
    fun launchOnlyResultSortsAnswers() {
        run { BaseObjectResult("", 200, "patients") }
        run { BaseObjectResult("处方已作废", 4001, "") }
        run { throw SocketTimeoutException() }
        // A timeout is expected to reach error as code 1006, with the text from the view model's
        // exception mapping.
        assertEquals(listOf("ok:patients", "done", "error:4001:处方已作废", "done",
            "error:1006:网络连接超时,请稍后重试", "done"), seen)
    }

    @Test
    fun launchRequestsCollectsErrorsOrFailsFast() {
        val requests = arrayOf<Pair<String, suspend kotlinx.coroutines.CoroutineScope.() -> com.zenrilix.common.network.IBaseObjectResponse<*>>>(
            "info" to { BaseObjectResult("", 200, "doctor") },
            "count" to { BaseObjectResult("无权限", 403, 0) })
        // With COLLECT_ERROR the failing request does not stop onSuccess. Its map entry carries an
        // error with the answer's code 403, while the other entry carries data.
        vm.launchRequests(BaseViewModel.RequestMode.PARALLEL, BaseViewModel.FailureStrategy.COLLECT_ERROR, requests,
            onSuccess = { seen += "info=${it["info"]?.data} count=${it["count"]?.error?.code}" })
        await(1)
        // FAIL_FAST must call onError with the failing request's code and must never call
        // onSuccess. In SEQUENTIAL mode, count runs after info succeeds.
        vm.launchRequests(BaseViewModel.RequestMode.SEQUENTIAL, BaseViewModel.FailureStrategy.FAIL_FAST, requests,
            onSuccess = { seen += "unexpected" }, onError = { e: ResponseThrowable -> seen += "failed:${e.code}" })
        await(1)
        assertEquals(listOf("info=doctor count=403", "failed:403"), seen)
    }
}
