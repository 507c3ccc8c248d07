/*
 * Builds a white list of group names in list order and shows it as a full-width popup as tall as
 * its content. Tapping a row closes the popup and reports the row's position.
 */
package com.zenrilix.doctorapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenrilix.doctorapp.ui.patienteducation.bean.GroupListPatientData;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of patient groups (filter of the special-fee patient list): one row per group
 * name; choosing a row reports its position and closes the popup.
 */
public class SelectPopupWindow extends PopupWindow {

    public SelectPopupWindow(List<GroupListPatientData.DataBean> groups, Context context, SelectCategory selectCategory) {
        super(context);
        // The names keep the order of groups, so the reported position is also the index into
        // groups.
        List<String> names = new ArrayList<>();
        for (GroupListPatientData.DataBean group : groups) {
            names.add(group.getName());
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The popup is closed before the callback, so the callback may open another popup.
            dismiss();
            if (selectCategory != null) {
                selectCategory.selectCategory(position);
            }
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background set: a touch outside the list or the
        // back key closes the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    public interface SelectCategory {
        void selectCategory(int position);
    }
}
