/*
 * Screen listing patient groups. Every onResume re-posts request code 1 to
 * URLConfig.patientGroupList, and onSuccess rebuilds the list from the JSON reply. If the last
 * group returned cannot be edited, it is removed from the list and shown in the separate
 * cl_no_group row with its name and count. Tapping that row opens NotGroupPatientActivity, while
 * tapping a list item opens EditPatientGroupActivity for that group. onResume and onPause bracket
 * the page with start and end events under one constant, and the right header button logs an event
 * before opening group creation.
 */
package com.zenrilix.doctorapp;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.patient.activity.EditPatientGroupActivity;
import com.zenrilix.doctorapp.patient.activity.SelectPatientGroupActivity;
import com.zenrilix.doctorapp.patient.adapter.PatientGroupListAdapter;
import com.zenrilix.doctorapp.patient.bean.PatientGroupListBean;
import com.zenrilix.doctorapp.patient.data.PatientGroupListData;
import com.zenrilix.doctorapp.ui.main.patientList.NotGroupPatientActivity;

import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

public class PatientGroupListActivity extends BaseActivity {

    @BindView(R.id.rv_patient_group_list)
    RecyclerView recyclerView;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.cl_no_group)
    ConstraintLayout cl_no_group;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private PatientGroupListAdapter patientGroupListAdapter;

    /**
     * Null before the first reply and after an empty list. Otherwise it holds the last group
     * returned, whether or not that group was removed from the list.
     */
    private PatientGroupListBean lastGroupBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_patient_group_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_GROUP_MANAGEMENT);
    }

    @Override
    public void initListener() {
        ll_left.setOnClickListener(v -> finish());

        ll_right.setOnClickListener(v -> {
            PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_GROUP_MANAGEMENT, "创建分组");
            startActivity(SelectPatientGroupActivity.newIntent(PatientGroupListActivity.this, SelectPatientGroupActivity.EXTRA_TYPE_CREATE));
        });
        cl_no_group.setOnClickListener(v -> {
            Intent intent = new Intent(this, NotGroupPatientActivity.class);
            // Sends whatever lastGroupBean holds at tap time, which may be null, or a group that
            // also stayed in the main list.
            intent.putExtra("lastGroupList", lastGroupBean);
            ActivityUtils.startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_GROUP_MANAGEMENT);
        // Fetching here rather than in initData refreshes the list every time the screen returns
        // to the foreground, such as after creating or editing a group.
        getListData();
    }

    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        // Request code 1 is what onSuccess matches. The map is empty, so no parameters are added.
        post(1, URLConfig.patientGroupList, map, PatientGroupListData.class, true);
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestCode, result);
        // Other request codes, blank JSON, a null body and null data all leave the current list
        // and row untouched.
        if (requestCode == 1) {
            Gson gson = new Gson();
            if (!StringUtils.isEmpty(result.getResponseJson())) {
                PatientGroupListData data = gson.fromJson(result.getResponseJson(), PatientGroupListData.class);
                if (data != null) {
                    if (data.getData() != null) {
                        // An empty list leaves lastGroupBean null; the last element is only
                        // removed from the list when it is not
                        // editable.
                        List<PatientGroupListBean> data1 = data.getData();
                        // Shown for any non-null list, even an empty one, before the last element
                        // is examined.
                        cl_no_group.setVisibility(View.VISIBLE);
                        // The last entry is the built-in, non-editable group shown separately
                        lastGroupBean = data1.isEmpty() ? null : data1.get(data1.size() - 1);
                        // Example: A and B are editable and C is not, with total 5. The row then
                        // reads C and (5), data1 becomes [A, B], and the adapter shows two items.
                        if (lastGroupBean != null && !lastGroupBean.isEnableEdit()) {
                            tv_content.setText(lastGroupBean.getName());
                            tv_number.setText("(" + lastGroupBean.getTotal() + ")");
                            data1.remove(lastGroupBean);
                        }

                        // A new adapter is built on every reply instead of updating the old one.
                        patientGroupListAdapter = new PatientGroupListAdapter(data1, this);
                        recyclerView.setAdapter(patientGroupListAdapter);
                        patientGroupListAdapter.setOnItemsClickListener(new PatientGroupListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                LogUtils.d("onItemClick position = " + position);
                                // Reads from data1, the same list the adapter received, so after
                                // the removal position 1 still maps to B in the example above.
                                PatientGroupListBean bean = data1.get(position);
                                startActivity(EditPatientGroupActivity.newIntent(PatientGroupListActivity.this,
                                        "showData", bean));
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onFail(int requestCode, Result result) {
        super.onFail(requestCode, result);
    }
}
