/*
 * Fills ListView rows for a prescription's drugs, each showing name, quantity, usage and picture.
 * BaseAdapterLV creates a ViewHolder per row; its onCreateView inflates item_drug_layout and keeps
 * the child views, and onRefreshView binds one PrescriptionBean.DrugBean into them. The type given
 * to the constructor decides how the usage line is handled.
 */
package com.zenrilix.doctorapp.im.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.ui.BaseAdapterLV;
import com.zenrilix.doctorapp.common.ui.BaseHolderLV;
import com.zenrilix.doctorapp.im.helper.bean.PrescriptionBean;

import java.util.List;

public class PrescriptionAdapterLV extends BaseAdapterLV {
    private String type;
    public PrescriptionAdapterLV(Context context, List listData, ListView listView, String type) {
        super(context, listData);
        // Kept for the usage decision made in every row.
        this.type = type;
    }

    @Override
    public BaseHolderLV createViewHolder(Context context, ViewGroup parent, Object object, int position) {
        return new ViewHolder(context, parent, this, position, object);
    }

    class ViewHolder extends BaseHolderLV {
        public ImageView iv_header;
        public TextView tv_name;
        public TextView tv_num;
        public TextView tv_usage;
        public View line;


        public ViewHolder(Context context, ViewGroup parent, BaseAdapterLV baseAdapter, int position, Object object) {
            super(context, parent, baseAdapter, position, object);
        }

        @Override
        public View onCreateView(Context context, ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_drug_layout, null);
            iv_header = view.findViewById(R.id.iv_header);
            tv_name = view.findViewById(R.id.tv_name);
            tv_num = view.findViewById(R.id.tv_num);
            tv_usage = view.findViewById(R.id.tv_usage);
            line = view.findViewById(R.id.line);
            return view;
        }

        @Override
        protected void onRefreshView(Object object, int position) {
            // The row object must be a DrugBean. Quantity is the amount string, else the count: an
            // empty amount with count 2 shows x2, and neither leaves tv_num unchanged.
            final PrescriptionBean.DrugBean sampleBean = (PrescriptionBean.DrugBean) object;
            tv_name.setText(sampleBean.getName());
            String amount;
             amount = sampleBean.getAmount();
            if (TextUtils.isEmpty(amount)){
                try {
                    // A null count throws here, and the row is then drawn without a quantity.
                    amount = (sampleBean.getCnt()).toString();
                }catch (Exception e){
                    amount = null;
                }
            }
            if (!TextUtils.isEmpty(amount)){
                tv_num.setText("x"+amount);
            }
            // Type 4 shows usage when present, type 5 always hides it, and any other type leaves
            // the usage view as it is.
            switch (type){
                case "4":
                    if (TextUtils.isEmpty(sampleBean.getUsage())){
                        tv_usage.setVisibility(View.GONE);
                    }else {
                        tv_usage.setText("用法："+sampleBean.getUsage());
                        tv_usage.setVisibility(View.VISIBLE);
                    }
                    break;
                case "5":
                    tv_usage.setVisibility(View.GONE);
                    break;
            }
            // The picture comes from img, falling back to imgUrl when img is empty; any exception
            // during the load is swallowed so the row still draws.
            try {
                String imgUrl = sampleBean.getImg();
                if (TextUtils.isEmpty(imgUrl)){
                    imgUrl = sampleBean.getImgUrl();
                }
                Glide.with(context).load(imgUrl).into(iv_header);
            }catch (Exception e){
                // image load failures are ignored
            }

            // Every row shows its divider except the last, found by comparing position with the
            // adapter's listData size.
            line.setVisibility(View.VISIBLE);
            if (position == listData.size()-1){
                line.setVisibility(View.GONE);
            }
        }
    }
}
