package com.zenrilix.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.temp.Message
import com.zenrilix.common.utils.InquiryCopyUtil
import java.lang.reflect.ParameterizedType

/**
 * Base of the MVVM fragments. The view model [VM] and binding [VB] are the type arguments of the
 * subclass. The binding is made in onCreateView; once the view exists the view model is made and
 * the setup hooks run in this order: [addObserve], [initData], [initViews], [loadData]. The view
 * model's `defUI` events drive [showLoading], [dismissLoading], toasts and [handleEvent] while the
 * view lives.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    protected val TAG: String by lazy { javaClass.simpleName }

    @get:JvmName("mBindingValue")
    lateinit var mBinding: VB
    lateinit var mContext: Context
    lateinit var mViewModel: VM

    fun getMBinding(): VB = mBinding

    fun isBindingInitialised(): Boolean = ::mBinding.isInitialized
    @get:JvmName("isBindingInitialisedValue")
    val isBindingInitialised: Boolean get() = ::mBinding.isInitialized

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = createViewBinding(inflater, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContext = requireContext()
        InquiryCopyUtil.applyToViewTree(mBinding.root)
        mViewModel = createViewModel()
        lifecycle.addObserver(mViewModel)
        registerDefUIChange()

        addObserve()
        initData()
        initViews()
        loadData()
    }

    private fun registerDefUIChange() {
        mViewModel.defUI.showDialog.observe(viewLifecycleOwner) { showLoading() }
        mViewModel.defUI.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        mViewModel.defUI.toastEvent.observe(viewLifecycleOwner) { ToastUtils.showShort(it) }
        mViewModel.defUI.msgEvent.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    /** The generic superclass holding [VM] and [VB]: the direct one, or one level up. */
    private fun typeArguments() =
        ((if (javaClass.genericSuperclass is ParameterizedType) javaClass.genericSuperclass
        else javaClass.superclass.genericSuperclass) as ParameterizedType).actualTypeArguments

    @Suppress("UNCHECKED_CAST")
    private fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB =
        (typeArguments()[1] as Class<VB>)
            .getDeclaredMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB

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
    open fun initData() {}

    /** 初始化界面 */
    open fun initViews() {}

    /** 加载数据 */
    open fun loadData() {}
}
