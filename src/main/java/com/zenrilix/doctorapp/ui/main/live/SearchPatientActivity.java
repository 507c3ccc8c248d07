/*
 * Lets the user search the patient list by name or note, tick patients, and send a live-stream
 * message naming the chosen patient ids and the stream given in the intent. The full list comes
 * from MyApplication or its cached copy. filteredModelList mirrors the rows the search adapter
 * shows. mSelectDatas, handed back to MyApplication on leaving, feeds the horizontal strip of
 * picks and the send button count. Every tick, untick, strip tap and select-all toggle updates the
 * selection, the beans' check flags, both adapters and the send button together. Sending posts
 * with tag 2 and closes the screens on success, while canClick blocks repeat posts.
 */
package com.zenrilix.doctorapp.ui.main.live;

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

import com.blankj.utilcode.util.KeyboardUtils;
import com.zenrilix.common.business.SelectPatientBus;
import com.zenrilix.common.extensions.ActivityExtensionsKt;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.PatientListSyncHelper;
import com.zenrilix.doctorapp.common.util.ToastUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.ui.patienteducation.patientlist.EducationPatientSearchAdapter;
import com.zenrilix.doctorapp.ui.patienteducation.patientlist.EducationPatientSearchImageAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the search box's TextWatcher in initData; only afterTextChanged does any
 * work.
 */
public class SearchPatientActivity extends BaseActivity implements TextWatcher {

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
    @BindView(R.id.iv_search_bg)
    ImageView iv_search_bg;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private List<PatientListBean.DataBean.PatientsBean> mDatas; //所有的数据源
    private EducationPatientSearchAdapter mAdapter;
    /**
     * Selected patients in selection order. initData replaces this with the list held by
     * MyApplication, and it is handed back to MyApplication when the screen closes or the search
     * box is cleared.
     */
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatas = new ArrayList<>();
    private EducationPatientSearchImageAdapter educationPatientSearchImageAdapter; //已选患者列表
    /**
     * Rows the search adapter currently shows. Positions reported by mAdapter index into this
     * list, so afterTextChanged replaces it whenever the adapter's filter changes.
     */
    private ArrayList<PatientListBean.DataBean.PatientsBean> filteredModelList;
    /**
     * True while the toggle reads 全选 and a tap will select every shown patient; false once
     * everything shown has been selected. The caller can preset it with the isAllSelect extra and
     * gets it back in the result.
     */
    private boolean isAllSelect = true;

    private SelectPatientBus busData;
    private int busId;
    /**
     * Stream name taken from busData and sent as streamName; it stays null when the intent carries
     * no busData.
     */
    private String data;

    /**
     * Blocks a second post while a send is pending. onClick clears it after calling sendListData,
     * and onSuccess, onFail and onResume set it again.
     */
    boolean canClick=true;

    @Override
    public void initView() {
        // Prefers the app-wide patient list. When that is missing or empty, it copies the cached
        // list and stores the copy back, so MyApplication and this screen share one list object.
        mDatas = MyApplication.getInstance().getmDatas();
        if (mDatas == null || mDatas.isEmpty()) {
            mDatas = new ArrayList<>(PatientListSyncHelper.getCachedPatientList());
            MyApplication.getInstance().setmDatas(mDatas);
        }
        isAllSelect = getIntent().getBooleanExtra("isAllSelect", isAllSelect);
        // Starts unfiltered, so every patient is shown until the user types.
        filteredModelList = new ArrayList<>(mDatas);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(SearchPatientActivity.this);
        // busData is optional; without it busId stays 0 and data stays null, and data is later
        // sent as the stream name.
        busData = getIntent().getParcelableExtra("busData");
        if(busData!=null){
            busId= busData.getBusId();
            data = busData.getData();
        }
    }

    @Override
    public void initData() {
        // Restores the selection kept in MyApplication so earlier picks survive; a null value
        // starts an empty selection.
        mSelectDatas = MyApplication.getInstance().getMassPatientSelected();
        if (mSelectDatas == null) {
            mSelectDatas = new ArrayList<>();
        }

        // The send button shows the count and a red background only when something is selected,
        // e.g. 3 selected gives 发送(3人). The same rule is repeated after every change below.
        if (mSelectDatas.size() > 0) {
            tvSend.setText("发送(" + mSelectDatas.size() + "人)");
            tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
        } else {
            tvSend.setText("发送");
            tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
        }

        // Arriving with isAllSelect false means everything was selected. Every patient is marked
        // checked and the selection is rebuilt as exactly mDatas, which drops earlier picks and
        // avoids duplicates.
        if (isAllSelect) {
            tv_select_all.setText("全选");
        } else {
            tv_select_all.setText("全不选");
            for (PatientListBean.DataBean.PatientsBean bean : mDatas) {
                bean.setCheck(true);
            }
            mSelectDatas.clear();
            mSelectDatas.addAll(mDatas);
        }

        if (mDatas != null) {
            if (recyclerview != null) {
                //水平排列
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerview.setLayoutManager(layoutManager);
                // The placeholder image and the selected strip are mutually exclusive; the strip
                // shows only when the selection is non-empty.
                if (mSelectDatas != null && mSelectDatas.size() > 0) {
                    iv_search_bg.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                } else {
                    iv_search_bg.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }

                // Adapters are built once and reused, so a repeated initData only refreshes them,
                // though the click listeners are set again each time.
                if (educationPatientSearchImageAdapter == null) {
                    // 创建适配器，传入List
                    educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(this, mSelectDatas);
                    recyclerview.setAdapter(educationPatientSearchImageAdapter);
                } else {
                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                }
                //设置点击事件
                educationPatientSearchImageAdapter.setOnItemClickListener(new EducationPatientSearchImageAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position, String data) {
                        try {
                            if (mDatas != null && mDatas.size() > 0) {
                                for (PatientListBean.DataBean.PatientsBean bean : mDatas) {
                                    if (mSelectDatas.get(position).getPatientId() == bean.getPatientId()) {
                                        bean.setCheck(false);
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


            // 设置RecyclerView的适配器
            mRv.setLayoutManager(new FullyLinearLayoutManager(this));
            mRv.getLayoutManager().setAutoMeasureEnabled(false);
            if (mAdapter == null) {
                // 创建适配器，传入List
                mAdapter = new EducationPatientSearchAdapter(this, filteredModelList);
                mRv.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            //设置点击事件
            mAdapter.setOnItemCheckClickListener(new EducationPatientSearchAdapter.OnItemCheckClickListener() {

                @Override
                public void onItemClick(int position, boolean isCheck) {
                    if (isCheck) {
                        mSelectDatas.add(filteredModelList.get(position));

                    } else {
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

        et_search_text.addTextChangedListener(this);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
        intent.putExtra("isAllSelect", isAllSelect);
        setResult(666, intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables sending whenever the screen returns to the foreground, then focuses the
        // search box and opens the keyboard so the user can type at once.
        canClick=true;
        //获取焦点
        et_search_text.setFocusable(true);
        //获取焦点
        et_search_text.setFocusableInTouchMode(true);
        //请求获取焦点
        et_search_text.requestFocus();
        KeyboardUtils.showSoftInput(et_search_text);
    }

    @OnClick({R.id.ll_left, R.id.tv_select_all, R.id.tv_send})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                Intent intent = new Intent();
                MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                intent.putExtra("isAllSelect", isAllSelect);
                setResult(666, intent);
                finish();
                break;
            case R.id.tv_select_all:
                // From 全不选 (isAllSelect false), this unchecks the shown patients and clears the
                // whole selection, including patients hidden by the current search.
                if (!isAllSelect) {
                    iv_search_bg.setVisibility(View.VISIBLE);
                    tv_select_all.setText("全选");
                    isAllSelect = true;
                    for (PatientListBean.DataBean.PatientsBean bean : filteredModelList) {
                        bean.setCheck(false);
                    }
                    mSelectDatas.clear();
                } else {
                    tv_select_all.setText("全不选");
                    isAllSelect = false;
                    for (PatientListBean.DataBean.PatientsBean bean : filteredModelList) {
                        bean.setCheck(true);
                    }
                    iv_search_bg.setVisibility(View.GONE);
                    mSelectDatas.removeAll(filteredModelList);
                    mSelectDatas.addAll(filteredModelList);
                }

                mAdapter.notifyDataSetChanged();
                educationPatientSearchImageAdapter.notifyDataSetChanged();
                recyclerview.setVisibility(mSelectDatas.size() > 0 ? View.VISIBLE : View.GONE);
                // Resets the send button to its idle look, then restores the count and red
                // background if anything remains selected.
                tvSend.setText("发送");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                if (mSelectDatas.size() > 0) {
                    tvSend.setText("发送(" + mSelectDatas.size() + "人)");
                    tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                }
                break;
            case R.id.tv_send:
                //发送
                if (mSelectDatas.size() == 0) {
                    toast("请选择患者");
                } else {
                    sendListData();
                    canClick=false;
                }

                break;
        }
    }

    /**
     * Builds the request from the current selection: patient ids in selection order, allPatient
     * false, and the stream name from busData. The post uses tag 2, which onSuccess matches.
     */
    public void sendListData() {
        isShowDialog = false;
        Map<String, Object> params = new HashMap<>();
        List<Long> sendDatas = new ArrayList<>();
        if (mSelectDatas != null && mSelectDatas.size() > 0) {
            for (PatientListBean.DataBean.PatientsBean bean : mSelectDatas) {
                sendDatas.add(bean.getPatientId());
            }
        }
        params.put("allPatient", false);
        params.put("patientIdList", sendDatas);
        params.put("streamName", data);
        if(canClick){
            post(2, URLConfig.sendLiveMessage, params, SendEduStateData.class);
        }
    }

    @Override
    public void onSuccess(int tag, Result result) throws UnsupportedEncodingException {
        super.onSuccess(tag, result);
        if (tag == 2) {
            canClick=true;
            ToastUtils.show("发送成功");
            ActivityExtensionsKt.finishActivity(this, SelectSinglePatientActivity.class);
            ActivityExtensionsKt.finishActivity(this, SelectPatientActivity.class);
            finish();
        }
    }

    @Override
    public void onFail(int tag, Result result) {
        // Any failed request re-enables sending so the user can try again.
        super.onFail(tag, result);
        canClick=true;
    }

    @Override
    public void initListener() {
        // The row-click listener is attached only if initData has already built mAdapter.
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(new EducationPatientSearchAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(int position, String data) {
                    String homeUrl = MyApplication.homeUrlNew;
                    //跳转到患者详情
                    String url = homeUrl + "/patient/detail?patientId=" + data + "&isMyPatientPush=" + true;
                    startActivity(WebViewActivity.newIntent(SearchPatientActivity.this, url, ""));
                }
            });
        }

        et_search_text.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClearListener() {
                Intent intent = new Intent();
                MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                setResult(666, intent);
            }
        });
    }

    // 过滤
    private ArrayList<PatientListBean.DataBean.PatientsBean> filter(List<PatientListBean.DataBean.PatientsBean> models, String query) {
        // Always returns a new list, so callers can replace filteredModelList without touching
        // models. A null or empty query copies every model.
        final ArrayList<PatientListBean.DataBean.PatientsBean> lists = new ArrayList<>();
        if (models == null || query == null || "".equals(query)) {
            lists.addAll(models);
            return lists;
        }
        // Case-insensitive substring match on the name first, then the note. The else-if adds each
        // patient at most once, e.g. query "Li" matches the name "Alina" or a note containing
        // "li".
        query = query.toLowerCase();
        for (final PatientListBean.DataBean.PatientsBean model : models) {
            if (model.getPatientName() != null && model.getPatientName().toLowerCase().contains(query)) {
                lists.add(model);
            } else if (model.getPatientNote() != null && model.getPatientNote().toLowerCase().contains(query)) {
                lists.add(model);
            }
        }
        return lists;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {

    }

    //获取布局文件
    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_patient_education;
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
            // Blank input restores the full list.
            if (s.toString().trim().length() > 0) {
                final ArrayList<PatientListBean.DataBean.PatientsBean> filteredModelList = filter(mDatas, s.toString());
                this.filteredModelList = filter(mDatas, s.toString());
                mAdapter.setFilter(filteredModelList);
            } else {
                this.filteredModelList = filter(mDatas, "");
                mAdapter.setFilter(this.filteredModelList);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                if (hideKeyboard(v.getWindowToken())) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 按下回车键时隐藏软键盘
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_ENTER:
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                return true;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private boolean hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }

}
