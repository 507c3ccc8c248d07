/*
 * A drop-down popup, built on XPopup's PartShadowPopupView, that shows a flat list of strings and
 * reports the one the user taps. It reuses the two-column popup_drug_option layout but hides the
 * first column, so only rv_item2 is visible. The public checkedPosition field is the only
 * selection state: the click handler writes it, and bind reads it to colour each row. A tap stores
 * the index, redraws the list, passes the string and its index to the callback on popupInfo, and
 * then dismisses the popup.
 */
package com.zenrilix.doctorapp.ui.chat.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zenrilix.doctorapp.R;

import java.util.List;

/**
 * Description: 自定义实现的附着在某个View旁边的弹窗
 */
public class ChronicDrugOptionCustomPopupView extends PartShadowPopupView {
    private List<String> mData;
    private Context mContext;
    private EasyAdapter<String> secondAdapter;

    /**
     * Index of the selected row, or -1 when no row is selected. bind compares every position
     * against it, so -1 highlights no row. Because the field is public, it can also be set from
     * outside the class.
     */
    public int checkedPosition = -1;

    public ChronicDrugOptionCustomPopupView(Context context, List<String> mData) {
        super(context);
        this.mData = mData;
        this.mContext = context;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
        Log.e("tag", "CustomPartShadowPopupView onCreate");
        RecyclerView rvItem2 = findViewById(R.id.rv_item2);
        RecyclerView rvItem1 = findViewById(R.id.rv_item1);
        // The shared layout holds two lists. Hiding rv_item1 and the cl_1 container leaves only
        // the single list.
        rvItem1.setVisibility(GONE);
        findViewById(R.id.cl_1).setVisibility(GONE);
        rvItem1.setLayoutManager(new LinearLayoutManager(mContext));
        rvItem2.setLayoutManager(new LinearLayoutManager(mContext));

        // With null data the popup closes right after its views are found, and no adapter is ever
        // attached.
        if (mData == null) {
            dismiss();
            return;
        }

        secondAdapter = new EasyAdapter<String>(mData, R.layout.item_drug_mm) {
            @Override
            protected void bind(ViewHolder holder, String s, int position) {
                TextView tv_content = holder.getView(R.id.tv_content);

                // Both text colour and arrow visibility are set in each branch because
                // RecyclerView reuses holders. Without the else branch, a reused row could keep
                // red text or a visible arrow.
                if (checkedPosition == position){
                    tv_content.setTextColor(Color.RED);
                    holder.getView(R.id.ll_arrow).setVisibility(View.VISIBLE);
                }else {
                    tv_content.setTextColor(Color.BLACK);
                    holder.getView(R.id.ll_arrow).setVisibility(View.INVISIBLE);
                }
                holder.setText(R.id.tv_content, s);
            }
        };
        secondAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int i) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int i) {
                // notifyDataSetChanged rebinds every row, so the previously selected row turns
                // black and only the new one shows red. The index is passed as both numeric
                // arguments, so tapping the third row sends (name, 2, 2).
                checkedPosition = i;
                secondAdapter.notifyDataSetChanged();
                String name = mData.get(checkedPosition);
                popupInfo.xPopupCallback.onCheckData(name, i, i);
                dismiss();
            }
        });
        rvItem2.setAdapter(secondAdapter);

        rvItem2.setTextAlignment(TEXT_ALIGNMENT_CENTER);


    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "CustomPartShadowPopupView onShow");
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        Log.e("tag", "CustomPartShadowPopupView onDismiss");
    }

    // 返回自定义弹窗的布局id
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_drug_option;
    }


}
