/*
 * A two-column category picker shown as an XPopup PartShadowPopupView. The left list holds each
 * DataDTO's parent name. The right list holds the names of the BelowInfoDTO children of whichever
 * parent is currently highlighted. Three public ints hold the state: currentPosition is the
 * highlighted parent, and checkedFirstPosition with checkedPosition record which parent and child
 * were chosen. Tapping a parent refills the right list in place. Tapping a child sends its name,
 * parentId and pathologyCategoryId through the callback on popupInfo and dismisses the popup.
 */
package com.zenrilix.doctorapp.ui.chat.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.sl.bean.PathologyAllListData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 自定义实现的附着在某个View旁边的弹窗
 */
public class DrugOptionCustomPopupView extends PartShadowPopupView {
    private List<PathologyAllListData.DataDTO> mData;
    private Context mContext;
    /**
     * Children of the parent currently shown in the right list. It is replaced on each left tap,
     * and the right click handler uses it to look up names and ids, so it must stay in step with
     * belowData.
     */
    private List<PathologyAllListData.DataDTO.BelowInfoDTO> belowInfo;
    private EasyAdapter<String> firstAdapter;
    private EasyAdapter<String> secondAdapter;

    /**
     * Starts at 0 to match the default fill of the right list with the first parent's children.
     */
    public int currentPosition = 0;
    /**
     * checkedPosition is an index within the right list, and checkedFirstPosition is the left
     * index it belonged to. Both stay -1 until a child is picked. The pair is needed because the
     * same right-side index occurs under every parent.
     */
    public int checkedPosition = -1;
    public int checkedFirstPosition = -1;

    public DrugOptionCustomPopupView(Context context, List<PathologyAllListData.DataDTO> mData) {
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

        rvItem1.setLayoutManager(new LinearLayoutManager(mContext));
        rvItem2.setLayoutManager(new LinearLayoutManager(mContext));


        List<String> firstData = new ArrayList<>();
        // This one list object backs secondAdapter and is captured by the left click handler. Each
        // left tap clears and refills it rather than replacing it.
        List<String> belowData = new ArrayList<>();


        if (mData == null) {
            dismiss();
            return;
        }

        // Left rows follow mData order, so a left position indexes mData directly.
        for (int i = 0; i < mData.size(); i++) {
            firstData.add(mData.get(i).getParentInfo().getName());
        }


        firstAdapter = new EasyAdapter<String>(firstData, R.layout.item_drug_option_first) {
            @Override
            protected void bind(ViewHolder holder, String s, int position1) {
                LogUtils.d("s = " + s);
                TextView tv_content = holder.getView(R.id.tv_content);

                // The highlighted parent gets red text on a white background, and the others get
                // black text on grey.
                if (position1 == currentPosition) {
                    tv_content.setTextColor(Color.RED);
                    holder.getConvertView().setBackgroundColor(Color.WHITE);
                } else {
                    tv_content.setTextColor(Color.BLACK);
                    holder.getConvertView().setBackgroundColor(Color.parseColor("#F4F4F4"));
                }
                holder.setText(R.id.tv_content, s);
            }
        };

        firstAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position1) {
                // For example, tapping the second parent sets currentPosition to 1, redraws the
                // left list, refills belowData with the children of mData[1], and redraws the
                // right list. checkedPosition is left unchanged.
                currentPosition = position1;
                firstAdapter.notifyDataSetChanged();
                belowData.clear();

                belowInfo = mData.get(position1).getBelowInfo();
                for (int i = 0; i < belowInfo.size(); i++) {
                    belowData.add(belowInfo.get(i).getName());
                }
                secondAdapter.notifyDataSetChanged();
            }
        });


        // 默认显示第一个分类下的子项
        belowInfo = mData.get(0).getBelowInfo();
        // The default fill uses the first parent, which agrees with the initial currentPosition of
        // 0.
        for (int i = 0; i < belowInfo.size(); i++) {
            belowData.add(belowInfo.get(i).getName());
        }

        secondAdapter = new EasyAdapter<String>(belowData, R.layout.item_drug_option_second) {
            @Override
            protected void bind(ViewHolder holder, String s, int position) {
                TextView tv_content = holder.getView(R.id.tv_content);
                // While checkedPosition is -1, neither branch runs, and rows keep the colour and
                // arrow state defined in item_drug_option_second.
                if (checkedPosition != -1) {
                    // For example, if child 2 of parent 0 was checked, then while parent 1 is
                    // shown its row 2 stays black, because checkedFirstPosition 0 differs from
                    // currentPosition 1.
                    if (checkedFirstPosition == currentPosition && checkedPosition == position) {
                        tv_content.setTextColor(Color.RED);
                        holder.getView(R.id.ll_arrow).setVisibility(View.VISIBLE);
                    } else {
                        tv_content.setTextColor(Color.BLACK);
                        holder.getView(R.id.ll_arrow).setVisibility(View.INVISIBLE);

                    }
                }

                holder.setText(R.id.tv_content, s);
            }
        };

        secondAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                checkedPosition = position;
                checkedFirstPosition = currentPosition;
                secondAdapter.notifyDataSetChanged();
                // The name and both ids are read from belowInfo at the tapped index, so they
                // belong to the parent shown at the time of the tap.
                String name = belowInfo.get(position).getName();
                popupInfo.xPopupCallback.onCheckData(name, belowInfo.get(position).getParentId(), belowInfo.get(position).getPathologyCategoryId());
                dismiss();

            }
        });
        // Both adapters are attached only after both have been built. The left click handler
        // refers to secondAdapter, which is assigned before any tap can reach it.
        rvItem1.setAdapter(firstAdapter);
        rvItem2.setAdapter(secondAdapter);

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
