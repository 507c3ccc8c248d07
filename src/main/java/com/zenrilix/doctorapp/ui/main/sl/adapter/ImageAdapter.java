/*
 * Binds banner entries to the banner widget, loading each entry's url into the holder's image view
 * with Glide.
 */
package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.zenrilix.doctorapp.ui.main.sl.bean.DataBean;

import java.util.List;

/**
 * Banner pages of the cloud-clinic tab: one image per banner, loaded from its url.
 */
public class ImageAdapter extends BannerImageAdapter<DataBean.BannersBean> {
    private final Context context;

    public ImageAdapter(List<DataBean.BannersBean> banners, Context context) {
        super(banners);
        this.context = context;
    }

    @Override
    public void onBindView(BannerImageHolder holder, DataBean.BannersBean data, int position, int size) {
        // Each bind starts a new Glide load into the holder's view, which replaces any earlier
        // request for that view; Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(data.getUrl()).into(holder.imageView);
    }
}
