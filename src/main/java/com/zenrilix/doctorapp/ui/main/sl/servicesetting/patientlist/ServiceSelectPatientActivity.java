/*
 * Lets the user filter the shared patient list by text and check or uncheck patients. Three lists
 * are kept in step: the shared full list mDatas, the shared selection mSelectDatas, and
 * filteredModelList, which the list adapter shows. Every check goes through removeSelected before
 * any add. updateSelection then refreshes the avatar strip, the count on the confirm button and
 * the select-all label. Filtering rebuilds filteredModelList from mDatas, so select-all acts only
 * on the patients currently shown.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting.patientlist;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Search among the patients of the special-fee patient list (ServicePatientListActivity): the
 * list and the selection are the ones that screen shared through MyApplication (getmDatas,
 * getmSelectDatas), so checking or unchecking a patient here changes them directly. The selected
 * patients are shown as a strip of avatars (tap one to unselect). Leaving (back, confirm) answers
 * with result code 666 so the list screen refreshes its selection.
 */
public class ServiceSelectPatientActivity extends BaseActivity implements TextWatcher {
    private RecyclerView mRv;
    private RecyclerView recyclerview;
    private ClearEditText etSearchText;
    private TextView tvSelectAll;
    private TextView tvSend;
    private ImageView ivSearchBg;

    private ServicePatientSearchAdapter mAdapter;
    private ServicePatientSearchImageAdapter imageAdapter;
    private List<PatientListBean.DataBean.PatientsBean> mDatas;
    private List<PatientListBean.DataBean.PatientsBean> mSelectDatas;
    private ArrayList<PatientListBean.DataBean.PatientsBean> filteredModelList;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_select_patient_education;
    }

    @Override
    public void initView() {
        mRv = findViewById(R.id.rc_select_country);
        recyclerview = findViewById(R.id.recyclerview);
        etSearchText = findViewById(R.id.et_search_text);
        tvSelectAll = findViewById(R.id.tv_select_all);
        tvSend = findViewById(R.id.tv_send);
        ivSearchBg = findViewById(R.id.iv_search_bg);

        // A missing shared list falls back to an empty local one, which, unlike the selection
        // below, is not stored back.
        mDatas = MyApplication.getInstance().getmDatas();
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        mSelectDatas = MyApplication.getInstance().getmSelectDatas();
        // The new empty selection is stored in MyApplication, so the list screen reads this same
        // object later.
        if (mSelectDatas == null) {
            mSelectDatas = new ArrayList<>();
            MyApplication.getInstance().setmSelectDatas(mSelectDatas);
        }
        // A new list of the same patient objects, so filtering can replace it without changing
        // mDatas, while check flags set on a patient here are seen through mDatas too.
        filteredModelList = new ArrayList<>(mDatas);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ServicePatientSearchAdapter(this, filteredModelList);
        mRv.setAdapter(mAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        imageAdapter = new ServicePatientSearchImageAdapter(this, mSelectDatas);
        recyclerview.setAdapter(imageAdapter);
        updateSelection();
    }

    @Override
    public void initListener() {
        etSearchText.addTextChangedListener(this);
        // Clearing the box filters with empty text, which keeps every patient.
        etSearchText.setOnClearListener(() -> filter(""));
        tvSelectAll.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        findViewById(R.id.ll_left).setOnClickListener(this);
        mAdapter.setOnItemCheckClickListener((position, isCheck) -> {
            // position indexes filteredModelList, the list the adapter shows, not mDatas.
            PatientListBean.DataBean.PatientsBean patient = filteredModelList.get(position);
            // Removing first and adding back only when checked leaves one entry for this patient
            // id, whether the box was checked or unchecked.
            removeSelected(patient.getPatientId());
            if (isCheck) {
                mSelectDatas.add(patient);
            }
            updateSelection();
        });
        imageAdapter.setOnItemClickListener((position, patientId) -> {
            // Here position indexes mSelectDatas, which the avatar strip shows. The flag is
            // cleared on this object and on every mDatas entry with the same id, in case they are
            // different objects.
            PatientListBean.DataBean.PatientsBean patient = mSelectDatas.get(position);
            patient.setCheck(false);
            for (PatientListBean.DataBean.PatientsBean data : mDatas) {
                if (data.getPatientId() == patient.getPatientId()) {
                    data.setCheck(false);
                }
            }
            mSelectDatas.remove(position);
            // Full refresh, since the unchecked patient can sit anywhere in the filtered list or
            // be filtered out.
            mAdapter.notifyDataSetChanged();
            updateSelection();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_select_all) {
            // false for an empty filtered list, so select-all then does nothing. For example, if 3
            // patients are shown and 2 are checked, all 3 become checked and selected; a second
            // tap unchecks and removes all 3.
            boolean allChecked = !filteredModelList.isEmpty();
            for (PatientListBean.DataBean.PatientsBean patient : filteredModelList) {
                allChecked &= patient.isCheck();
            }
            for (PatientListBean.DataBean.PatientsBean patient : filteredModelList) {
                removeSelected(patient.getPatientId());
                patient.setCheck(!allChecked);
                if (!allChecked) {
                    mSelectDatas.add(patient);
                }
            }
            mAdapter.notifyDataSetChanged();
            updateSelection();
        } else if (id == R.id.tv_send || id == R.id.ll_left) {
            answerAndFinish();
        }
    }

    @Override
    public void onBackPressed() {
        answerAndFinish();
    }

    private void answerAndFinish() {
        // The result intent carries no extras; the selection is already in the shared list that
        // this screen changed in place.
        setResult(666, new Intent());
        finish();
    }

    /**
     * Walks backwards so that removing an index does not skip the next element, and removes every
     * entry with that id, not just the first.
     */
    private void removeSelected(long patientId) {
        for (int i = mSelectDatas.size() - 1; i >= 0; i--) {
            if (mSelectDatas.get(i).getPatientId() == patientId) {
                mSelectDatas.remove(i);
            }
        }
    }

    private void updateSelection() {
        imageAdapter.setData(mSelectDatas);
        ivSearchBg.setVisibility(mSelectDatas.isEmpty() ? View.VISIBLE : View.GONE);
        // For example, 3 selected shows "确认(3人)" and none shows plain "确认".
        tvSend.setText(mSelectDatas.isEmpty() ? "确认" : "确认(" + mSelectDatas.size() + "人)");
        // The label reads "全不选" only when the shown list is non-empty and every shown patient is
        // checked, which is the same test onClick uses to decide between selecting and
        // unselecting.
        boolean allChecked = !filteredModelList.isEmpty();
        for (PatientListBean.DataBean.PatientsBean patient : filteredModelList) {
            allChecked &= patient.isCheck();
        }
        tvSelectAll.setText(allChecked ? "全不选" : "全选");
    }

    /** Keeps the patients whose name or note contains the text (all patients for empty text). */
    private void filter(String text) {
        // A new list on each call; the adapter keeps the old one until setFilter gives it this
        // one.
        filteredModelList = new ArrayList<>();
        for (PatientListBean.DataBean.PatientsBean patient : mDatas) {
            // A null name or note counts as empty, so contains cannot throw. Matching is a
            // case-sensitive substring test: text "ab" keeps a patient whose note is "xaby".
            String name = patient.getPatientName() == null ? "" : patient.getPatientName();
            String note = patient.getPatientNote() == null ? "" : patient.getPatientNote();
            if (text.isEmpty() || name.contains(text) || note.contains(text)) {
                filteredModelList.add(patient);
            }
        }
        mAdapter.setFilter(filteredModelList);
        updateSelection();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change with trimmed text, so typing only spaces shows every patient.
        filter(s.toString().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
