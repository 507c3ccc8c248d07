/*
 * Binds each drug record to a list row. The row shows stock, labels, a prescription mark, prices
 * and an index or points figure. It also lets the user add the drug to common medicines, delete it
 * in edit mode, open its detail page, or adjust its price inline. Row actions reach callers
 * through the listener fields and setonShowBottomListener. Price editing starts at the
 * tvChangePrice click, which records mPosition; the edit box's watcher copies typed text into
 * cloudPrice; then either the IME action validates and reports it, or getData writes it into the
 * record. Two maps give each recycled edit box one text watcher and one keyboard listener.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter

import android.app.Activity
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.zenrilix.common.base.BaseAdapter
import com.zenrilix.common.base.BaseViewHolder
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.extensions.setLabels
import com.zenrilix.common.log.LogCUtils
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.common.storage.DoctorDao
import com.zenrilix.doctorapp.MyApplication
import com.zenrilix.doctorapp.R
import com.zenrilix.doctorapp.common.util.StringUtils
import com.zenrilix.doctorapp.databinding.ItemUsedDrugsBinding
import com.zenrilix.doctorapp.ui.webview.WebViewActivity
import com.zenrilix.doctorapp.util.InputFilterMinMax
import com.zenrilix.doctorapp.util.MoneyInputFilter
import com.zenrilix.doctorapp.util.SoftKeyBoardListener
import com.tencent.qcloud.tim.uikit.utils.ToastUtil

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Holds the caller's list directly, so getData's change to a record is seen in that same list.
 * Keyboard listeners are built from activity, while inflation and resources use the base adapter's
 * context.
 */
class UsedDrugsAdapter(
    private val activity: Activity,
    private val mData: MutableList<BasicResponse.Record>
) : BaseAdapter<BasicResponse.Record, ItemUsedDrugsBinding>(ItemUsedDrugsBinding::inflate, mData) {

    /**
     * Callback fired from a row whose drug is not yet among common medicines.
     */
    var onAddClickListener: OnAddClickListener? = null
    var onChangeClickListener: OnChangeClickListener? = null
    /**
     * Row index of the last tvChangePrice tap, set even when price adjustment is not enabled. It
     * starts at 0, so getData reads the first record until a tap happens.
     */
    private var mPosition = 0
    /**
     * Private, so setonShowBottomListener is the only way to assign it.
     */
    private var onShowButtonListener: OnShowButtonListener? = null
    var onDeleteClickListener: OnDeleteClickListener? = null
    /**
     * Reassigned on every bind, so it ends up pointing at the listener of the most recently bound
     * row.
     */
    private lateinit var softKeyBoardListener: SoftKeyBoardListener
    /**
     * Latest text typed into the focused price box of row mPosition. It stays empty until the user
     * types, and getData parses it.
     */
    private var cloudPrice: String
    /**
     * Keyed by the EditText instance so a recycled view can drop the watcher from its previous
     * bind before getting a new one.
     */
    private val priceWatchers = HashMap<EditText, TextWatcher>()
    private val keyboardListeners = HashMap<EditText, SoftKeyBoardListener>()

    init {
        // Stable ids require getItemId to return the same value for the same record across data
        // changes.
        setHasStableIds(true)
        cloudPrice = ""
    }

    /**
     * Uses specCode as a number when it parses, for example "12345" gives 12345. A non-numeric
     * code such as "A1" falls back to its string hash, widened to Long.
     */
    override fun getItemId(position: Int): Long {
        val specCode = mData[position].specCode
        try {
            return specCode.toLong()
        } catch (e: Exception) {
        }
        return specCode.hashCode().toLong()
    }

    /**
     * Resets every view state it touches on each bind, because holders are reused and would
     * otherwise keep the previous row's visibility and text.
     */
    override fun convert(holder: BaseViewHolder<ItemUsedDrugsBinding>,
                         item: BasicResponse.Record) {
        holder.binding.ivEditIcon.visibility = View.GONE
        holder.binding.ivDelete.visibility = View.GONE
        holder.binding.tvChangePrice.visibility = View.VISIBLE
        // Edit mode swaps the price-adjust button for the edit and delete icons, so ivDelete can
        // only be tapped here.
        if (item.isEdit) {
            holder.binding.ivEditIcon.visibility = View.VISIBLE
            holder.binding.ivDelete.visibility = View.VISIBLE
            holder.binding.tvChangePrice.visibility = View.GONE
        }
        // Stock 150 shows the "99+" text, 42 shows "剩余42件", and 1000 or more falls to the
        // plentiful-stock text. A value of 99 or less, including zero or a negative, is printed as
        // is.
        if (item.stock in 100..999) {
            holder.binding.tvNumber.text = "剩余99+"
        } else if (item.stock <= 99) {
            holder.binding.tvNumber.text = "剩余" + item.stock + "件"
        } else {
            holder.binding.tvNumber.text = "库存充足"
        }
        holder.binding.tvFlag2.visibility = View.GONE
        val insuranceFlag = item.insuranceFlag
        // A null chronicFlag counts as false.
        val chronicFlag = item.chronicFlag != null && item.chronicFlag!!
        val spuName = item.spuName
        LogCUtils.d(TAG, "spuName = $spuName insuranceFlag = $insuranceFlag chronicFlag = $chronicFlag")

        val showLabel = item.showLabel
        setLabels(context, holder.binding.tvName, holder.binding.tvFlag2,
            insuranceFlag, chronicFlag, showLabel, spuName)

        /**
         * 显示处方标识
         */
        holder.binding.tvRx.visibility = View.GONE
        if (item.rxFlag) {
            holder.binding.tvRx.visibility = View.VISIBLE
        }
        // Always two decimals with at least one integer digit, so 5 becomes "5.00" and 0.5 becomes
        // "0.50".
        val df = DecimalFormat("#####0.00")
        holder.binding.mvComponyPrice.text = "¥" + df.format(item.recomPrice)
        holder.binding.tvHas.visibility = View.VISIBLE
        holder.binding.tvIndex.visibility = View.VISIBLE
        // The 未开通 value of adjustIntervalPrice marks rows without price adjustment. It picks
        // between two layouts here and is checked again when filters are built, on keyboard show,
        // and on the adjust tap.
        if ("未开通" == item.adjustIntervalPrice) {
            // With no earnings text, the index is masked as "¥ **" and only the clinic price is
            // shown.
            if (StringUtils.isEmpty(item.earnings)) {
                holder.binding.tvNameInfo.text = "云诊价"
                holder.binding.tvIndex.text = "¥ **"
                holder.binding.llChangePrice.visibility = View.VISIBLE
                holder.binding.llComponyPrice.visibility = View.VISIBLE
                holder.binding.mvPrice.visibility = View.VISIBLE
                holder.binding.mvPrice.setMoneyText("" + item.clinicPrice)
                holder.binding.mvLeftPrice.visibility = View.GONE
                holder.binding.mvRightPrice.visibility = View.GONE
                holder.binding.tvCenter.text = "未开通"
                holder.binding.tvCenter.textSize = 14.0f
                holder.binding.tvHas.text = "积分"
            } else {
                holder.binding.tvNameInfo.text = "价格"
                holder.binding.mvLeftPrice.visibility = View.GONE
                holder.binding.mvRightPrice.visibility = View.GONE
                holder.binding.llComponyPrice.visibility = View.GONE
                holder.binding.llChangePrice.visibility = View.GONE
                holder.binding.mvPrice.visibility = View.VISIBLE

                /**
                 * 厂商限价
                 */
                holder.binding.tvCenter.text = "厂商限价"
                holder.binding.tvCenter.textSize = 14.0f
                // totalSum, actualSum and value feed no view here; tvIndex below comes from
                // commission alone.
                val totalSum = item.clinicPrice - item.lowPrice
                val actualSum = totalSum * item.commission.toDouble()
                val actualPriceCeil = BigDecimal(actualSum * 10)

                holder.binding.tvHas.text = "指数"
                val value = actualPriceCeil.setScale(2, BigDecimal.ROUND_DOWN).toDouble()
                val df1 = DecimalFormat("#####0.00")
                holder.binding.tvChangePrice.visibility = View.GONE
                holder.binding.mvPrice.setMoneyText("¥" + df1.format(item.clinicPrice))
                holder.binding.mvLeftPrice.setText("¥" + df1.format(item.lowPrice))
                holder.binding.mvRightPrice.setText("¥" + df1.format(item.highPrice))
                // For doctors whose record has sunshine set, the index label and value are hidden
                // but keep their space.
                if (DoctorDao.getDoctorData().sunshine) {
                    holder.binding.tvHas.visibility = View.INVISIBLE
                    holder.binding.tvIndex.visibility = View.INVISIBLE
                } else {
                    holder.binding.tvHas.visibility = View.VISIBLE
                    holder.binding.tvIndex.visibility = View.VISIBLE
                }
                // Commission shown as a percentage-like figure with up to two decimals: 0.125
                // becomes "12.5" and 0.2 becomes "20".
                val actualEarnings = item.commission.toFloat() * 100
                val decimalFormat1 = DecimalFormat("0.##")
                val actualEarnings1 = decimalFormat1.format(actualEarnings.toDouble())
                holder.binding.tvIndex.text = actualEarnings1
            }
        } else {
            holder.binding.tvNameInfo.text = "云诊价"
            holder.binding.mvLeftPrice.visibility = View.GONE
            holder.binding.mvRightPrice.visibility = View.VISIBLE
            holder.binding.mvPrice.visibility = View.VISIBLE
            holder.binding.tvCenter.text = "厂商限价"
            holder.binding.llComponyPrice.visibility = View.VISIBLE
            holder.binding.tvCenter.textSize = 14.0f
            // Index is ten times the commission share of the margin above lowPrice. For example,
            // clinic 30, low 25 and commission 0.2 give 5 × 0.2 = 1.0, which shows as 10.
            val totalSum = item.clinicPrice - item.lowPrice
            val actualSum = totalSum * item.commission.toDouble()
            val df1 = DecimalFormat("#####0.00")
            holder.binding.tvHas.text = "积分"
            holder.binding.mvPrice.setMoneyText("¥" + df1.format(item.clinicPrice))
            holder.binding.llChangePrice.visibility = View.VISIBLE
            holder.binding.mvRightPrice.setText("¥" + df1.format(item.highPrice))
            // toInt truncates toward zero, so 9.9 becomes 9. The following round of an integer
            // value changes nothing.
            val mIndex = (actualSum * 10).toInt()//10倍指数进行显示
            val mfinalIndex = Math.round(mIndex.toFloat())
            // Any index below 1, including zero or negative margins, is shown as 1.
            if (mfinalIndex < 1)
                holder.binding.tvIndex.text = "1" //不到1显示1
            else
                holder.binding.tvIndex.text = "" + Math.round(mIndex.toFloat())
            // A non-empty earnings text replaces the computed index.
            if (!StringUtils.isEmpty(item.earnings)) {
                LogUtils.d("-----Earnings = " + item.earnings)
                holder.binding.tvIndex.text = item.earnings
            }
        }
        if (item.addedOftenUseMedicine) {
            holder.binding.tvCyyButton.setTextColor(context.resources.getColor(R.color.color_8B8D8F))
            holder.binding.tvCyyButton
                .background = context.resources.getDrawable(R.drawable.used_drug_asjoin_bg)
            holder.binding.tvCyyButton.text = "已加入常用药"
            // An empty click handler replaces the add callback left by a previous bind of this
            // reused view.
            holder.binding.tvCyyButton.setOnClickListener { }
        } else {
            holder.binding.tvCyyButton.setTextColor(context.resources.getColor(R.color.color_BE6B6B))
            holder.binding.tvCyyButton
                .background = context.resources.getDrawable(R.drawable.used_drug_bg)
            holder.binding.tvCyyButton.text = "加入常用药"
            holder.binding.tvCyyButton.setOnClickListener {
                // Position is looked up at click time rather than captured at bind, so it reflects
                // later list changes.
                onAddClickListener?.onAddClick(item.platformCode, item.specCode,
                    getItemPosition(item))
            }
        }
        Glide.with(context).load(item.imgUrl).error(R.drawable.default_head)
            .into(holder.binding.ivImg)
        // Keeps input to two decimals and passes lowPrice and highPrice as its limits. Rows with
        // adjustment enabled also get an integer-range filter built from the same bounds.
        val moneyInputFilter = MoneyInputFilter()
        moneyInputFilter.setDecimalLength(2)
        moneyInputFilter.setMinValue(item.lowPrice)
        moneyInputFilter.setMaxValue(item.highPrice)
        val filters: Array<InputFilter>
        if ("未开通" == item.adjustIntervalPrice) {
            filters = arrayOf(moneyInputFilter)
        } else {
            filters = arrayOf(moneyInputFilter, InputFilterMinMax("" + item.lowPrice,
                "" + item.highPrice))
            holder.binding.mvPrice.visibility = View.VISIBLE
            holder.binding.llChangePrice.visibility = View.VISIBLE
        }
        // Filters are cleared before setText because InputFilters also apply to programmatic text.
        // The stored clinic price is therefore shown unfiltered, and the row's filters are
        // installed afterwards.
        holder.binding.etPrice.filters = arrayOf<InputFilter>()
        holder.binding.etPrice.setText("" + item.clinicPrice)
        // 将光标移至文字末尾
        holder.binding.etPrice.setSelection(holder.binding.etPrice.text.toString().length)
        holder.binding.etPrice.filters = filters
        // 编辑框的触摸事件
        holder.binding.etPrice.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                //让父类不拦截
                v.parent.requestDisallowInterceptTouchEvent(true)
            } else if (MotionEvent.ACTION_UP == event.action) {
                //让父类拦截
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves normal EditText handling in place. The intercept flags only
            // stop the scrolling parent from taking a drag that starts in the box.
            false
        }
        // Each edit box keeps one keyboard listener; binding replaces its callback, and the field
        // keeps the most recently bound one.
        softKeyBoardListener = keyboardListeners.getOrPut(holder.binding.etPrice) { SoftKeyBoardListener(activity) }
        softKeyBoardListener.setListener(object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) { // 键盘弹起
                // The bottom button is shown only for rows with adjustment enabled whose edit box
                // is currently visible.
                if ("未开通" != item.adjustIntervalPrice) {
                    if (holder.binding.etPrice.visibility == View.VISIBLE) {
                        if (onShowButtonListener != null) {
                            onShowButtonListener!!.onShowButton()
                        }
                    }
                }
            }

            // Any keyboard hide returns this row to display mode and hides the bottom button.
            override fun keyBoardHide(height: Int) { // 键盘隐藏
                holder.binding.tvNameInfo.visibility = View.VISIBLE
                holder.binding.llEtPrice.visibility = View.GONE
                holder.binding.tvInfoTips.visibility = View.INVISIBLE
                holder.binding.etPrice.visibility = View.GONE
                holder.binding.mvPrice.visibility = View.VISIBLE
                holder.binding.tvTips.visibility = View.GONE
                if (onShowButtonListener != null) {
                    onShowButtonListener!!.onHidButton()
                }
            }
        })

        /**
         * 调价
         */
        holder.binding.tvChangePrice.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                PageEventManager.getInstance()
                    .onEventMessage(PageEventConstants.PAGE_COMMON_MEDICATION, "调价")

                // Recorded before the enabled check, so tapping a disabled row still moves
                // mPosition there.
                mPosition = getItemPosition(item)
                if ("未开通" == item.adjustIntervalPrice) {
                    ToastUtil.toastShortMessage("您还没有开通自主调价功能")
                    return
                }
                holder.binding.llEtPrice.visibility = View.VISIBLE
                holder.binding.tvInfoTips.visibility = View.VISIBLE
                holder.binding.tvNameInfo.visibility = View.GONE
                holder.binding.etPrice.visibility = View.VISIBLE
                holder.binding.mvPrice.visibility = View.GONE
                holder.binding.etPrice.requestFocus()
                holder.binding.etPrice.isFocusable = true
                holder.binding.tvTips.visibility = View.GONE
                holder.binding.etPrice.isFocusableInTouchMode = true
                // The box is reset to the stored clinic price each time editing opens, discarding
                // earlier unsaved text.
                holder.binding.etPrice.setText("" + item.clinicPrice)
                holder.binding.etPrice
                    .setSelection(holder.binding.etPrice.text.toString().length)
                KeyboardUtils.showSoftInput(holder.binding.etPrice)
            }
        })
        /**
         * 调价确定按钮
         */
        holder.binding.etPrice.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
                holder.binding.tvTips.visibility = View.GONE
                // Hiding the keyboard also fires keyBoardHide above for this row.
                KeyboardUtils.hideSoftInput(v)
                // The entered price must be a number within lowPrice to highPrice inclusive;
                // otherwise the same range message is shown and the editor stays open.
                if (holder.binding.etPrice.text.toString().trim { it <= ' ' }.toDoubleOrNull() != null) {
                    if (holder.binding.etPrice.text.toString().trim { it <= ' ' }.toDouble() >= item.lowPrice) {
                        if (holder.binding.etPrice.text.toString().trim { it <= ' ' }.toDouble() <= item.highPrice) {
                            holder.binding.mvPrice.visibility = View.VISIBLE
                            holder.binding.etPrice.visibility = View.GONE
                            holder.binding.tvNameInfo.visibility = View.VISIBLE
                            holder.binding.llEtPrice.visibility = View.GONE
                            holder.binding.tvInfoTips.visibility = View.INVISIBLE
                            val df1 = DecimalFormat("#####0.00")
                            // This local shadows the field; the watcher, not this step, updates
                            // the field. Input "12.5" becomes "12.50" for both the display and
                            // onChangeClick.
                            val cloudPrice = df1.format(
                                holder.binding.etPrice.text.toString().trim { it <= ' ' }
                                .toDouble())
                            holder.binding.mvPrice.setMoneyText("¥$cloudPrice")

                            //执行调价
                            onChangeClickListener?.onChangeClick(cloudPrice, item.spuCode,
                                item.specCode, getItemPosition(item))
                        } else {
                            ToastUtil.toastShortMessage("云诊价只能设置在 " + item.lowPrice + "-" + item.highPrice + " 之间")
                        }
                    } else {
                        ToastUtil.toastShortMessage("云诊价只能设置在 " + item.lowPrice + "-" + item.highPrice + " 之间")
                    }
                } else {
                    ToastUtil.toastShortMessage("云诊价只能设置在 " + item.lowPrice + "-" + item.highPrice + " 之间")
                }
                return@OnEditorActionListener true
            }
            false
        })
        // Removing the previous watcher first keeps a recycled box from collecting watchers that
        // write stale rows' text.
        priceWatchers[holder.binding.etPrice]?.let { holder.binding.etPrice.removeTextChangedListener(it) }
        val priceWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Only the focused price box of row mPosition writes into this adapter-wide field.
                if (holder.binding.etPrice.hasFocus() && getItemPosition(item) == mPosition) {
                    cloudPrice = editable.toString()
                }
            }
        }
        holder.binding.etPrice.addTextChangedListener(priceWatcher)
        priceWatchers[holder.binding.etPrice] = priceWatcher
        /**
         * 【点击事件】点击其他部分-【药品详情】
         */
        holder.binding.llItem.setOnClickListener { v ->
            KeyboardUtils.hideSoftInput(v)
            // Builds the drug-detail page address from the app's home URL and the record's
            // spuCode.
            val drugDetailUrl = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu=" + item.spuCode
            context.startActivity(WebViewActivity.newIntent(context, drugDetailUrl, ""))
        }
        // ivDelete is visible only in edit mode, so this fires only for rows with isEdit set.
        holder.binding.ivDelete.setOnClickListener { v ->
            if (onDeleteClickListener != null) {
                onDeleteClickListener!!.onDeleteClick(item.specCode, getItemPosition(item))
            }
        }
    }

    /**
     * Writes the typed price into the record at mPosition and tags it with that position. If
     * cloudPrice is empty or not a number, parsing throws after the record is read, so the record
     * is returned with its price unchanged and position not set. If mPosition is out of range,
     * null is returned.
     */
    fun getData(): BasicResponse.Record? {
        var record: BasicResponse.Record? = null
        try {
            record = mData[mPosition]
            // This changes the record inside the adapter's list, not a copy.
            record.clinicPrice = cloudPrice.toDouble()
            record.position = mPosition
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return record
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, newValue: EditText?)
    }

    interface OnAddClickListener {
        fun onAddClick(platformCode: String, specCode: String, position: Int)
    }

    interface OnChangeClickListener {
        fun onChangeClick(clinicPrice: String, spuCode: String, specCode: String, position: Int)
    }

    /**
     * The lowercase "on" is part of the public name, so callers must use it exactly as written.
     */
    fun setonShowBottomListener(onShowButtonListener: OnShowButtonListener?) {
        this.onShowButtonListener = onShowButtonListener
    }

    /**
     * onShowButton runs when the keyboard opens for an adjustable row; onHidButton runs on every
     * keyboard hide.
     */
    interface OnShowButtonListener {
        fun onShowButton()
        fun onHidButton()
    }

    /**
     * Receives the record's specCode and its current position.
     */
    interface OnDeleteClickListener {
        fun onDeleteClick(specCode: String, position: Int)
    }

    companion object {
        private const val TAG = "UsedDrugsAdapter"
    }
}
