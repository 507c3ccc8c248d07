/*
 * Base fragment that builds its view binding and view model by reflection from its two type
 * arguments, then runs a fixed set-up sequence the first time a view is created. onCreateView
 * inflates the binding. onViewCreated creates the view model, hooks it to the lifecycle, wires the
 * shared loading, toast and message events, and calls the subclass hooks in order. The isFirst
 * flag ties these steps together: while it is true, a new binding is inflated and full set-up
 * runs; once lazyLoadData has run through onVisible, it turns false and the existing binding is
 * reused.
 */
package com.zenrilix.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.zenrilix.common.temp.Message
import com.zenrilix.common.utils.InquiryCopyUtil
import java.lang.reflect.ParameterizedType

abstract class BaseNavFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    protected val TAG by lazy { javaClass.simpleName }

    lateinit var mBinding: VB
    lateinit var mContext: Context
    lateinit var mViewModel: VM

    //只在首次创建视图前为true
    private var isFirst: Boolean = true

    /**
     * Lets callers check before touching mBinding, since reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    fun isBindingInitialised(): Boolean = ::mBinding.isInitialized

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // After the first lazy load, the previously inflated binding is returned again, so a
        // recreated fragment view reuses the same view objects.
        if (isFirst) mBinding = createViewBinding(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The whole setup block runs only while isFirst is true; once lazyLoadData has run, a
        // later view creation re-registers the default UI observers and calls init again.
        if (isFirst) {
            super.onViewCreated(view, savedInstanceState)
            mContext = requireContext()
            mViewModel = createViewModel()
            InquiryCopyUtil.applyToViewTree(mBinding.root)

            // Registering the view model as an observer of the fragment lifecycle means
            // BaseViewModel receives this fragment's lifecycle events.
            lifecycle.addObserver(mViewModel)
            registerDefUIChange()

            init()
            addObserve()
            initData()
            initViews()
            loadData()
            onVisible()
        } else {
            // 视图已创建过，重新注册默认UI观察者并执行init
            registerDefUIChange()
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    private fun registerDefUIChange() {
        // These observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed; that is why the else branch above must register them again.
        mViewModel.defUI.showDialog.observe(viewLifecycleOwner) { showLoading() }
        mViewModel.defUI.dismissDialog.observe(viewLifecycleOwner) { dismissLoading() }
        mViewModel.defUI.toastEvent.observe(viewLifecycleOwner) { ToastUtils.showShort(it) }
        mViewModel.defUI.msgEvent.observe(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun onVisible() {
        // Passes only while the lifecycle reports STARTED. In AndroidX that is the state during
        // onResume, while at onViewCreated it is still CREATED, so the first lazy load normally
        // happens from onResume. Clearing isFirst afterwards keeps it from running twice.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            isFirst = false
        }
    }

    private fun createViewBinding(inflater: LayoutInflater?): VB = try {
        // Uses the direct superclass's type arguments, or the grandparent's if the direct one is
        // not parameterized; index 1 is VB. That class must have a static inflate(LayoutInflater),
        // as generated bindings do.
        val genericClass = (if (javaClass.genericSuperclass is ParameterizedType) javaClass.genericSuperclass
        else javaClass.superclass.genericSuperclass) as ParameterizedType
        (genericClass.actualTypeArguments[1] as Class<VB>)
            .getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
    } catch (e: Throwable) {
        throw e
    }

    private fun createViewModel(): VM = run {
        val genericClass = (if (javaClass.genericSuperclass is ParameterizedType) javaClass.genericSuperclass
        else javaClass.superclass.genericSuperclass) as ParameterizedType
        (genericClass.actualTypeArguments[0] as? Class<VM>) ?: BaseViewModel::class.java
    }.let {
        // With isShareVM true, the model lives in the activity's store, so every fragment of that
        // activity asking for the same class gets one shared instance.
        val viewModelStore = if (isShareVM()) requireActivity().viewModelStore else this.viewModelStore
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[it] as VM
    }

    /**
     * 是否共享ViewModel
     */
    open fun isShareVM(): Boolean = false

    /**
     * 处理事件
     */
    open fun handleEvent(msg: Message) {}

    open fun init() {}

    /**
     * 显示加载浮层
     */
    open fun showLoading() {}

    /**
     * 关闭加载浮层
     */
    open fun dismissLoading() {}

    /**
     * 页面数据初始化方法
     */
    open fun initData() {}

    /**
     * 页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
     */
    open fun addObserve() {}

    /**
     * 懒加载
     */
    open fun lazyLoadData() {}

    /**
     * 加载数据
     */
    open fun loadData() {}

    /**
     * 初始化界面观察者的监听
     */
    open fun initViews() {}
}
