/*
 * Builds deletable text chips for a FlowLayout from a caller-owned list of strings. Each chip's
 * delete icon removes its entry from that same list, requests a redraw and passes the removed text
 * to the callback. Counts and lookups treat a null list as having no items.
 */
package com.zenrilix.doctorapp.prescribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.CollectionUtils;
import com.zenrilix.common.api.OnLineInterface;
import com.zenrilix.common.ui.flowlayout.FlowLayout;
import com.zenrilix.common.ui.flowlayout.FlowLayoutAdapter;
import com.zenrilix.doctorapp.R;

import java.util.List;

public class FlowDiseaseAdapter extends FlowLayoutAdapter {

    private List<String> dataList;
    private OnLineInterface onLineInterface;

    public FlowDiseaseAdapter(List<String> dataList, OnLineInterface onLineInterface) {
        this.dataList = dataList;
        this.onLineInterface = onLineInterface;
    }

    @Override
    protected View createView(Context context, FlowLayout parent, int position) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_herbs_diagnosis, parent, false);
        TextView textView = rootView.findViewById(R.id.tvText);
        textView.setText(dataList.get(position));
        ImageView ivDelete = rootView.findViewById(R.id.ivDelete);
        // The position is fixed when the view is inflated, so the delete uses whatever text sits
        // at that index when the icon is tapped.
        ivDelete.setOnClickListener(v -> {
            deleteData(dataList.get(position), position);
        });
        ConstraintLayout clRoot = rootView.findViewById(R.id.clRoot);

        return rootView;
    }

    /**
     * The text is passed in separately because the entry is already gone from the list when the
     * callback runs. If the list is null, the call does nothing at all.
     */
    public void deleteData(String content,int position) {
        if (dataList != null) {
            dataList.remove(position);
            notifyChange();
            onLineInterface.delete(content);
        }

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list rather than indexing into it.
        if (CollectionUtils.isEmpty(dataList)) {
            return null;
        }
        return dataList.get(position);
    }
}
