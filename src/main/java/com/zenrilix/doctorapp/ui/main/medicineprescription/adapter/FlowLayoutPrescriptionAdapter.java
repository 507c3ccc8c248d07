/*
 * Keeps the diagnosis strings shown as chips in a FlowLayout and builds one view per entry. Every
 * change goes through normalizeData and then notifyChange. normalizeData strips any ADD_DIAGNOSIS
 * placeholder and, when bus is 0 and fewer than 10 real entries remain, appends one placeholder at
 * the end. Tapping the placeholder view calls onLineInterface.add, and a real entry's delete icon
 * goes through deleteData, which reports the removed text to onLineInterface.delete.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenrilix.common.api.OnLineInterface;
import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.common.ui.flowlayout.FlowLayoutAdapter;
import com.zenrilix.doctorapp.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutPrescriptionAdapter extends FlowLayoutAdapter {

    private static final String ADD_DIAGNOSIS = "添加诊断";
    private static final int MAX_DIAGNOSIS_COUNT = 10;

    /**
     * The adapter's own copy of the caller's list: only this list is edited, so the list passed in
     * is not changed by this class.
     */
    private final List<String> dataList = new ArrayList<>();
    private final OnLineInterface onLineInterface;
    /**
     * A bus of 0 enables the placeholder and the main-diagnosis marker, and any other value turns
     * both off; deleting still works either way.
     */
    private final int bus;
    private final int reimburseBusId;

    public FlowLayoutPrescriptionAdapter(List<String> list, OnLineInterface onLineInterface, int bus, int reimburseBusId) {
        this.onLineInterface = onLineInterface;
        this.bus = bus;
        this.reimburseBusId = reimburseBusId;
        // Normalizes at construction so the placeholder is present from the first layout.
        setNewData(list);
    }

    /**
     * Re-applies the placeholder rule to the current entries and notifies, without changing the
     * real entries.
     */
    public void updateData() {
        normalizeData();
        notifyChange();
    }

    public void setNewData(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        normalizeData();
        notifyChange();
    }

    public void deleteData(int position) {
        if (position < 0 || position >= dataList.size()) {
            return;
        }

        String diagnosisText = dataList.get(position);
        // The placeholder is not a diagnosis, so it can't be deleted and is never reported to the
        // listener.
        if (ADD_DIAGNOSIS.equals(diagnosisText)) {
            return;
        }

        // Removal comes before normalizing so a list at the cap regains the placeholder: 10
        // entries with no placeholder become 9 plus the placeholder.
        dataList.remove(position);
        normalizeData();
        notifyChange();

        // The listener gets the removed text after the redraw has been requested.
        if (onLineInterface != null) {
            onLineInterface.delete(diagnosisText);
        }
    }

    private void normalizeData() {
        // Walks backwards so removing an index doesn't shift entries still to be checked; this
        // also drops placeholders a caller passed in.
        for (int i = dataList.size() - 1; i >= 0; i--) {
            if (ADD_DIAGNOSIS.equals(dataList.get(i))) {
                dataList.remove(i);
            }
        }
        // The cap counts only real entries, since placeholders were just removed: 9 entries gain a
        // placeholder (10 items in all), and 10 entries gain none.
        if (bus == 0 && dataList.size() < MAX_DIAGNOSIS_COUNT) {
            dataList.add(ADD_DIAGNOSIS);
        }
    }

    private boolean shouldShowMainDiagnosis(int position) {
        if (bus != 0) {
            return false;
        }
        // Only the first entry can get the marker, and only for reimburseBusId 2, 3 or 4.
        if (reimburseBusId == 2 || reimburseBusId == 3 || reimburseBusId == 4) {
            return position == 0;
        }
        return false;
    }

    @Override
    protected View createView(Context context, FlowLayout layout, int position) {
        // Null inputs or an out-of-range position get an empty plain View instead of an inflated
        // item.
        if (context == null || layout == null || position < 0 || position >= dataList.size()) {
            return new View(context);
        }

        String diagnosisText = dataList.get(position);
        if (ADD_DIAGNOSIS.equals(diagnosisText)) {
            View addView = LayoutInflater.from(context).inflate(R.layout.item_add_diagnosis, layout, false);
            TextView tvAdd = addView.findViewById(R.id.tvAdd);
            tvAdd.setOnClickListener(v -> {
                if (onLineInterface != null) {
                    // Passes an empty string instead of any entry's text.
                    onLineInterface.add("");
                }
            });
            return addView;
        }

        View view = LayoutInflater.from(context).inflate(R.layout.item_diagnosis, layout, false);
        TextView tvText = view.findViewById(R.id.tvText);
        LinearLayout llMainDiagnosis = view.findViewById(R.id.llMainDiagnosis);
        ImageView ivDelete = view.findViewById(R.id.ivDelete);

        tvText.setText(diagnosisText);
        llMainDiagnosis.setVisibility(shouldShowMainDiagnosis(position) ? View.VISIBLE : View.GONE);
        // The position is fixed when the view is built, so deleteData acts on whatever entry holds
        // that index at tap time.
        ivDelete.setOnClickListener(v -> deleteData(position));
        return view;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Both an empty list and an out-of-range position give null instead of throwing.
        if (CollectionUtils.isEmpty(dataList)) {
            return null;
        }
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        return dataList.get(position);
    }
}
