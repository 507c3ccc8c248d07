package com.zenrilix.doctorapp.common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row of a {@link BaseAdapterLV}: the subclass builds the row view once (onCreateView) and fills
 * it for each item (onRefreshView).
 */
public abstract class BaseHolderLV {
    protected Context context;
    protected LayoutInflater inflater;
    protected BaseAdapterLV baseAdapter;
    final View holderView;

    public BaseHolderLV(Context context, ViewGroup parent, BaseAdapterLV baseAdapter, int position, Object object) {
        this.context = context;
        this.baseAdapter = baseAdapter;
        this.inflater = LayoutInflater.from(context);
        holderView = onCreateView(context, parent);
        holderView.setTag(this);
    }

    public abstract View onCreateView(Context context, ViewGroup parent);

    protected abstract void onRefreshView(Object object, int position);
}
