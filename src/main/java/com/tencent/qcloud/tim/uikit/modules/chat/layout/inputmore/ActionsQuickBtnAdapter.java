/*
 * Adapter that shows the chat input's quick action buttons, one row per InputQuickBtnActionUnit,
 * with a title and a "new" dot. It keeps the list it was given rather than a copy, so items
 * appended through setAction and marker values set on the units elsewhere show up on the next
 * bind. A tap hands the unit's raw marker to the unit's own listener through the view tag. A
 * partial rebind with payload 0 refreshes only the dot.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.R;

import java.util.List;

public class ActionsQuickBtnAdapter extends RecyclerView.Adapter<ActionsQuickBtnAdapter.MyViewHolder> {

    private Context context;
    private List<InputQuickBtnActionUnit> actions;
    /**
     * Holds the last view inflated in onCreateView.
     */
    private View inflater;

    public ActionsQuickBtnAdapter(Context context, List<InputQuickBtnActionUnit> actions) {
        this.context = context;
        this.actions = actions;
    }

    /**
     * Appends to the caller's list, since no copy is taken, then rebinds every row.
     */
    public void setAction(InputQuickBtnActionUnit inputQuickBtnActionUnit){
        this.actions.add(inputQuickBtnActionUnit);
        ActionsQuickBtnAdapter.this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ActionsQuickBtnAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context).inflate(R.layout.chat_quickbtn_item, parent, false);
        return new ActionsQuickBtnAdapter.MyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull ActionsQuickBtnAdapter.MyViewHolder holder, int position) {
        holder.title.setText(actions.get(position).getTitle());
        // The dot shows when the marker is 1 or more, as isHasnew decides.
        holder.ll_quickbtn_point.setVisibility(actions.get(position).isHasnew()?View.VISIBLE:View.GONE);

        holder.itemView.setOnClickListener(v-> {
            // The raw marker, for example 2 rather than true, rides on the view tag so the
            // action's listener can read it with getTag before handling the tap.
            v.setTag(actions.get(position).getHasnew());
            actions.get(position).getOnClickListener().onClick(v);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload the row gets a full bind: title, dot and click listener.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The first payload must be an Integer or the cast throws; InputMoreQuickBtnLayout
            // sends 0.
            int isUpdate = (int) payloads.get(0);
            // Payload 0 rebinds only the dot, leaving the title and listener as they were. Any
            // other value leaves the row unchanged.
            if (isUpdate == 0) {
                holder.ll_quickbtn_point.setVisibility(actions.get(position).isHasnew()?View.VISIBLE:View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    public List<InputQuickBtnActionUnit> getActions() {
        return actions;
    }

    /**
     * Caches the row's views once per holder so binding does no lookups.
     */
    protected static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView icon;
        LinearLayout ll_quickbtn_point;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_quickbtn);
            ll_quickbtn_point = view.findViewById(R.id.ll_quickbtn_point);
            icon = view.findViewById(R.id.tv_quickbtn_point);
        }
    }
}
