/*
 * RecyclerView adapter for chat history, built on LoadMoreAdapter, whose footer layout and text id
 * it supplies. loadData lays out each message bean as a left bubble when flow is "in" or a right
 * bubble when flow is "out". It shows an image when the payload carries an image array, hides the
 * bubble when the payload has non-empty data, and otherwise shows text. loadMore, triggered from
 * the footer, either asks the OnLoadMoreClickListener for the next page or, once
 * setisCompleted(true) has been called, changes the footer text to the no-more message. setData
 * swaps the backing list and refreshes the whole list.
 */
package com.zenrilix.doctorapp.im.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.network.bean.resp.HistoryMessageData;
import com.zenrilix.doctorapp.util.CommonRcViewHolder;
import com.zenrilix.doctorapp.util.LoadMoreAdapter;

import java.util.List;

public class HistoryAdapter extends LoadMoreAdapter {

    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private LayoutInflater mInflater;

    private List<HistoryMessageData.MessageListBean> mDatas;

    /**
     * View type of the last position; every other position uses type 1.
     */
    public static final int ITEM_TYPE_FOOTER = 0;



    /**
     * Set by the owner through setisCompleted once the last page has been loaded, and read by
     * loadMore to choose between fetching and the no-more text.
     */
    private boolean isCompleted;

    public HistoryAdapter(Context context, List<HistoryMessageData.MessageListBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public void setData(List<HistoryMessageData.MessageListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final adapter position is treated as the footer, so getItemCount from the base
        // must count one more than the messages. For example, with 5 messages and a count of 6,
        // position 5 gets type 0.
        return position == getItemCount()-1?ITEM_TYPE_FOOTER:1;
    }

    @Override
    public CommonRcViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.msg_item, parent, false);
        return new CommonRcViewHolder(itemView);
    }


    public void setisCompleted(boolean isCompleted){
        this.isCompleted = isCompleted;
    }

    protected String loadMoreText = "加载更多";

    @Override
    public void loadMore() {
        getCount();
        // While more pages may exist, the request goes to the listener, and nothing happens if no
        // listener is set. After completion, only the footer text changes.
        if (!isCompleted) {
            if (onLoadMoreClickListener!=null)
                onLoadMoreClickListener.onLoadMore();
        } else {
            setLoadMoreText("没有更多了");
        }
    }

    @Override
    public int getCount() {
        // Number of messages only, without the footer. mDatas must not be null here or in
        // loadData.
        return mDatas.size();
    }

    @Override
    public void loadData(CommonRcViewHolder holder, int position) {
        // The position indexes mDatas directly, so callers must pass only message positions and
        // never the footer's.
        HistoryMessageData.MessageListBean bean = mDatas.get(position);

        LinearLayout llImg = ((LinearLayout)holder.getView(R.id.ll_img));

        LinearLayout llText = ((LinearLayout)holder.getView(R.id.ll_text));

        LinearLayout leftLayout = ((LinearLayout)holder.getView(R.id.left_layout));

        LinearLayout rightLayout = ((LinearLayout)holder.getView(R.id.right_layout));
        ImageView ivLeft = (ImageView) holder.getView(R.id.iv_left);
        ImageView ivRight = (ImageView) holder.getView(R.id.iv_right);
        TextView leftMsg = (TextView) holder.getView(R.id.left_msg);
        TextView rightMsg = (TextView) holder.getView(R.id.right_msg);
        // flow must be non-null. A flow that is neither "in" nor "out" leaves the recycled row's
        // visibility and text as they were.
        if (bean.getFlow().equals("in")){
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.INVISIBLE);
            // A non-null image array takes priority over text. The URL is taken from index 1, so
            // the array needs at least two entries.
            if (bean.getPayload().getImageInfoArray() != null){
                leftMsg.setVisibility(View.GONE);
                ivLeft.setVisibility(View.VISIBLE);
                llText.setVisibility(View.GONE);
                llImg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(bean.getPayload().getImageInfoArray().get(1).getUrl()).into(ivLeft);
            }else{
                // A payload with non-empty data, whatever its text, hides the incoming bubble
                // entirely.
                if (bean.getPayload().getData() != null && !bean.getPayload().getData().equals("")){
                    leftLayout.setVisibility(View.INVISIBLE);
                }else{
                    // llText and llImg are shared by both sides, so every branch sets both to undo
                    // the state left by a recycled row.
                    leftMsg.setVisibility(View.VISIBLE);
                    ivLeft.setVisibility(View.GONE);
                    llText.setVisibility(View.VISIBLE);
                    llImg.setVisibility(View.GONE);
                    leftMsg.setText(bean.getPayload().getText());
                }
            }
        }else if (bean.getFlow().equals("out")){
            rightLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.INVISIBLE);
            if (bean.getPayload().getImageInfoArray() != null){
                ivRight.setVisibility(View.VISIBLE);
                llText.setVisibility(View.GONE);
                llImg.setVisibility(View.VISIBLE);
                // The outgoing image uses the same index-1 URL rule as the incoming one.
                Glide.with(mContext).load(bean.getPayload().getImageInfoArray().get(1).getUrl()).into(ivRight);
            }else {
                // Outgoing messages with non-empty data likewise hide their bubble.
                if (bean.getPayload().getData() != null && !bean.getPayload().getData().equals("")){
                    rightLayout.setVisibility(View.INVISIBLE);
                }else{
                    llText.setVisibility(View.VISIBLE);
                    llImg.setVisibility(View.GONE);
                    rightMsg.setText(bean.getPayload().getText());
                }
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnLoadMoreClickListener onLoadMoreClickListener;

    public void setOnLoadMoreClickListener(OnLoadMoreClickListener onLoadMoreClickListener) {
        this.onLoadMoreClickListener = onLoadMoreClickListener;
    }
    @Override
    public int getFooterViewResId() {
        return R.layout.item_footer;
    }

    @Override
    public int getFooterTextViewResId() {
        return R.id.tv;
    }

    /**
     * Implemented by the screen that fetches the next page of history.
     */
    public interface OnLoadMoreClickListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
