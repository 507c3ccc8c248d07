/*
 * Holds one RecyclerView row and caches child lookups by resource id in a SparseArray, so
 * findViewById runs once per id per holder and rebinding reuses the found views.
 */
package com.zenrilix.doctorapp.util;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonRcViewHolder extends RecyclerView.ViewHolder {

    private View view;
    private SparseArray<View> views;

    public CommonRcViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
        this.view = itemView;
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException at the
     * caller; a null result is stored and searched for again on the next call.
     */
    public <T extends View> T getView(int resId) {
        View v = views.get(resId);
        if (v == null) {
            v = view.findViewById(resId);
            views.put(resId, v);
        }
        return (T) v;
    }

    /**
     * lp is applied only on the first lookup of an id; once the view is cached, later calls ignore
     * it.
     */
    public <T extends View> T getViewWithLayoutParams(int resId, ViewGroup.LayoutParams lp) {
        View v = views.get(resId);
        if (v == null) {
            v = view.findViewById(resId);
            v.setLayoutParams(lp);
            views.put(resId, v);
        }
        return (T) v;
    }

    //set TextView里文字
    public CommonRcViewHolder setText(int id, String text) {
        TextView tv = (TextView) getView(id);
        tv.setText(text);
        return this;
    }
}
