/*
 * Bottom-docked dialog that lists dosage options in a three-column grid, built from JSON lists
 * cached through SPStaticUtils. bus picks the frequency keys (1) or the time keys (2). Preset
 * entries come first, then stored custom entries marked editable, then a trailing "自定义" entry. In
 * normal mode a tap sends the entry's text to the callback. The confirm button toggles edit mode;
 * in edit mode, tapping an editable entry removes it and queues its id. Leaving edit mode hands
 * the queued ids to the view model for deletion.
 */
package com.zenrilix.doctorapp.prescribe.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrilix.common.api.OnBasicInterface;
import com.zenrilix.common.dialog.BaseDialog;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.prescription.PopDuageData;
import com.zenrilix.common.network.entiry.prescription.PopUsageData;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.databinding.PopUsageBinding;
import com.zenrilix.doctorapp.ui.main.medicineprescription.adapter.DosageAdapter;
import com.zenrilix.doctorapp.ui.main.medicineprescription.vm.PrescriptionEditVM;

import java.util.ArrayList;
import java.util.List;

public class DrugsDosageDialog extends BaseDialog<PopUsageBinding> {

    private OnBasicInterface onBasicInterface;
    private DosageAdapter dosageAdapter;
    /**
     * Controls the button label, the flag given to each new DosageAdapter and whether a tap
     * selects or deletes.
     */
    private boolean isEditState = false;
    private PrescriptionEditVM prescriptionEditVM;
    /**
     * Ids of custom entries removed during the current edit session, waiting to be sent when edit
     * mode ends.
     */
    private List<Long> usageIds = new ArrayList<>();
    private int bus; // 1.用药频次 2.用药时间

    public DrugsDosageDialog(Context context, int bus, OnBasicInterface onBasicInterface) {
        super(context, R.style.BaseDialog);
        this.onBasicInterface = onBasicInterface;
        this.bus = bus;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Starts with no pending deletions, so ids queued in an earlier pass are not sent again.
        usageIds.clear();
        prescriptionEditVM = new PrescriptionEditVM();
        Gson gson = new Gson();
        List<BasicResponse.UsageTimeRsn> usageTimeRsnList = new ArrayList<>();
        switch (bus) {
            case 1:
                String getUsageFrequency = SPStaticUtils.getString("WESTERN_MEDICINE_USAGE_FREQUENCY");
                String getCusUsageFrequency = SPStaticUtils.getString("WESTERN_MEDICINE_CUS_USAGE_FREQUENCY");
                // Custom entries and the trailing "自定义" entry are added only inside this branch.
                // With no cached preset string, the grid stays empty.
                if (!TextUtils.isEmpty(getUsageFrequency)) {
                    List<PopUsageData.DataBean> list = gson.fromJson(getUsageFrequency, new TypeToken<List<PopUsageData.DataBean>>() {
                    }.getType());
                    for (int i = 0; i < list.size(); i++) {
                        BasicResponse.UsageTimeRsn usageTimeRsn = new BasicResponse.UsageTimeRsn();
                        usageTimeRsn.setContent(list.get(i).getUsageFrequency());
                        // Presets are marked non-editable, so deleteItem ignores taps on them.
                        usageTimeRsn.setEdit(false);
                        usageTimeRsnList.add(usageTimeRsn);
                    }

                    addCusData(getCusUsageFrequency, usageTimeRsnList);
                }
                break;

            case 2:
                String getUsageTime = SPStaticUtils.getString("WESTERN_MEDICINE_USAGE_TIME");
                String getCusUsageTime = SPStaticUtils.getString("WESTERN_MEDICINE_CUS_USAGE_TIME");
                if (!TextUtils.isEmpty(getUsageTime)) {
                    List<PopDuageData.DataBean> list = gson.fromJson(getUsageTime, new TypeToken<List<PopDuageData.DataBean>>() {
                    }.getType());
                    for (int i = 0; i < list.size(); i++) {
                        BasicResponse.UsageTimeRsn usageTimeRsn = new BasicResponse.UsageTimeRsn();
                        usageTimeRsn.setContent(list.get(i).getUsageTimeMethod());
                        usageTimeRsn.setEdit(false);
                        usageTimeRsnList.add(usageTimeRsn);
                    }

                    addCusData(getCusUsageTime, usageTimeRsnList);
                }
                break;

            // An unknown bus value shows a toast and leaves the list empty.
            default:
                ToastUtils.showShort("bus参数错误");
                break;
        }

        updateState(usageTimeRsnList);


        mBinding.ivDelete.setOnClickListener(v -> dismiss());
        mBinding.tvConfirm.setOnClickListener(v -> {
            isEditState = !isEditState;
            if (isEditState) {
                mBinding.tvConfirm.setText("完成");
            } else {
                mBinding.tvConfirm.setText("编辑");
                // A copy of the ids is passed, so clearing usageIds right after does not empty
                // what the view model received.
                if (usageIds.size() > 0) {
                    prescriptionEditVM.deleteCustomDosage(bus, new ArrayList<>(usageIds));
                    usageIds.clear();
                }

            }
            // The adapter takes the edit flag only at construction, so the grid is rebuilt to
            // reflect the new mode.
            updateState(usageTimeRsnList);
        });

    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Appends each stored custom entry with its edit flag set to true. The final "自定义" entry is
     * appended even when no custom JSON is stored.
     */
    private void addCusData(String getCusUsageFrequency, List<BasicResponse.UsageTimeRsn> usageTimeRsnList) {
        if (!TextUtils.isEmpty(getCusUsageFrequency)) {
            Gson gson = new Gson();
            List<BasicResponse.UsageTimeRsn> list = gson.fromJson(getCusUsageFrequency, new TypeToken<List<BasicResponse.UsageTimeRsn>>() {
            }.getType());
            for (int i = 0; i < list.size(); i++) {
                BasicResponse.UsageTimeRsn usageTimeRsn = list.get(i);
                usageTimeRsn.setEdit(true);
                usageTimeRsnList.add(usageTimeRsn);
            }
        }

        usageTimeRsnList.add(new BasicResponse.UsageTimeRsn("自定义", 0,0L, false));
    }

    /**
     * Creates a new layout manager and adapter on every call. The click listener keeps using the
     * same list object, so earlier removals stay visible after each rebuild.
     */
    private void updateState(List<BasicResponse.UsageTimeRsn> usageTimeRsnList) {
        mBinding.rvUsageTime.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dosageAdapter = new DosageAdapter(isEditState, usageTimeRsnList);
        mBinding.rvUsageTime.setAdapter(dosageAdapter);

        dosageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isEditState) {
                onBasicInterface.onSuccess(usageTimeRsnList.get(position).getContent());
            } else {
                deleteItem(usageTimeRsnList, position);
            }
        });
    }

    /**
     * 删除项
     */
    private void deleteItem(List<BasicResponse.UsageTimeRsn> usageTimeRsnList, int position) {
        // Only editable entries are removed, and the id is recorded before the entry is taken out
        // of the list. Any exception here is rethrown unchecked.
        if (isEditState) {
            try {
                BasicResponse.UsageTimeRsn usageTimeRsn = usageTimeRsnList.get(position);
                if (usageTimeRsn.isEdit()) {
                    usageIds.add(usageTimeRsn.getUsageId());
                    usageTimeRsnList.remove(position);
                    dosageAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Docks the window to the bottom with a transparent background and keeps the width and height
     * already in its attributes.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_centre);
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        dialogWindow.setLayout(dialogWindow.getAttributes().width, dialogWindow.getAttributes().height);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置window背景
    }
}
