package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.content.Context;

import com.zenrilix.doctorapp.ui.main.sl.bean.ApplicationData;

import java.util.List;

/**
 * The lower application grid of the cloud-clinic tab (entries with location 2): the same cells and
 * taps as the upper grid's {@link GridViewAdapter}.
 */
public class GridViewDownAdapter extends GridViewAdapter {

    public GridViewDownAdapter(List<ApplicationData> list, Context context) {
        super(list, context);
    }
}
