/*
 * Lets the user search for a hospital and returns the choice to the calling screen. Each edit to
 * the search field stores the text in keyWord and, if it is not empty, calls getHospitalData,
 * which requests a matching hospital list. The response handler drops replies for an outdated
 * keyword, appends a manual-entry row and installs a new adapter. Tapping a row sets result code
 * 100 with the hospital's details and finishes. Tapping the last row instead opens
 * InputHospitalDialog and returns the typed name. Page start and end events for PAGE_ADD_HOSPITAL
 * are reported in onResume and onPause.
 */
package com.zenrilix.user

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.easyadapter.EasyAdapter
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.zenrilix.common.api.OnBasicInterface
import com.zenrilix.common.base.BaseActivity
import com.zenrilix.common.base.BaseViewModel
import com.zenrilix.common.dialog.InputHospitalDialog
import com.zenrilix.common.dw.PageEventConstants
import com.zenrilix.common.dw.PageEventManager
import com.zenrilix.common.network.BaseListObserver
import com.zenrilix.common.network.NetworkScheduler
import com.zenrilix.common.network.RetrofitManager
import com.zenrilix.common.network.entiry.BasicRequest
import com.zenrilix.common.network.entiry.BasicResponse
import com.zenrilix.user.databinding.ActivityChooseHospitalBinding

class ChooseHospitalActivity :
    BaseActivity<BaseViewModel, ActivityChooseHospitalBinding>() {
    /**
     * Latest search text. The text watcher and the clear button write it, and each response reads
     * it to tell whether it is still current.
     */
    private var keyWord: String = ""
    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so each period the screen is in the foreground is
        // reported as one page session.
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_ADD_HOSPITAL)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_ADD_HOSPITAL)
    }

    override fun initViews() {
        super.initViews()
        BarUtils.setStatusBarColor(window, Color.WHITE)
        KeyboardUtils.showSoftInput(mBinding.etSearch);
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.ivLeft.setOnClickListener {
            finish()
        }
        mBinding.llClear.setOnClickListener {
            // Clearing the field fires afterTextChanged, which hides the clear button and the list
            // without sending a request.
            keyWord = ""
            mBinding.etSearch.setText("")
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                keyWord = mBinding.etSearch.text.toString()
                // An empty field only hides the list and keeps the old adapter, which the next
                // non-empty search replaces.
                if (TextUtils.isEmpty(keyWord)) {
                    mBinding.llClear.visibility = View.GONE
                    mBinding.rvList.visibility = View.GONE
                } else {
                    mBinding.llClear.visibility = View.VISIBLE
                    mBinding.rvList.visibility = View.VISIBLE
                    // A request is sent on every edit. A response whose keyword no longer matches
                    // the current one is dropped, so only results for the latest text are shown.
                    getHospitalData()
                }
            }

        })
    }

    /**
     * Sends one hospital-list request for the current keyword and, on success, rebuilds the list
     * from scratch.
     */
    fun getHospitalData() {
        // Captured at call time so onSuccess can compare it with the keyword current when the
        // reply arrives.
        val requestKeyWord = keyWord
        RetrofitManager.getInstance().apiDoctor()
            .getHospitalList(BasicRequest.HospitalReq(requestKeyWord))
            .compose(NetworkScheduler.compose())
            .subscribe(object : BaseListObserver<BasicResponse.HospitalInfo>() {
                override fun onSuccess(data: List<BasicResponse.HospitalInfo>) {
                    super.onSuccess(data)
                    // Example: typing "a" and then "ab" sends two requests. If the reply for "a"
                    // arrives after "ab" was typed, "a" != "ab" and that reply is ignored.
                    if (requestKeyWord != keyWord) {
                        return
                    }
                    // A new list, so the extra row can be appended without changing the response
                    // data.
                    val arrayList: ArrayList<BasicResponse.HospitalInfo> = ArrayList()
                    arrayList.addAll(data)
                    // The last entry lets the user enter a hospital by hand
                    arrayList.add(BasicResponse.HospitalInfo("其他"))
                    // Index of the appended manual-entry row. With 3 results it is 3 and the list
                    // has 4 rows. Both bind and the click handler compare positions against it.
                    val last = arrayList.size - 1
                    val easyAdapter =
                        object : EasyAdapter<BasicResponse.HospitalInfo>(
                            arrayList,
                            R.layout.item_basic_text
                        ) {
                            override fun bind(
                                holder: ViewHolder,
                                t: BasicResponse.HospitalInfo,
                                position: Int
                            ) {
                                // Rows are styled by position alone. The last row shows the bold
                                // name followed by a red hint, and every other row shows only the
                                // bold name.
                                val textView: TextView = holder.getView(R.id.tv_content)
                                if (position == last) {
                                    SpanUtils.with(textView)
                                        .append(t.name)
                                        .setBold()
                                        .append(" (没有我所在的医院，点击添加)")
                                        .setForegroundColor(Color.RED)
                                        .create()
                                } else {
                                    SpanUtils.with(textView)
                                        .append(t.name)
                                        .setBold()
                                        .create()
                                }
                            }
                        }
                    // A new adapter and click listener are installed for every current successful
                    // reply, replacing the previous ones.
                    mBinding.rvList.adapter = easyAdapter
                    easyAdapter.setOnItemClickListener(object :
                            MultiItemTypeAdapter.OnItemClickListener {
                            override fun onItemClick(
                                view: View,
                                holder: RecyclerView.ViewHolder,
                                position: Int
                            ) {
                                // Both branches return result code 100 with a "text" and a
                                // "hospitalId" extra, and hospitalId is empty for a typed-in name.
                                val intent = Intent()
                                if (position == last) {
                                    // The result is set and the screen finished only from the
                                    // dialog's onSuccess callback, whose value is turned into text
                                    // with toString.
                                    InputHospitalDialog(context, object : OnBasicInterface {
                                        override fun onSuccess(any: Any) {
                                            intent.putExtra("text", any.toString())
                                            intent.putExtra("hospitalId", "")
                                            setResult(
                                                100,
                                                intent
                                            )
                                            finish()
                                        }
                                    }).show()
                                } else {
                                    // Indexing the local list matches the adapter positions
                                    // because the adapter was built from this same list.
                                    intent.putExtra("text", arrayList[position].name)
                                    intent.putExtra("hospitalId", arrayList[position].id)
                                    // Province, city and region are passed only for a listed
                                    // hospital, not for a typed-in one.
                                    intent.putExtra("provinceName", arrayList[position].provinceName)
                                    intent.putExtra("cityName", arrayList[position].cityName)
                                    intent.putExtra("region", arrayList[position].region)
                                    setResult(
                                        100,
                                        intent
                                    )
                                    finish()
                                }

                            }

                            override fun onItemLongClick(
                                view: View,
                                holder: RecyclerView.ViewHolder,
                                position: Int
                            ): Boolean {
                                TODO("Not yet implemented")
                            }
                        })
                }

                // A failed request is only logged, and the list keeps whatever adapter it showed
                // before.
                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    LogUtils.i("onFail")
                }
            })
    }
}
