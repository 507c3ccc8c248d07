/*
 * RecyclerView adapter that shows pharmacy products as rows of RecordsBean: name, image, stock
 * label, points or index label, price, and the quantity chosen so far. Each bind fills the row
 * from one bean and wires the add, reduce and detail clicks. The adapter never changes a bean's
 * number itself. Add and reduce clicks only report the product to the registered listeners, which
 * must update the data and call setmData or notify the adapter so the row rebinds. Tapping the
 * name or image opens a web detail page.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenrilix.common.network.entiry.prescription.RecordsBean;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.zenrilix.doctorapp.view.MoneyViewForPrecrition;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

public class PharmacyPopAdapter extends RecyclerView.Adapter<PharmacyPopAdapter.ViewHolder>{

    /**
     * Used to inflate rows, load images with Glide and start the detail activity, so it must stay
     * valid while rows are shown.
     */
    protected Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<RecordsBean> mData;
    OnAddClickListener onAddClickListener;
    OnReduceClickListener onReduceClickListener;

    public PharmacyPopAdapter(List<RecordsBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
    }

    /**
     * Replaces both the list and the context, then redraws every row, because notifyDataSetChanged
     * gives no finer change information.
     */
    public void setmData(List<RecordsBean> mData, Context context) {
        this.mData = mData;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pharmacy, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Each holder is recycled, so every view state set in one branch below is also reset in
     * another. Otherwise a row could keep labels or visibility left over from an earlier product.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        RecordsBean recordsBean = mData.get(position);
        holder.tv_name.setText(recordsBean.getSpuName());

        // Stock label has three bands. A stock of 50 shows the exact count, 500 shows the 99+
        // text, and 5000 shows the plenty-in-stock text. Zero or negative stock falls into the
        // first band.
        if(recordsBean.getStock()>99 && recordsBean.getStock()<=999){
            holder.tv_number.setText("剩余99+");
        }else if(recordsBean.getStock()<=99){
            holder.tv_number.setText("剩余"+recordsBean.getStock()+"件");
        }else if(recordsBean.getStock()>999){
            holder.tv_number.setText("库存充足");
        }
        // Defaults for the points/index area; they stay in place when adjustIntervalPrice is
        // empty.
        holder.tv_has.setText("积分");
        holder.tv_index.setText("**");
        holder.tv_name_info.setText("云诊价");
        holder.tv_has.setVisibility(View.VISIBLE);
        holder.tv_index.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmpty(recordsBean.getAdjustIntervalPrice())) {
            // The "未开通" marker switches the labels to the index/price wording. The value shown is
            // commission × 100 formatted with "0.##", so a commission of "0.125" shows "12.5".
            // When earnings is empty, or commission cannot be parsed, the "**" default remains.
            if (recordsBean.getAdjustIntervalPrice().equals("未开通")) {
                holder.tv_has.setText("指数");
                holder.tv_name_info.setText("价格");
                if(!com.blankj.utilcode.util.StringUtils.isEmpty(recordsBean.getEarnings())){
                    holder.tv_has.setVisibility(View.VISIBLE);
                    holder.tv_index.setVisibility(View.VISIBLE);
                    // When the doctor's sunshine flag is set, the index pair is hidden with
                    // INVISIBLE, so its layout space is kept.
                    if (DoctorDao.getDoctorData().getSunshine()) {
                        holder.tv_has.setVisibility(View.INVISIBLE);
                        holder.tv_index.setVisibility(View.INVISIBLE);
                    }
                    try {
                        float commission = Float.parseFloat( recordsBean.getCommission()) * 100;
                        String format = new DecimalFormat("0.##").format(commission);
                        holder.tv_index.setText(format);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                holder.tv_name_info.setText("云诊价");
                holder.tv_has.setText("积分");
                try {
                    // Points come from (clinicPrice − lowPrice) × commission × 10, truncated by
                    // the int cast. With clinic 30, low 20 and commission 0.05 this gives 5. With
                    // clinic 21 it gives 0.5, which truncates to 0 and is then raised to the
                    // minimum of "1".
                    float parseFloat = (float) (int) ((recordsBean.getClinicPrice()- recordsBean.getLowPrice())*Double.parseDouble(recordsBean.getCommission())*10);
                    if(Math.round(parseFloat)<1){
                        holder.tv_index.setText("1");
                    }else{
                        holder.tv_index.setText(""+Math.round(parseFloat));
                    }
                    // When earnings is present, the points value just set is replaced by
                    // floor(commission × 100); a commission of 0.25 shows "25".
                    if(!com.blankj.utilcode.util.StringUtils.isEmpty(recordsBean.getEarnings())){
                        float commission = Float.parseFloat( recordsBean.getCommission()) * 100;
                        holder.tv_index.setText(""+(int)Math.floor(commission));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Always two decimals, with at least one integer digit: 12.5 becomes "12.50" and 0.5
        // becomes "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
        holder.mv_compony_price.setMoneyText(""+decimalFormat.format(recordsBean.getClinicPrice()));
        // The reduce icon and count appear only once at least one unit is chosen. INVISIBLE keeps
        // the row layout steady.
        if(recordsBean.getNumber()>0){
            holder.iv_drugs_reduce.setVisibility(View.VISIBLE);
            holder.tv_drugs_number.setVisibility(View.VISIBLE);
            holder.tv_drugs_number.setText(""+recordsBean.getNumber());
        }else{
            holder.iv_drugs_reduce.setVisibility(View.INVISIBLE);
            holder.tv_drugs_number.setVisibility(View.INVISIBLE);
        }
        Glide.with(context).load(recordsBean.getImgUrl()).into(holder.iv_img);
        // Reset to GONE before the check, because recycled rows may still show the icon.
        holder.iv_inventory_shortage.setVisibility(View.GONE);
        if(recordsBean.getNumber() > recordsBean.getStock()){
            holder.iv_inventory_shortage.setVisibility(View.VISIBLE);
        }

        // The position passed to the listeners is the value captured when this row was bound.
        holder.ll_drugs_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  //首先判断有库存
                if(recordsBean.getNumber() < recordsBean.getStock()){
                    if (onAddClickListener != null) {
                        onAddClickListener.onAddClick(""+ recordsBean.getRecomPrice(),recordsBean.getSpecCode(),recordsBean.getSpuCode(), recordsBean.getSpuName(),position);
                    }
                }else{
                    ToastUtil.toastShortMessage("库存不足");
                }
            }
        });

        // No count or stock check here; the listener decides what a reduce means when number is
        // already zero.
        holder.ll_drugs_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(onReduceClickListener != null){
                   onReduceClickListener.onReduceClick(""+ recordsBean.getRecomPrice(),recordsBean.getSpecCode(),recordsBean.getSpuCode(), recordsBean.getSpuName(),position);
               }
            }
        });

        // The detail URL is built from MyApplication.homeUrlNew and the product's spuCode. It
        // opens in WebViewActivity with an empty second string, and the image click below does the
        // same.
        holder.tv_name.setOnClickListener(v -> {
            String url = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu="+recordsBean.getSpuCode();
            context.startActivity(WebViewActivity.newIntent(context,url,""));
        });

        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu="+recordsBean.getSpuCode();
                context.startActivity(WebViewActivity.newIntent(context,url,""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Holds the row views of item_pharmacy. ButterKnife.bind fills the annotated fields through
     * the generated ViewBinding class, so every field here must have a matching view id in the
     * layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;

        @BindView(R.id.tv_number)
        TextView tv_number;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.mv_compony_price)
        MoneyViewForPrecrition mv_compony_price;

        @BindView(R.id.iv_drugs_reduce)
        ImageView iv_drugs_reduce;

        @BindView(R.id.iv_drugs_add)
        ImageView iv_drugs_add;

        @BindView(R.id.tv_drugs_number)
        TextView tv_drugs_number;

        @BindView(R.id.ll)
        LinearLayout ll;

        @BindView(R.id.ll_drugs_reduce)
        LinearLayout ll_drugs_reduce;

        @BindView(R.id.ll_drugs_add)
        LinearLayout ll_drugs_add;

        @BindView(R.id.tv_index)
        TextView tv_index;

        @BindView(R.id.tv_name_info)
        TextView tv_name_info;

        @BindView(R.id.tv_has)
        TextView tv_has;

        @BindView(R.id.iv_inventory_shortage)
        ImageView iv_inventory_shortage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 添加点击事件
     */
    public interface OnAddClickListener {
        void onAddClick(String price,String specCode,String spuCode,String name,int position);
    }

    /**
     * 减少点击事件
     */
    public interface OnReduceClickListener {
        void onReduceClick(String price,String specCode,String spuCode,String name,int position);
    }

    /**
     * 条目点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(String name,String code,int position);
    }

    OnItemClickListener onItemClickListener;

    /**
     * 删除点击事件
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(String name,int position);
    }

    /**
     * Without a registered listener, add clicks with stock left do nothing, and clicks at the
     * stock limit still show the toast.
     */
    public void setOnAddClickListener(OnAddClickListener onAddClickListener){
        this.onAddClickListener = onAddClickListener;
    }

    /**
     * Without a registered listener, reduce clicks do nothing.
     */
    public void setOnReduceClickListener(OnReduceClickListener onReduceClickListener){
        this.onReduceClickListener = onReduceClickListener;
    }

    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
