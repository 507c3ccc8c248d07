package com.zenrilix.common.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrilix.common.SingleLiveEvent
import com.zenrilix.common.network.IBaseObjectResponse
import com.zenrilix.common.temp.ExceptionHandle
import com.zenrilix.common.temp.Message
import com.zenrilix.common.temp.ResponseThrowable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Base of the pages' view models. Requests run in [viewModelScope], so they stop when the view
 * model is cleared. The outcome of a request is one of three:
 * - success: the response's code is a success code and it carries data; the success callback gets
 *   the data;
 * - business error: any other code (999 included, the server's "signed in elsewhere"); the error
 *   callback gets a [ResponseThrowable] with that code and the server's message, and the page
 *   decides (a 999 is where the pages log the user out);
 * - network or parsing failure: mapped by [ExceptionHandle] to a [ResponseThrowable] with a code of
 *   its own.
 * The view model is also a lifecycle observer, added to its page's lifecycle by the base pages.
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    /** Events the base pages observe: loading overlay, toasts and messages. */
    val defUI: UIChange by lazy { UIChange() }

    /**
     * Runs [block] in the view model's scope on the main thread.
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        val uiBlock = LaunchUiBlock(block)
        return viewModelScope.launch { uiBlock(this) }
    }

    /**
     * Runs one request: [block] on the IO dispatcher, then [success] with the response's data or
     * [error] with the failure, both on the main thread, then [complete]. With [isShowDialog] the
     * page's loading overlay is shown before and dismissed after.
     *
     * Callers name the loading flag and the completion callback in several ways: [isShowLoading],
     * [loading] and [isShowProgressDialog] act as [isShowDialog] (any one set shows the overlay),
     * and [finallyBlock] runs after [complete].
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> IBaseObjectResponse<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = {},
        isShowDialog: Boolean = false,
        isShowLoading: Boolean = false,
        loading: Boolean = false,
        isShowProgressDialog: Boolean = false,
        finallyBlock: () -> Unit = {}
    ) {
        val showDialog = isShowDialog || isShowLoading || loading || isShowProgressDialog
        if (showDialog) defUI.showDialog.call()
        launchUI {
            handleException(
                { launchOnlyResultBlock(block) { response -> executeResponse(response, success) } },
                { launchOnlyResultError(it, error) },
                {
                    launchOnlyResultComplete(showDialog, this@BaseViewModel) {
                        complete()
                        finallyBlock()
                    }
                }
            )
        }
    }

    /**
     * [launchOnlyResult] with its callbacks named `dutyBlock`, `successBlock` and `errorBlock`.
     * A call passing three callbacks by position resolves here too; it behaves the same.
     */
    fun <T> launchOnlyResult(
        dutyBlock: suspend CoroutineScope.() -> IBaseObjectResponse<T>,
        successBlock: (T) -> Unit,
        errorBlock: (ResponseThrowable) -> Unit
    ) = launchOnlyResult(block = dutyBlock, success = successBlock, error = errorBlock)

    /**
     * Runs several requests, in parallel or one after another ([mode]), and hands [onSuccess] a
     * map from each request's key to its [RequestResult]. How a failed response is treated is
     * [failureStrategy]; a request that throws (network failure, or FAIL_FAST) ends the whole call
     * in [onError]. [onComplete] runs last in every case.
     */
    fun launchRequests(
        mode: RequestMode,
        failureStrategy: FailureStrategy,
        requests: Array<out Pair<String, suspend CoroutineScope.() -> IBaseObjectResponse<*>>>,
        onSuccess: (Map<String, RequestResult<Any?>>) -> Unit,
        onError: (ResponseThrowable) -> Unit = {},
        onComplete: () -> Unit = {},
        isShowDialog: Boolean = false
    ) {
        if (isShowDialog) defUI.showDialog.call()
        val errorHandler = LaunchRequestsErrorHandler(onError)
        val completion = LaunchRequestsCompletion(isShowDialog, this, onComplete)
        launchUI {
            try {
                this.launchRequests(onSuccess, mode, requests, failureStrategy)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorHandler(this, ExceptionHandle.handleException(e))
            } finally {
                completion(this)
            }
        }
    }

    /**
     * [launchRequests] for callers that name the result callback `onComplete` and read the map
     * with non-null result types.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchRequests(
        mode: RequestMode,
        failureStrategy: FailureStrategy,
        requests: Array<out Pair<String, suspend CoroutineScope.() -> IBaseObjectResponse<*>>>,
        onComplete: (Map<String, RequestResult<Any>>) -> Unit,
        onError: (ResponseThrowable) -> Unit = {}
    ) = launchRequests(
        mode = mode,
        failureStrategy = failureStrategy,
        requests = requests,
        onSuccess = { onComplete(it as Map<String, RequestResult<Any>>) },
        onError = onError
    )

    /** Lets subclasses write `response.isSuccess()`. */
    protected fun IBaseObjectResponse<*>.isSuccess(): Boolean = isSuccess

    /**
     * A success response hands its data to [success]; any other response becomes a
     * [ResponseThrowable] carrying its code and message.
     */
    private fun <T> executeResponse(response: IBaseObjectResponse<T>, success: (T) -> Unit) {
        if (response.isSuccess) {
            success(response.data())
        } else {
            throw ResponseThrowable(response.code(), response.msg())
        }
    }

    /**
     * Runs [block]; a failure goes to [error] as a [ResponseThrowable]; [complete] always runs.
     * Cancellation (the view model was cleared) is passed on, not reported as an error.
     */
    private suspend fun handleException(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                complete()
            }
        }
    }

    /** 请求模式 */
    enum class RequestMode {
        /** 并发执行 */
        PARALLEL,

        /** 顺序执行 */
        SEQUENTIAL
    }

    /** 失败处理策略 */
    enum class FailureStrategy {
        /** 快速失败：任一响应失败即结束整个请求 */
        FAIL_FAST,

        /** 忽略错误：失败请求的结果数据为空 */
        IGNORE_ERROR,

        /** 收集错误：失败请求的结果中记录错误 */
        COLLECT_ERROR
    }

    /** One request's outcome in [launchRequests]: its data, or the error that replaced it. */
    data class RequestResult<T>(
        val data: T? = null,
        val error: ResponseThrowable? = null
    )

    /** A page state a view model can publish for a multi-request load. */
    sealed class UiState<out T> {
        data class Success<T>(val data: T) : UiState<T>()
        data class Error(val error: ResponseThrowable) : UiState<Nothing>()
    }

    /** The events behind [defUI]. */
    inner class UIChange {
        val showDialog by lazy { SingleLiveEvent<Void?>() }
        val dismissDialog by lazy { SingleLiveEvent<Void?>() }
        val toastEvent by lazy { SingleLiveEvent<String>() }
        val msgEvent by lazy { SingleLiveEvent<Message>() }
    }
}

/** Lets the request helpers of this package write `response.isSuccess()`. */
internal fun IBaseObjectResponse<*>.isSuccess(): Boolean = isSuccess
