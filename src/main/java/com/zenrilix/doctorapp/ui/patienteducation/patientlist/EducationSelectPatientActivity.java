/*
 * Lets the user pick patients for a mass send of education content and posts the chosen patient
 * ids to the server. Three lists share the same patient objects: mDatas holds every patient,
 * filteredModelList the ones matching the search text, and mSelectDatas the chosen ones. initView
 * fills the first two and reads the incoming flags, and initData uses them to restore the earlier
 * selection and build a vertical patient list and a horizontal strip of selected patients. Each
 * checkbox change, select-all toggle or strip tap edits mSelectDatas and then refreshes the strip
 * and the send button's count. Leaving by back or the left button stores mSelectDatas in the
 * application and returns result code 666, while a successful send posts a refresh event and opens
 * PatientEducationActivity.
 */
package com.zenrilix.doctorapp.ui.patienteducation.patientlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.util.KeyboardUtils;
import com.zenrilix.common.event.RefreshArticlePageEvent;
import com.zenrilix.common.storage.UserDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.PatientListSyncHelper;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.ui.patienteducation.PatientEducationActivity;
import com.zenrilix.doctorapp.ui.patienteducation.search.bean.SendEduStateData;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.util.FullyLinearLayoutManager;
import com.zenrilix.doctorapp.view.ClearEditText;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教育群发选择患者
 */

public class EducationSelectPatientActivity extends BaseActivity implements TextWatcher {
    /**
     * RecyclerView展示数据
     */
    @BindView(R.id.rc_select_country)
    RecyclerView mRv;
    @BindView(R.id.et_search_text)
    ClearEditText et_search_text;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_search_bg)
    ImageView iv_search_bg;

    /**
     * adapter
     */
    private EducationPatientSearchAdapter mAdapter;
    /**
     * Drives the horizontal strip and is built directly over mSelectDatas, so it has to be
     * notified after every change to that list.
     */
    private EducationPatientSearchImageAdapter educationPatientSearchImageAdapter;
    /**
     * 展示的数据全部数据
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    /**
     * 最终选项的数据
     */
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatas = new ArrayList<>();

    /**
     * Starts as a copy of mDatas and is replaced on every search. Positions from mAdapter's check
     * callback index into it, so it must hold the same rows in the same order as the adapter.
     */
    private ArrayList<PatientListBean.DataBean.PatientsBean> filteredModelList;

    /**
     * True means the button offers "select all" (label 全选); false means the shown patients are all
     * selected and the button offers "deselect all" (全不选).
     */
    private boolean isAllSelect = true;//判断是否全选

    /**
     * Stays 0 when the intent has no id; sendListData sends it only when positive.
     */
    private Long patientEduId;//选择某篇文章的进入

    /**
     * Optional; forwarded to the server only when it is non-empty.
     */
    private ArrayList<String> patientEduIdList;



    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_patient_education;
    }

    @Override
    public void initView() {
        // Uses the application's shared patient list. If that list is null or empty, a copy of the
        // cached list is taken and stored back into the application, so both refer to the same
        // list afterwards.
        mDatas = MyApplication.getInstance().getmDatas();
        if (mDatas == null || mDatas.isEmpty()) {
            mDatas = new ArrayList<>(PatientListSyncHelper.getCachedPatientList());
            MyApplication.getInstance().setmDatas(mDatas);
        }

        //接收到传进来的Boolean类型值
        isAllSelect = getIntent().getBooleanExtra("isAllSelect", isAllSelect);

        patientEduIdList = getIntent().getStringArrayListExtra("patientEduIdList");

        // A separate list, so filtering can replace it without touching mDatas. The patient
        // objects are shared, so setCheck on either list is visible in both.
        filteredModelList = new ArrayList<>(mDatas);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Read after super.onCreate, and 0L when the intent has no such extra.
        patientEduId = getIntent().getLongExtra("patientEduId", 0L);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The selection goes back through the application object; only the flag travels in the
        // result intent under code 666.
        MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
        intent.putExtra("isAllSelect", isAllSelect);
        setResult(666, intent);
        finish();
    }
    /**
     * Cleared after a send is issued and set again on success, failure or resume; sendListData
     * posts only while it is true.
     */
    boolean canClick = true;
    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables sending when the screen comes back, then focuses the search box and opens the
        // soft keyboard.
        canClick = true;
        et_search_text.setFocusable(true);
        et_search_text.setFocusableInTouchMode(true);
        et_search_text.requestFocus();
        KeyboardUtils.showSoftInput(et_search_text);
    }


    @OnClick({R.id.tv_select_all, R.id.tv_send, R.id.ll_left})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_select_all:
                // "Deselect all" clears every patient; "select all" during a search adds the
                // matches to any earlier selection.
                if (!isAllSelect) {
                    iv_search_bg.setVisibility(View.VISIBLE);
                    tv_select_all.setText("全选");
                    isAllSelect = true;
                    // Deselecting walks all of mDatas, not just the search matches, so patients
                    // hidden by the filter are unchecked too.
                    for (PatientListBean.DataBean.PatientsBean mData : mDatas) {
                        mData.setCheck(false);
                    }
                    mSelectDatas.clear();
                } else {
                    tv_select_all.setText("全不选");
                    isAllSelect = false;
                    for (PatientListBean.DataBean.PatientsBean mData : filteredModelList) {
                        mData.setCheck(true);
                    }
                    iv_search_bg.setVisibility(View.GONE);
                    // removeAll first drops matches that are already selected, so addAll adds no
                    // duplicates. Example: 2 patients selected and 3 matches, 1 of them already
                    // selected, gives a selection of 4.
                    mSelectDatas.removeAll(filteredModelList);
                    mSelectDatas.addAll(filteredModelList);
                }

                //adapter刷新数据
                mAdapter.notifyDataSetChanged();
                educationPatientSearchImageAdapter.notifyDataSetChanged();
                // Both the strip's visibility and the send button's label and colour follow the
                // size of mSelectDatas.
                recyclerview.setVisibility(mSelectDatas.size() > 0 ? View.VISIBLE : View.GONE);
                if (mSelectDatas.size() > 0) {
                    tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                    tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                } else {
                    tvSend.setText("发送");
                    tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                }
                break;
            case R.id.tv_send:
                if (mSelectDatas.size() == 0) {
                    toast("请选择患者");
                } else {
                    sendListData();
                    // sendListData runs before the flag is cleared, so the first tap always posts,
                    // and repeat taps are blocked until a response arrives.
                    canClick = false;
                }
                break;
            case R.id.ll_left:
                Intent intent = new Intent();
                // Same exit path as onBackPressed.
                MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                intent.putExtra("isAllSelect", isAllSelect);
                setResult(666, intent);
                finish();

                break;

        }
    }




    /**
     * Builds the send request from the current selection. patientIds holds each selected patient's
     * id converted with Long.valueOf, allPatient is always false and fromId is the logged-in user.
     * The request type 2 routes the response to the matching branch in onSuccess.
     */
    public void sendListData() {
        Map<String, Object> params = new HashMap<>();
        List<Long> ids = new ArrayList<>();
        if (mSelectDatas != null && mSelectDatas.size() > 0) {
            for (PatientListBean.DataBean.PatientsBean patientBean : mSelectDatas) {
                ids.add(Long.valueOf(patientBean.getPatientId()));
            }
        }
        params.put("allPatient", false);
        params.put("patientIds", ids);
        params.put("fromId", UserDao.getLoginUserId());
        if (patientEduId > 0) {
            params.put("patientEduId", patientEduId);
        }

        // The article list is optional; an empty list is left out rather than sent.
        if (patientEduIdList != null && patientEduIdList.size() > 0) {
            params.put("patientEduIdList", patientEduIdList);
        }
        if (canClick) {
            isShowDialog = true;
            post(2, URLConfig.sendEdu, params, SendEduStateData.class);
        }
    }

    @Override
    public void onSuccess(int requestType, Result value) throws UnsupportedEncodingException {
        super.onSuccess(requestType, value);
        if (requestType == 2) {
            canClick = true;
            ToastUtils.showShort("发送成功");
            EventBus.getDefault().post(new RefreshArticlePageEvent());
            startActivity(new Intent(this, PatientEducationActivity.class));
            finish();
        }
    }

    @Override
    public void onFail(int requestType, Result value) {
        // Re-enables sending so the user can tap send again after a failure.
        super.onFail(requestType, value);
        canClick = true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    @Override
    public void initListener() {
        /**
         * adapter的点击事件
         */
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new EducationPatientSearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String patientId) {
                    String newUrl = MyApplication.homeUrlNew + "/patient/detail?patientId=" + patientId + "&isMyPatientPush=true";
                    startActivity(WebViewActivity.newIntent(EducationSelectPatientActivity.this, newUrl, ""));
                }
            });
        }

        // Clearing the search box stores the current selection and sets result 666, without the
        // isAllSelect extra and without finishing.
        et_search_text.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClearListener() {
                Intent intent = new Intent();
                MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                setResult(666, intent);
            }
        });
    }

    //------------------搜索框搜索逻辑----------------


    /**
     * 过滤器代码
     */
    private ArrayList<PatientListBean.DataBean.PatientsBean> filter(List<PatientListBean.DataBean.PatientsBean> mDataS,
                                                                    String newText) {
        // Returns a new list of patients whose name or note contains the text, ignoring case;
        // empty or null text returns all of mDataS.
        ArrayList<PatientListBean.DataBean.PatientsBean> filterdModelList = new ArrayList<>();
        if (mDataS == null || null == newText || "".equals(newText)) {
            filterdModelList.addAll(mDataS);
            return filterdModelList;
        }
        // Lowercased once here, so each comparison only has to lowercase the patient's fields.
        newText = newText.toLowerCase();
        for (PatientListBean.DataBean.PatientsBean sampleModel : mDataS) {
            String name = sampleModel.getPatientName();
            // The else-if adds a patient at most once. Example: for "li", a patient whose name and
            // note both contain "li" appears once.
            if (name != null && name.toLowerCase().contains(newText)) {
                filterdModelList.add(sampleModel);
            } else if (sampleModel.getPatientNote() != null && sampleModel.getPatientNote()
                    .toLowerCase().contains(newText)) {
                filterdModelList.add(sampleModel);
            }
        }
        return filterdModelList;
    }

    @Override
    public void initData() {
        //获取存储的数据
        mSelectDatas = MyApplication.getInstance().getMassPatientSelected();
        // A null selection from the application becomes an empty list, so the size checks and the
        // strip adapter below always have a list.
        if (mSelectDatas == null) {
            mSelectDatas = new ArrayList<>();
        }

        if (mSelectDatas.size() > 0) {
            tvSend.setText("发送(" + mSelectDatas.size() + "人)");
            tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
        } else {
            tvSend.setText("发送");
            tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
        }

        //判断是否全选
        if (isAllSelect) {
            tv_select_all.setText("全选");
        } else {
            // Entering with everything selected checks every patient and makes the selection
            // exactly mDatas, replacing what was stored.
            tv_select_all.setText("全不选");
            for (PatientListBean.DataBean.PatientsBean mData : mDatas) {
                mData.setCheck(true);
            }
            mSelectDatas.clear();
            mSelectDatas.addAll(mDatas);
        }



        if (mDatas != null) {
            /**
             * 展示图片和文字的adapter
             */
            if (recyclerview != null) {
                // The strip of selected patients scrolls horizontally.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerview.setLayoutManager(linearLayoutManager);
                if (mSelectDatas != null && mSelectDatas.size() > 0) {
                    iv_search_bg.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                } else {
                    iv_search_bg.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
                // The strip adapter is created once over mSelectDatas; later calls only refresh
                // it.
                if (educationPatientSearchImageAdapter == null) {
                    educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(this, mSelectDatas);
                    recyclerview.setAdapter(educationPatientSearchImageAdapter);
                } else {
                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                }

                // Tapping a strip item unchecks the patient with the same id in mDatas, then
                // removes the item from mSelectDatas. The uncheck must come first because it reads
                // mSelectDatas.get(position).
                educationPatientSearchImageAdapter.setOnItemClickListener(new EducationPatientSearchImageAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String id) {
                        //通过点击触发删除recyclerView的数据
                        try {
                            if (mDatas != null && mDatas.size() > 0) {
                                for (PatientListBean.DataBean.PatientsBean tempdata : mDatas) {
                                    if (mSelectDatas.get(position).getPatientId() == tempdata.getPatientId()) {
                                        tempdata.setCheck(false);
                                    }
                                }
                            }

                            mAdapter.notifyDataSetChanged();
                            mSelectDatas.remove(position);
                            educationPatientSearchImageAdapter.notifyDataSetChanged();

                            if (mSelectDatas.size() > 0) {
                                iv_search_bg.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                iv_search_bg.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            }

                            if (mSelectDatas.size() > 0) {
                                tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                                tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                            } else {
                                tvSend.setText("发送");
                                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                            }

                        } catch (Exception e) {
                        }

                    }
                });

            }

            //给RecyclerView设置一个 LinearLayoutManager布局管理器,设置相应布局形式
            mRv.setLayoutManager(new FullyLinearLayoutManager(this));
            mRv.getLayoutManager().setAutoMeasureEnabled(false);
            // mAdapter is built over filteredModelList; later searches swap its rows through
            // setFilter.
            if (mAdapter == null) {
                //初始化适配器，传入上下文环境，数据集Lists
                mAdapter = new EducationPatientSearchAdapter(this, filteredModelList);
                //给RecyclerView 设置适配器，ps: setAdapter 里面的参数只能是RecyclerView.Adapter<>
                mRv.setAdapter(mAdapter);
            } else {
                //adapter数据刷新
                mAdapter.notifyDataSetChanged();
            }

            // position refers to filteredModelList. A checked row is appended to the selection,
            // and an unchecked one is removed by comparing patient ids.
            mAdapter.setOnItemCheckClickListener(new EducationPatientSearchAdapter.OnItemCheckClickListener() {
                @Override
                public void onItemClick(int position, boolean ischeck) {
                    //接口回调过来的数据
                    if (ischeck) {
                        //如果点击了将其添加进被选中集合内
                        mSelectDatas.add(filteredModelList.get(position));
                    } else {//反之
                        //如果点击了将其从被选中集合中删除
                        for (int i = 0; i < mSelectDatas.size(); i++) {
                            if (mSelectDatas.get(i).getPatientId() == filteredModelList.get(position).getPatientId()) {
                                mSelectDatas.remove(i);
                            }
                        }
                    }

                    if (mSelectDatas.size() > 0) {
                        iv_search_bg.setVisibility(View.GONE);
                        recyclerview.setVisibility(View.VISIBLE);
                    } else {
                        iv_search_bg.setVisibility(View.VISIBLE);

                        recyclerview.setVisibility(View.GONE);
                    }
                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                    // Scrolls the strip to its last item, which is where a newly checked patient
                    // is appended.
                    recyclerview.scrollToPosition(educationPatientSearchImageAdapter.getItemCount() - 1);

                    if (mSelectDatas.size() > 0) {
                        tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                        tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                    } else {
                        tvSend.setText("发送");
                        tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                    }

                }
            });
        }

        // The search listener is attached after mAdapter exists, because afterTextChanged calls
        // mAdapter.setFilter.
        et_search_text.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Blank or whitespace-only text restores the full list.
            if (s.toString().trim().length() > 0) {
                ArrayList<PatientListBean.DataBean.PatientsBean> filterList = filter(mDatas, s.toString());
                // The adapter and filteredModelList get separate lists with the same patients in
                // the same order, so check positions still match the rows shown.
                filteredModelList=filter(mDatas, s.toString());
                mAdapter.setFilter(filterList);
            } else {
                filteredModelList = filter(mDatas, "");
                mAdapter.setFilter(filteredModelList);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                if (hideKeyboard(v.getWindowToken())) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {


        //判断是否为回车键
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                //隐藏软键盘
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

            return true;

        }

        return super.dispatchKeyEvent(event);
    }


    /**
     * True only when the focused view is an EditText and the touch falls outside its rectangle in
     * window coordinates. Example: a field at left 0, top 100, width 500 and height 80 has its
     * bottom at 180, so a touch at y 200 returns true. The comparisons are strict, so a touch
     * exactly on an edge counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Returns what the input method reports for the hide request; a null token returns false
     * without asking it.
     */
    private boolean hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

}
