/*
 * ItemTouchHelper rules for the phrase list: vertical drag only, started by code rather than by
 * long press. Each accepted move is sent to PhraseAdapter.onItemMove. The holder is told when a
 * drag starts and ends so it can change and restore its look.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase;

import android.content.Context;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    private PhraseAdapter mAdapter;
    /**
     * Stays null when the one-argument constructor is used, and that null is what the holder
     * callbacks then receive.
     */
    private Context context;
    private boolean canDrag;

    public ItemDragHelperCallback(Context context,PhraseAdapter adapter) {
        this.context = context;
        mAdapter = adapter;
    }

    public ItemDragHelperCallback(PhraseAdapter adapter) {
        mAdapter = adapter;
    }


    @Override
    public boolean isLongPressDragEnabled() {
        // Long press never starts a drag. Dragging begins only through ItemTouchHelper.startDrag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is never started by a gesture, even though END is set in the movement flags.
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A row can't take the place of a row with a different view type.
        if (viewHolder.getItemViewType() != target.getItemViewType() ) {
            return false;
        }
        //将要拖动的item的position和目标position的item的position交换并且传递给adapter
        mAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        //返回true表示执行拖动
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

    }

    //控制侧滑量
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        // This would need a swipe across 90% of the row, though gesture swiping is off.
        return 0.9f;
    }

    //控制回滚时间长短
    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // A drag settles in 200 ms. Every other animation type takes 250 ms.
        if (animationType == ItemTouchHelper.ANIMATION_TYPE_DRAG) {
            //拖动结束
            return 200;
        }
            return 250;
    }

    //控制交换量的多少  每次交换的item大小不一样,也就需要注意每次调用onItemMove方法的时候两个item的大小最好是一样,否则会卡在那不动.没有移动到规定的位置
    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        //默认为0.5f
        return 0.1f;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Every holder must implement ItemDragHelperViewHolder, or this cast throws.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            //记录下手指选中的时候item部分布局变化
            ItemDragHelperViewHolder itemTouchHelperViewHolder = (ItemDragHelperViewHolder) viewHolder;
            itemTouchHelperViewHolder.onItemSelected(context);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //手指松开的时候item还原
        ItemDragHelperViewHolder dragHelperViewHolder = (ItemDragHelperViewHolder) viewHolder;
        // Runs after the base class resets the view, once the drag ends or is cancelled.
        dragHelperViewHolder.onItemClear(context);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //上下拖动监听
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        //向END方向侧滑
        final int swipeFlags = ItemTouchHelper.END;

        // Up and down for dragging, END for swiping.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

}
