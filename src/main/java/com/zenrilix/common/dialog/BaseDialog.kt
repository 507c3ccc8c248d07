/*
 * Base for view-bound dialogs: each constructor inflates the binding named by the subclass's type
 * argument, installs it as content, stretches the window to the display width with a transparent
 * background, then calls initData. initViews runs later, when the window is attached, so click
 * handlers placed there see fully constructed subclass fields. Because initData runs inside this
 * constructor, a subclass override executes before the subclass's own constructor properties and
 * init blocks are assigned.
 */
package com.zenrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.utils.InquiryCopyUtil
import java.lang.reflect.ParameterizedType

open class BaseDialog<VB : ViewBinding> : Dialog{
    constructor(context: Context, style: Int) : super(context, style) {
        val layoutInflater = getLayoutInflater()
        mBinding = initViewBinding(layoutInflater)
        mContext = context
        setContentView(mBinding.root)
        InquiryCopyUtil.applyToViewTree(mBinding.root)
        init()
        initData()
    }

    /**
     * Only this constructor sets onBasicInterface; dialogs built with the two-argument one must
     * never read it, or the lateinit access throws.
     */
    constructor(context: Context, style: Int, callBack: OnBasicInterface) : super(context, style) {
        val layoutInflater = getLayoutInflater()
        mBinding = initViewBinding(layoutInflater)
        mContext = context
        onBasicInterface= callBack
        setContentView(mBinding.root)
        InquiryCopyUtil.applyToViewTree(mBinding.root)
        init()
        initData()
    }
    /**视图绑定*/
    lateinit var mBinding: VB

    lateinit var mContext: Context

    lateinit var onBasicInterface:OnBasicInterface
    override fun onAttachedToWindow() {
        initViews()
    }

    open fun initViews(){}

    open fun initData(){}

    private fun init() {
        val dialogWindow = this.window!!
        val dm = DisplayMetrics()
        dialogWindow.windowManager.defaultDisplay.getMetrics(dm)
        dialogWindow.setLayout(dm.widthPixels, dialogWindow.attributes.height)
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    // Inflates the binding class given as this dialog's type argument via its static inflate method
    private fun initViewBinding(inflater: LayoutInflater): VB {
        // A direct subclass such as DeleteDialog finds the binding type on its own superclass; one
        // more level of subclassing falls back to the grandparent's declaration.
        val type = if (javaClass.genericSuperclass is ParameterizedType) this.javaClass.genericSuperclass
        else javaClass.superclass.genericSuperclass
        val cls =
            (type as ParameterizedType).actualTypeArguments[0] as Class<VB>
        return cls
            .getDeclaredMethod("inflate", LayoutInflater::class.java)
            .invoke(null, inflater) as VB
    }

    fun setGravity(g:Int) {
        val dialogWindow = this.window!!
        dialogWindow.setGravity(g)
    }
    fun setAnim(anim:Int) {
        val dialogWindow = this.window!!
        dialogWindow.setWindowAnimations(anim)
    }
}
