/*
 * Draws the time rows of the mass-message history list. onCreateViewHolder inflates the time
 * layout for each new holder. onBindViewHolder logs the holder's adapter position and puts a fixed
 * text in tv_time without reading the bound item.
 */
package com.zenrilix.doctorapp.ui.mass.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.mass.data.PageHistoryMassMessageListData;

import me.drakeet.multitype.ItemViewBinder;

public class MassMessageTimeItemView extends ItemViewBinder<PageHistoryMassMessageListData.PageDataBean.HistoryMassMessageBean, MassMessageTimeItemView.PageHistoryMassMessageViewHolder> {

    @Override
    protected PageHistoryMassMessageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View root = inflater.inflate(R.layout.item_history_mass_message_time, parent, false);
        return new PageHistoryMassMessageViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MassMessageTimeItemView.PageHistoryMassMessageViewHolder holder, @NonNull PageHistoryMassMessageListData.PageDataBean.HistoryMassMessageBean item) {
        // The position is only logged, and it is NO_POSITION (-1) while the holder is not attached
        // to an adapter.
        int position = holder.getBindingAdapterPosition();
        LogUtils.d("time = " + position);
        holder.tv_time.setText("时间是个无情的东西");
    }

    public class PageHistoryMassMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)            TextView tv_time;

        public PageHistoryMassMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // This fills tv_time through the matching binding class, and it throws if the layout
            // has no TextView with that id.
            ButterKnife.bind(this, itemView);
        }
    }
}
