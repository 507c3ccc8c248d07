// Stand-in for EasyAdapter (not served): only the members this app calls.
package com.lxj.easyadapter;

import java.util.List;

/** One row layout for every item; bind fills a row from its item. */
public abstract class EasyAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int layoutId;

    public EasyAdapter(List<T> data, int layoutId) {
        super(data);
        this.layoutId = layoutId;
    }

    protected abstract void bind(ViewHolder holder, T t, int position);

    @Override
    protected int getItemLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    protected void convert(ViewHolder holder, T t, int position) {
        bind(holder, t, position);
    }
}
