/*
 * Lets the user search a patient list, pick several patients and hand the picked set back to the
 * screen that opened it. On every resume, showData loads the full list from the application, or
 * from a cached copy if that list is empty, and restores the earlier picks into mSelectDatas. It
 * then wires two lists: the filtered results in mRv and a horizontal strip of picked patients in
 * recyclerview. Typing re-filters the results; ticking rows, the select-all toggle and taps on the
 * strip each edit mSelectDatas and refresh the confirm button. The back key, the left button and
 * the confirm path each store mSelectDatas in the application and set result code 666 with
 * isAllSelect and isConfirm extras.
 */
package com.zenrilix.doctorapp.ui.mass.patientlist;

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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.common.util.PatientListSyncHelper;
import com.zenrilix.doctorapp.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own TextWatcher, so afterTextChanged on the search box drives the filtering.
 */
public class SearchSelectPatientActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.rc_select_country)
    RecyclerView mRv;
    /**
     * Result-list adapter; it stays null until showData creates it, which is why other methods
     * check it first.
     */
    private EducationPatientSearchAdapter mAdapter;
    /**
     * Full patient list shared through the application. filteredModelList holds the same bean
     * objects, so a check flag set on one shows in the other.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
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
    /**
     * Rows shown in mRv. The check listener looks positions up in this list, so it is rebuilt with
     * the same query whenever the adapter is re-filtered.
     */
    private ArrayList<PatientListBean.DataBean.PatientsBean> filteredModelList=new ArrayList<>();

    /**
     * Patients picked so far, in the order they were added; the strip adapter is built over this
     * list, so each edit is followed by notifyDataSetChanged.
     */
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatas=new ArrayList<>();
    /**
     * State of the select-all toggle. showData seeds it from the launching intent's isAllSelect
     * extra.
     */
    private boolean isAllSelect=false;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_search_bg)
    ImageView iv_search_bg;
    private EducationPatientSearchImageAdapter educationPatientSearchImageAdapter;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_patient_education;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {


    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object messageEvent) {

    }
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    // Fills the @BindView fields and attaches the @OnClick handler to tv_select_all, tv_send and
    // ll_left.
    ButterKnife.bind(this);


    }


    @Override
    public void onBackPressed() {
        // Back acts as cancel: the selection is still saved to the application, but isConfirm is
        // false so the caller can tell this apart from confirming.
        Intent intent=new Intent();

     MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
        intent.putExtra("isAllSelect",isAllSelect);
        intent.putExtra("isConfirm",false);
        SearchSelectPatientActivity.this.setResult(666,intent);
        finish();
    }
@Override
    protected void onResume() {
        super.onResume();
        // Focus and the soft keyboard go to the search box each time the screen comes to the
        // front.
        et_search_text.setFocusable(true);
        et_search_text.setFocusableInTouchMode(true);
        et_search_text.requestFocus();
        KeyboardUtils.showSoftInput(et_search_text);
        // Runs on every resume, so both adapters and their listeners are created anew each time
        // rather than reused.
        showData();
    }

    @Override
    @OnClick({ R.id.tv_select_all, R.id.tv_send, R.id.ll_left})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {



            case R.id.tv_select_all:
                if(filteredModelList==null){
                    filteredModelList=new ArrayList<>();
                }

                // Select-all covers only the rows shown under the current query. With a query
                // matching 3 of 10 patients, those 3 are checked and merged into the picks.
                if(!isAllSelect) {
                    tv_select_all.setText("全不选");
                    isAllSelect=true;
                    for (PatientListBean.DataBean.PatientsBean patientsBean : filteredModelList) {
                        patientsBean.setCheck(true);
                    }
                    iv_search_bg.setVisibility(View.GONE);
                    // The shown rows are merged into the selection, so rows selected under an
                    // earlier query stay selected.
                    mSelectDatas.removeAll(filteredModelList);
                    mSelectDatas.addAll(filteredModelList);

                }else{
                    iv_search_bg.setVisibility(View.VISIBLE);
                    tv_select_all.setText("全选");
                    isAllSelect=false;
                    // Deselect clears the check flag on the whole list, not just the shown rows,
                    // because mSelectDatas is emptied entirely.
                    for (PatientListBean.DataBean.PatientsBean patientsBean : mDatas != null ? mDatas : filteredModelList) {
                        patientsBean.setCheck(false);
                    }
                    mSelectDatas.clear();
                }
                if(mAdapter!=null) {
                    mAdapter.notifyDataSetChanged();
                }
                if(educationPatientSearchImageAdapter!=null) {
                    educationPatientSearchImageAdapter.notifyDataSetChanged();
                }
                // The strip is shown only while something is picked. The button then shows the
                // count, e.g. 确认(4人) for four picks, on red; with no picks it reverts to 确认 on
                // grey.
                recyclerview.setVisibility(mSelectDatas.size()>0 ? View.VISIBLE : View.GONE);
                if(mSelectDatas.size()>0){
                    tvSend.setText("确认(" + mSelectDatas.size() + "人)");
                    tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                }else{
                    tvSend.setText("确认");
                    tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                }
                break;
            case R.id.tv_send:
                // Confirming with nothing picked only shows a toast and stays on the screen.
                if (CollectionUtils.isEmpty(mSelectDatas)) {
                    toast("请选择患者");
                } else {
                    MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                    Intent intent = new Intent();
                    // Reported true only if the toggle is on and the picks match the full list in
                    // size. A select-all made under a query matching 3 of 10 gives 3 ≠ 10, so
                    // false.
                    intent.putExtra("isAllSelect", isAllSelect && mDatas != null && mSelectDatas.size() == mDatas.size());
                    intent.putExtra("isConfirm", true);
                    intent.putExtra("type",3);
                    SearchSelectPatientActivity.this.setResult(666, intent);
                    finish();
                }
                break;

            // Same as back: the selection is saved and isConfirm is false.
            case R.id.ll_left:
                Intent intent=new Intent();
                MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
                intent.putExtra("isAllSelect",isAllSelect);
                intent.putExtra("isConfirm",false);
                SearchSelectPatientActivity.this.setResult(666,intent);
                finish();
                break;

        }

    }

    @Override
    public void initListener() {
        // If this runs before showData has created mAdapter, the check skips it; showData installs
        // its own listeners on each new adapter.
        if(mAdapter!=null) {
            mAdapter.setOnItemClickListener(new EducationPatientSearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String phone) {

                }
            });
        }
        et_search_text.addTextChangedListener(this);
        // Clearing the search box saves the selection and sets result 666 with no extras, but
        // leaves the activity open.
        et_search_text.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClearListener() {
                Intent intent=new Intent();
                MyApplication.getInstance().setMassPatientSelected(mSelectDatas);
               SearchSelectPatientActivity.this.setResult(666,intent);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        ArrayList<PatientListBean.DataBean.PatientsBean> filter= filter(mDatas, editable.toString());
        // The result from the same query is kept in filteredModelList, so positions from the check
        // listener point at the rows the adapter now shows.
        filteredModelList=filter(mDatas, editable.toString());
        if(mAdapter!=null)
        mAdapter.setFilter(filter);

    }


    /**
     * Returns a new list of the models whose name or note contains the query, ignoring case. The
     * note is checked only when the name fails, so each model is added at most once. A null list
     * gives an empty result, and a null or empty query returns every model. Example: query "An"
     * becomes "an" and matches the name "Zhang An" and also a patient whose note is "anemia".
     */
    private ArrayList<PatientListBean.DataBean.PatientsBean> filter(List<PatientListBean.DataBean.PatientsBean> models, String query) {
        final ArrayList<PatientListBean.DataBean.PatientsBean> filteredModelList = new ArrayList<>();
        if(models==null){return filteredModelList;}
        if (query == null || "".equals(query)) {
            filteredModelList.addAll(models);
            return filteredModelList;
        }

        query = query.toLowerCase();
        for (PatientListBean.DataBean.PatientsBean model : models) {
            if (model.getPatientName() != null && model.getPatientName().toLowerCase().contains(query)) {
                filteredModelList.add(model);
            } else if (model.getPatientNote() != null && model.getPatientNote().toLowerCase().contains(query)) {
                filteredModelList.add(model);
            }
        }

        return filteredModelList;
    }


    public void showData() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        // Restores the picks kept in the application from earlier visits to this screen.
        mSelectDatas =MyApplication.getInstance().  getMassPatientSelected();
        isAllSelect=getIntent().getBooleanExtra("isAllSelect",isAllSelect);
        mDatas = MyApplication.getInstance().getmDatas();
        // When the application holds no list, the cached list is copied into a new list and stored
        // back, so later getmDatas calls see it.
        if (mDatas == null || mDatas.isEmpty()) {
            List<PatientListBean.DataBean.PatientsBean> cachedPatients = PatientListSyncHelper.getCachedPatientList();
            mDatas = new ArrayList<PatientListBean.DataBean.PatientsBean>(cachedPatients);
            MyApplication.getInstance().setmDatas(mDatas);
        }
        if(mSelectDatas==null){
            mSelectDatas=  new ArrayList<>();
        }
         // Starts from the unfiltered list, so every patient is shown after a resume.
         filteredModelList= new ArrayList<PatientListBean.DataBean.PatientsBean>(mDatas);
        if (!CollectionUtils.isEmpty(mSelectDatas)) {

            if(mSelectDatas.size()>0){
                tvSend.setText("确认(" + mSelectDatas.size() + "人)");
                tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
            }else {
                tvSend.setText("确认");
                tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
            }
        } else {
            tvSend.setText("确认");
            tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
        }

        // If the caller passed isAllSelect, every row is checked and the picks are replaced by the
        // full list.
        if(!isAllSelect) {
            tv_select_all.setText("全选");
        }else{
            tv_select_all.setText("全不选");
            for (PatientListBean.DataBean.PatientsBean patientsBean : filteredModelList) {
                patientsBean.setCheck(true);
            }
            mSelectDatas.clear();
            mSelectDatas.addAll(filteredModelList);

        }
        if(mDatas==null){return;}
        if(mSelectDatas!=null){
            // Copies each pick's check flag onto the row with the same patientId in the full list,
            // so rows picked earlier show as ticked.
            for (PatientListBean.DataBean.PatientsBean response2 : mSelectDatas) {
                for (PatientListBean.DataBean.PatientsBean response1 : mDatas) {
                    if (response2.getPatientId() == (response1.getPatientId()) ) {
                        response1.setCheck(response2.isCheck());
                    }

                }
            }
        }
        if(recyclerview!=null){
            // Horizontal layout for the strip of picked patients.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayout.HORIZONTAL, false);

            recyclerview.setLayoutManager(linearLayoutManager);
// 1. 设置其他样式
            if(mSelectDatas.size()>0){
                iv_search_bg.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
            }else{
                iv_search_bg.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
            // 2.创建适配器
            educationPatientSearchImageAdapter = new EducationPatientSearchImageAdapter(this, mSelectDatas);
            // 3. 设置适配器
            recyclerview.setAdapter(educationPatientSearchImageAdapter);
            // Tapping a chip in the strip unpicks that patient: its row in the full list is
            // unchecked by id, then the pick is removed by position.
            educationPatientSearchImageAdapter.setOnItemClickListener(new EducationPatientSearchImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, String phone) {
                    try {
                        if(mDatas!=null&&mDatas.size()>0) {
                            for (PatientListBean.DataBean.PatientsBean patientsBean : mDatas) {
                                // The id is read here, before the remove further down, while
                                // position still points at the tapped pick.
                                if(mSelectDatas.get(position).getPatientId()==patientsBean.getPatientId()){
                                    patientsBean.setCheck(false);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        mSelectDatas.remove(position);
                        educationPatientSearchImageAdapter.notifyDataSetChanged();
                        if(mSelectDatas.size()>0){
                            iv_search_bg.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        }else{
                            iv_search_bg.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }

                        if (mSelectDatas.size()>0) {
                            tvSend.setText("确认(" + mSelectDatas.size() + "人)");
                            tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                        } else {
                            tvSend.setText("确认");
                            tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                        }

                    }catch (Exception e){

                    }
                }
            });

        }

        // The result adapter starts over filteredModelList; afterTextChanged later swaps its rows
        // through setFilter.
        mAdapter = new EducationPatientSearchAdapter(this, filteredModelList);

        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemCheckClickListener(new EducationPatientSearchAdapter.OnItemCheckClickListener() {
            @Override
            public void onItemClick(int position, boolean isCheck) {

                // A tick appends the row's patient to the picks; an untick removes the picks whose
                // patientId matches that row.
                if(isCheck){
                    mSelectDatas.add(filteredModelList.get(position));
                }else{
                    for (int i = 0; i < mSelectDatas.size(); i++) {
                        if(mSelectDatas.get(i).getPatientId()==filteredModelList.get(position).getPatientId()){
                            mSelectDatas.remove(i);
                        }
                    }

                }

                if(mSelectDatas.size()>0){
                    iv_search_bg.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }else{
                    iv_search_bg.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }
                educationPatientSearchImageAdapter.notifyDataSetChanged();
                // Scrolls the strip to its last chip, so a newly added pick is visible.
                recyclerview.scrollToPosition(educationPatientSearchImageAdapter.getItemCount() - 1);

                if(mSelectDatas.size()>0){
                    tvSend.setText("确认("+mSelectDatas.size()+"人)");
                    tvSend.setBackgroundResource(R.drawable.bg_red_bg_4_ff4d4d);
                }else{
                    tvSend.setText("确认");
                    tvSend.setBackgroundResource(R.drawable.bg_gray_bg_4);
                }

            }
        });
        mAdapter.setOnItemClickListener(new EducationPatientSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String phone) {

            }
        });

    }
    @Override

    //点击空白位置 隐藏键盘
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch-down outside the focused EditText the keyboard is hidden. The touch is consumed
        // only if the hide really happened; otherwise it goes on to the views as usual.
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
        // The Enter key is matched without checking the action, so both its down and up events
        // hide the keyboard and are consumed, and neither reaches the search box.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if(imm.isActive()){
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
}
    /**
     * Returns true only when focus is on an EditText and the touch falls outside its bounds in
     * window coordinates, with the edges counted as outside. Example: a field at left 20 and width
     * 300 spans 20 to 320, so a touch at x 400 returns true.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     *
     */
    private boolean hideKeyboard(IBinder token) {
        // Returns whether the keyboard was actually hidden; HIDE_NOT_ALWAYS leaves a keyboard that
        // was shown with SHOW_FORCED.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return false;
    }
}
