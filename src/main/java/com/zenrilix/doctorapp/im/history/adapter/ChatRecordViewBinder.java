/*
 * Multitype list item binder for chat records, typed on plain Object. Its view-holder creation
 * returns null and its bind step does nothing with the item.
 */
package com.zenrilix.doctorapp.im.history.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import me.drakeet.multitype.ItemViewBinder;

public class ChatRecordViewBinder extends ItemViewBinder {

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {

    }
}
