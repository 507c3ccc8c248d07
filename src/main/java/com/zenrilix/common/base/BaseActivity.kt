package com.zenrilix.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.temp.Message
import com.zenrilix.common.utils.InquiryCopyUtil
import java.lang.reflect.ParameterizedType

/**
 * Base of the MVVM pages. The page's view model [VM] and binding [VB] are the type arguments of
 * the subclass; both are made in onCreate, then the setup hooks run in this order: [addObserve],
 * [initData], [initViews] (with the saved state, or without), [loadData]. The view model's
 * `defUI` events drive [showLoading], [dismissLoading], toasts and [handleEvent].
 *
 * Kotlin subclasses read [mBinding], [mViewModel] and [context] as properties or through
 * [getMBinding], [getMViewModel] and [getContext]; Java subclasses read the fields.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    protected val TAG: String by lazy { javaClass.simpleName }

    @get:JvmName("mBindingValue")
    lateinit var mBinding: VB

    @get:JvmName("mViewModelValue")
    lateinit var mViewModel: VM

    @get:JvmName("contextValue")
    lateinit var context: Context

    fun getMBinding(): VB = mBinding

    fun getMViewModel(): VM = mViewModel

    fun getContext(): Context = context

    fun isBindingInitialised(): Boolean = ::mBinding.isInitialized

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        mBinding = createViewBinding(layoutInflater)
        setContentView(mBinding.root)
        InquiryCopyUtil.applyToViewTree(mBinding.root)
        mViewModel = createViewModel()
        lifecycle.addObserver(mViewModel)
        registerDefUIChange()

        addObserve()
        initData()
        initViews(savedInstanceState)
        loadData()
    }

    private fun registerDefUIChange() {
        mViewModel.defUI.showDialog.observe(this) { showLoading() }
        mViewModel.defUI.dismissDialog.observe(this) { dismissLoading() }
        mViewModel.defUI.toastEvent.observe(this) { ToastUtils.showShort(it) }
        mViewModel.defUI.msgEvent.observe(this) { handleEvent(it) }
    }

    /** The generic superclass holding [VM] and [VB]: the direct one, or one level up. */
    private fun typeArguments() =
        ((if (javaClass.genericSuperclass is ParameterizedType) javaClass.genericSuperclass
        else javaClass.superclass.genericSuperclass) as ParameterizedType).actualTypeArguments

    @Suppress("UNCHECKED_CAST")
    private fun createViewBinding(inflater: LayoutInflater): VB =
        (typeArguments()[1] as Class<VB>)
            .getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM =
        ViewModelProvider(this)[typeArguments()[0] as Class<VM>]

    /** 处理事件 */
    open fun handleEvent(msg: Message) {}

    /** 显示加载浮层 */
    open fun showLoading() {}

    /** 关闭加载浮层 */
    open fun dismissLoading() {}

    /** 页面事件监听的方法，一般用于ViewModel层转到View层的事件注册 */
    open fun addObserve() {}

    /** 页面数据初始化方法 */
    protected open fun initData() {}

    /**
     * 初始化界面, for pages that need the saved state; by default it calls [initViews].
     */
    protected open fun initViews(savedInstanceState: Bundle?) {
        initViews()
    }

    /** 初始化界面 */
    protected open fun initViews() {}

    /** 加载数据 */
    protected open fun loadData() {}
}
