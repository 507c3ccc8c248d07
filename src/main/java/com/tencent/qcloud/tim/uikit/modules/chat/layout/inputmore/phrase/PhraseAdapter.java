/*
 * Shows a list of common reply phrases in one of three modes: a plain list where tapping a phrase
 * reports it, an edit mode with an edit label on each row, and a drag mode with a sort handle that
 * starts a drag. setDataProvider takes the provider's list; for PhraseDataProvider it also
 * attaches itself, so the provider's edits notify this adapter. onBindViewHolder sets text,
 * visibility and listeners from the current mode. onItemMove swaps sort values and list entries,
 * then reports the move to the callback. setStatus changes the mode, and rows are redrawn only if
 * asked.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrilix.common.base.BaseApplication;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.bean.DoctorOftenUseReplyResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhraseAdapter extends IPhraseAdapter<PhraseAdapter.PhraseViewHolder> implements ItemDragHelperAdapter {
    public static final int STATUS_GENERAL = 1;//常用语
    public static final int STATUS_EDIT = 2;//编辑常用语
    public static final int STATUS_DRAG = 3;//调整位置常用语

    /**
     * Starts in the plain list mode. Listeners read this field again when they fire, so a recycled
     * row's listener from another mode checks the mode in force now.
     */
    private int status = STATUS_GENERAL;
    /**
     * Replaced by whatever list the provider returns. With PhraseDataProvider that is its own
     * backing list, so swaps made in onItemMove also reorder the provider's data.
     */
    private List<DoctorOftenUseReplyResp> phraseList = new ArrayList<>();
    /**
     * The drag-handle touch handler calls this without a null check, so it must be set before drag
     * mode rows are touched.
     */
    private OnStartDragListener dragStartListener;
    private IPhraseCallback iPhraseCallback;

    public void setDragStartListener(OnStartDragListener dragStartListener) {
        this.dragStartListener = dragStartListener;
    }

    @Override
    public PhraseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        View v = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.item_phrase, parent, false);
        PhraseViewHolder holder = new PhraseViewHolder(v);
        return holder;
    }


    @Override
    public int getItemCount() {
        // Reports zero rows while there is no list.
        if (phraseList == null) {
            return 0;
        } else {
            return phraseList.size();
        }
    }

    @Override
    public void onItemDismiss(int position) {
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Sort values are swapped before the entries, so each position keeps its sort number.
        // Moving row 0 (sort 5) to row 1 (sort 7) leaves the other item at row 0 with sort 5 and
        // the moved item at row 1 with sort 7.
        int fromSort = phraseList.get(fromPosition).getSort();
        int toSort = phraseList.get(toPosition).getSort();
        phraseList.get(fromPosition).setSort(toSort);
        phraseList.get(toPosition).setSort(fromSort);
        Collections.swap(phraseList, fromPosition, toPosition);
        // The callback gets the positions after the list is already swapped.
        if (iPhraseCallback != null) {
            iPhraseCallback.onDrag(fromPosition, toPosition);
        }
        // Animates the move without rebinding either row.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(PhraseViewHolder holder, final int position) {
        DoctorOftenUseReplyResp bean = getItem(position);
        holder.contentTv.setText(bean.getContent());
        switch (status) {
            case STATUS_EDIT:
                holder.functionTv.setText(R.string.string_tip_edit);
                holder.functionTv.setVisibility(View.VISIBLE);
                // getDrawable(0) returns null, which removes a sort icon left on a recycled row
                // from drag mode.
                holder.functionTv.setCompoundDrawables(getDrawable(0), null, null, null);

                // Views are recycled and listeners set in an earlier mode stay attached. This
                // long-click handler checks canDrag so a stale listener does nothing while
                // reordering.
                holder.contentTv.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (iPhraseCallback != null && !canDrag()) {
                            iPhraseCallback.onMessageClick(v, position, phraseList.get(position));
                        }
                        return false;
                    }
                });

                holder.functionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (iPhraseCallback != null && !canDrag()) {
                            iPhraseCallback.onEditOnClick(v, position, getItem(position));
                        }
                    }
                });
                break;
            case STATUS_DRAG:
                // A single space leaves the sort icon as the only visible content of the label.
                holder.functionTv.setText(" ");
                holder.functionTv.setVisibility(View.VISIBLE);
                holder.functionTv.setCompoundDrawables(getDrawable(R.drawable.icon_sorting), null, null, null);
                // While dragging, the touch is consumed, and on ACTION_DOWN a drag of this row is
                // started. In other modes it returns false so the touch passes through.
                holder.functionTv.setOnTouchListener((view, motionEvent) -> {
                    if (canDrag()) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                            dragStartListener.onStartDrag(holder);
                        }
                        return true;
                    } else {
                        return false;
                    }
                });
                break;
            case STATUS_GENERAL:
                // Hides both the edit label and the sort handle.
                holder.functionTv.setVisibility(View.GONE);
                holder.contentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The mode check keeps a listener set in plain mode from reporting taps
                        // after the mode changes.
                        if (iPhraseCallback != null && status == STATUS_GENERAL) {
                            iPhraseCallback.onMessageClick(v, position, phraseList.get(position));
                        }
                    }
                });
                break;
        }
    }

    public void setStatus(int status) {
        setStatus(status, false);
    }

    /**
     * Does nothing when the mode is unchanged. With isNotify false, rows keep their old look until
     * they are bound again.
     */
    public void setStatus(int status, boolean isNotify) {
        if (this.status != status) {
            this.status = status;
            if (isNotify) {
                notifyDataSetChanged();
            }
        }
    }

    public boolean canDrag() {
        return status == STATUS_DRAG;
    }

    @Override
    public void setDataProvider(IPhraseProvider provider) {
        // A null provider is ignored and the current list stays.
        if (provider == null) {
            return;
        }

        phraseList = provider.getDataSource();
        // Only PhraseDataProvider is attached, so only it can push change notifications to this
        // adapter.
        if (provider instanceof PhraseDataProvider) {
            provider.attachAdapter(this);
        }

        notifyDataSetChanged();
    }

    @Override
    public DoctorOftenUseReplyResp getItem(int position) {
        // Returns null only when the list is empty; otherwise position must be within the list.
        if (phraseList.size() > 0) {
            return phraseList.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setiPhraseCallback(IPhraseCallback iPhraseCallback) {
        this.iPhraseCallback = iPhraseCallback;
    }

    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * Holds the row's views. During a drag the row is tinted with the chat background color, and
     * it goes back to white when released.
     */
    static class PhraseViewHolder extends RecyclerView.ViewHolder
            implements ItemDragHelperViewHolder {
        private TextView contentTv;
        private TextView functionTv;
        private LinearLayout containerLl;

        public PhraseViewHolder(View itemView) {
            super(itemView);
            containerLl = (LinearLayout) itemView.findViewById(R.id.ll_container);
            contentTv = (TextView) itemView.findViewById(R.id.tv_content);
            functionTv = (TextView) itemView.findViewById(R.id.tv_function);
        }

        @Override
        public void onItemSelected(Context context) {
            containerLl.setBackgroundColor(ContextCompat.getColor(context, R.color.chat_background_color));
        }

        @Override
        public void onItemClear(Context context) {
            containerLl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }


    /**
     * Sets bounds to the drawable's minimum size, because setCompoundDrawables draws nothing
     * without bounds. An id of 0 means no icon and returns null.
     */
    private Drawable getDrawable(int resourseId) {
        if (resourseId != 0) {
            Drawable voiceImage =
                    TUIKit.getAppContext().getResources().getDrawable(resourseId);
            voiceImage.setBounds(0, 0, voiceImage.getMinimumWidth(), voiceImage.getMinimumHeight());
            return voiceImage;
        }
        return null;
    }

    @Override
    public void clearCallback() {
        // Dropping the callback stops every row listener from reporting, since each one checks for
        // null first.
        if (iPhraseCallback != null) {
            iPhraseCallback = null;
        }
    }
}
