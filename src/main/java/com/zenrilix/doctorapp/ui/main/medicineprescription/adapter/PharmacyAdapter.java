/*
 * Shows a list of drug records as rows and turns each record's flags, stock, price and commission
 * into visible labels and controls. onBindViewHolder resets every view whose visibility varies,
 * because holders are recycled, and then shows only what the record calls for. Add and reduce taps
 * are passed to listeners set by the host. Name and image taps open a web detail page, and the
 * find-replacement button opens a drug search. setData swaps the whole list and redraws, and
 * business decides whether out-of-stock rows offer the find-replacement button.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.extensions.AdapterExtensionsKt;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.ui.main.sl.pharmacy.SearchDrugActivity;
import com.zenrilix.doctorapp.ui.webview.WebViewActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

public class PharmacyAdapter extends RecyclerView.Adapter<PharmacyAdapter.ViewHolder> {
    private static final String TAG = "PharmacyAdapter";
    /**
     * May be null, in which case getItemCount reports zero rows. Each bind reads one element by
     * position.
     */
    private List<BasicResponse.Record> mData;
    protected Context context;
    /**
     * Only the value 2 changes behaviour: rows with no stock swap their quantity controls for the
     * find-replacement button.
     */
    private int business;
    /**
     * The add and reduce listeners are checked for null before use, so rows work without them.
     */
    OnAddClickListener onAddClickListener;
    OnReduceClickListener onReduceClickListener;
    OnItemClickListener onItemClickListener;

    public PharmacyAdapter(List<BasicResponse.Record> mData, Context context, int business) {
        this.mData = mData;
        this.context = context;
        this.business = business;
    }

    /**
     * Replaces both the list and the context, then refreshes all rows at once.
     */
    public void setData(List<BasicResponse.Record> mData, Context context) {
        this.mData = mData;
        this.context = context;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pharmacy_drug, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final BasicResponse.Record recordsBean = mData.get(position);
        // The chronic text, recommend badge, Rx tag and second flag start hidden on each bind so
        // state from a recycled row never leaks. Each is shown again only when the record asks for
        // it.
        holder.tv_chronic_names.setVisibility(View.GONE);
        holder.iv_recommend.setVisibility(View.GONE);
        if (recordsBean.getAd()){
            holder.iv_recommend.setVisibility(View.VISIBLE);
        }
        holder.tvRx.setVisibility(View.GONE);
        if (recordsBean.getRxFlag()){
            holder.tvRx.setVisibility(View.VISIBLE);
        }
        holder.tvFlag2.setVisibility(View.GONE);

        boolean insuranceFlag = recordsBean.getInsuranceFlag();
        // A null chronic flag counts as false. The insurance flag is read without a null check.
        boolean chronicFlag = recordsBean.getChronicFlag() != null && recordsBean.getChronicFlag();
        String spuName = recordsBean.getSpuName();
        LogCUtils.d(TAG, "spuName = " + spuName + " insuranceFlag = " + insuranceFlag + " chronicFlag = " + chronicFlag);
        List<BasicResponse.ShowLabel> showLabel = recordsBean.getShowLabel();
        AdapterExtensionsKt.setLabels(this, context, holder.tv_name, holder.tvFlag2, insuranceFlag, chronicFlag, showLabel, spuName);

        // Builds the chronic text from two optional parts, joined with "、" when both exist. For
        // example, diseases "A" with caption "B" give "门特病种：A、B", and caption "B" alone gives "B".
        // The text is set either way but shown only when the doctor's insurance region is 2.
        if (!StringUtils.isEmpty(recordsBean.getChronicDiseases()) || !StringUtils.isEmpty(recordsBean.getRestrictionsCaption())) {
            String chronic_name = null;
            if (!StringUtils.isEmpty(recordsBean.getChronicDiseases())){
                chronic_name = "门特病种：" + recordsBean.getChronicDiseases();
            }
            if (!StringUtils.isEmpty(recordsBean.getRestrictionsCaption())){
                if (chronic_name != null){
                    chronic_name = chronic_name + "、" + recordsBean.getRestrictionsCaption();
                }else {
                    chronic_name = recordsBean.getRestrictionsCaption();
                }
            }
            holder.tv_chronic_names.setText(chronic_name);
            if (DoctorDao.getDoctorData().getInsuranceRegion() == 2){
                holder.tv_chronic_names.setVisibility(View.VISIBLE);
            }
        }

        // Picks the stock label by tier. Stock 100 to 999 shows "剩余99+", 999 or less, including
        // zero and negatives, shows the exact count such as "剩余50件", and anything above 999 shows
        // "库存充足".
        if (recordsBean.getStock() > 99 && recordsBean.getStock() <= 999) {
            holder.tv_number.setText("剩余99+");
        } else if (recordsBean.getStock() <= 99) {
            holder.tv_number.setText("剩余" + recordsBean.getStock() + "件");
        } else if (recordsBean.getStock() > 999) {
            holder.tv_number.setText("库存充足");
        }
        // When the adjust-interval price reads "未开通", the index is masked as "**". That changes
        // only when the record has earnings, in which case the commission is shown as a
        // percentage.
        if (recordsBean.getAdjustIntervalPrice().equals("未开通")) {
            holder.tv_has.setText("积分");
            holder.tv_index.setText("**");
            holder.tv_name_info.setText("云诊价");
            if (!StringUtils.isEmpty(recordsBean.getEarnings())) {
                holder.tv_has.setText("指数");
                holder.tv_name_info.setText("价格");
                holder.tv_has.setVisibility(View.VISIBLE);
                holder.tv_index.setVisibility(View.VISIBLE);
                // For doctors with the sunshine flag, the index and its label become INVISIBLE, so
                // they still take up layout space.
                if (DoctorDao.getDoctorData().getSunshine()){
                    holder.tv_has.setVisibility(View.INVISIBLE);
                    holder.tv_index.setVisibility(View.INVISIBLE);
                }
                try {
                    // The commission is scaled by 100 and shown with at most two decimals, so
                    // "0.0525" shows as 5.25. A commission that does not parse leaves "**".
                    float earnings = Float.parseFloat(recordsBean.getCommission()) * 100;
                    DecimalFormat df = new DecimalFormat("0.##");
                    String format = df.format(earnings);
                    holder.tv_index.setText(format);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            holder.tv_name_info.setText("云诊价");
            holder.tv_has.setVisibility(View.VISIBLE);
            holder.tv_index.setVisibility(View.VISIBLE);
            holder.tv_has.setText("积分");
            // Points are the price gap times commission times 10, truncated to an int, e.g. (30 -
            // 20) * 0.05 * 10 = 5. A commission that does not parse leaves the index as it was.
            // Anything below 1, including a negative gap, is shown as 1.
            try {
                float y = (int) ((recordsBean.getClinicPrice() - recordsBean.getLowPrice()) * Double.parseDouble(recordsBean.getCommission()) * 10);
                if (Math.round(y) < 1) {
                    holder.tv_index.setText("1");
                } else {
                    holder.tv_index.setText("" + Math.round(y));
                }
                // With earnings present, the points value computed above is replaced by commission
                // times 100, rounded down. For example, "0.0575" gives 5.75, which shows as 5.
                if (!StringUtils.isEmpty(recordsBean.getEarnings())) {
                    float earnings = Float.parseFloat(recordsBean.getCommission()) * 100;
                    holder.tv_index.setText("" + (int) Math.floor(earnings));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Always shows two decimals after a yen sign, so 12.5 shows as "¥12.50".
        DecimalFormat mDateFormat = new DecimalFormat("#####0.00");
        holder.mv_compony_price.setText("\u00a5" + mDateFormat.format(recordsBean.getClinicPrice()));

        // With nothing selected, the minus button and count become INVISIBLE rather than GONE, so
        // the plus button keeps its place.
        if (recordsBean.getNumber() > 0) {
            holder.iv_drugs_reduce.setVisibility(View.VISIBLE);
            holder.tv_drugs_number.setVisibility(View.VISIBLE);
            holder.tv_drugs_number.setText(recordsBean.getNumber() + "");
        } else {
            holder.iv_drugs_reduce.setVisibility(View.INVISIBLE);
            holder.tv_drugs_number.setVisibility(View.INVISIBLE);
        }
        // Clears the shortage state left from a recycled row before deciding it again.
        holder.tvFindReplace.setVisibility(View.GONE);
        holder.llDrugsNumber.setVisibility(View.VISIBLE);
        holder.tvInventoryShortage.setVisibility(View.GONE);
        holder.view.setVisibility(View.GONE);
        // A row is short when the selected count exceeds stock or when stock is zero or less. With
        // business 2 and no stock at all, the quantity controls are replaced by the
        // find-replacement button.
        if (recordsBean.getNumber() > recordsBean.getStock() || recordsBean.getStock() <= 0) {
            holder.tvInventoryShortage.setVisibility(View.VISIBLE);
            holder.view.setVisibility(View.VISIBLE);
            holder.tvInventoryShortage.setText("补货中");
            if (business == 2 && recordsBean.getStock() <= 0) {
                holder.tvFindReplace.setVisibility(View.VISIBLE);
                holder.llDrugsNumber.setVisibility(View.GONE);
            }
        }
        Glide.with(context).load(recordsBean.getImgUrl()).into(holder.iv_img);
        // Hides the divider under the last row only.
        if (position == mData.size() - 1) {
            holder.view_line.setVisibility(View.GONE);
        } else {
            holder.view_line.setVisibility(View.VISIBLE);
        }

        // The click handlers capture this record and position when the row is bound. Add is passed
        // on only while the selected count is below stock; otherwise a short toast shows instead.
        // The price reaches the listener as text.
        holder.iv_drugs_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordsBean.getNumber() < recordsBean.getStock()) {
                    if (onAddClickListener != null) {
                        onAddClickListener.onAddClick(recordsBean.getRecomPrice() + "", recordsBean.getSpecCode(), recordsBean.getSpuCode(), recordsBean.getSpuName(), position);
                    }
                } else {
                    ToastUtil.toastShortMessage("库存不足");
                }

            }
        });
        // Reduce is passed on with no stock or count check of its own.
        holder.iv_drugs_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReduceClickListener != null) {
                    onReduceClickListener.onReduceClick(recordsBean.getRecomPrice() + "", recordsBean.getSpecCode(), recordsBean.getSpuCode(), recordsBean.getSpuName(), position);
                }
            }
        });
        // The name and the image open the same drug detail page, keyed by the record's spu code,
        // with an empty title.
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu=" + recordsBean.getSpuCode();
                context.startActivity(WebViewActivity.newIntent(context, link, ""));
            }
        });
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = MyApplication.homeUrlNew + "/drug/drugDetail?merchantSpu=" + recordsBean.getSpuCode();
                context.startActivity(WebViewActivity.newIntent(context, link, ""));
            }
        });
        // Debounced so that repeated taps do not open several searches. The search keyword is the
        // brand and common name joined by a space, such as "X Y", or the common name alone when
        // there is no brand. The spu code travels as "sku".
        holder.tvFindReplace.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {//找替代
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_ADD_MEDICATION, "找替代");
                String brand = recordsBean.getBrand();
                String commonName = recordsBean.getCommonName();
                String keyWord;
                if (!StringUtils.isEmpty(brand)) {
                    keyWord = brand + " " + commonName;
                } else {
                    keyWord = commonName;
                }
                Intent intent = new Intent(context, SearchDrugActivity.class);
                intent.putExtra("keyWord", keyWord);
                intent.putExtra("secondary_business", 1);
                intent.putExtra("sku", recordsBean.getSpuCode());
                intent.putExtra("business", 0);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an error.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Fields are filled once per holder when it is created, so binding a row only changes their
     * contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chronic_names)
        TextView tv_chronic_names;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.mv_compony_price)//厂家的价格
                TextView mv_compony_price;
        @BindView(R.id.iv_drugs_reduce)
        ImageView iv_drugs_reduce;
        @BindView(R.id.iv_drugs_add)
        ImageView iv_drugs_add;
        @BindView(R.id.tv_drugs_number)
        TextView tv_drugs_number;
        @BindView(R.id.view_line)
        View view_line;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_name_info)
        TextView tv_name_info;
        @BindView(R.id.tv_has)
        TextView tv_has;
        @BindView(R.id.tvInventoryShortage)
        TextView tvInventoryShortage;
        @BindView(R.id.iv_recommend)
        ImageView iv_recommend;
        @BindView(R.id.tvRx)
        TextView tvRx;
        @BindView(R.id.tvFlag2)
        TextView tvFlag2;
        @BindView(R.id.llDrugsNumber)
        LinearLayout llDrugsNumber;
        @BindView(R.id.tvFindReplace)//找替代
                TextView tvFindReplace;
        @BindView(R.id.view)
        View view;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAddClickListener {
        /**
         * Receives the recommended price as text, the spec and spu codes, the drug name and the
         * row's adapter position at bind time.
         */
        void onAddClick(String price, String specCode, String spuCode, String spuName, int index);
    }

    public void setOnAddClickListener(OnAddClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public interface OnReduceClickListener {
        /**
         * Takes the same arguments as the add callback, for a tap on the minus button.
         */
        void onReduceClick(String price, String specCode, String spuCode, String spuName, int index);
    }

    public void setOnReduceClickListener(OnReduceClickListener onReduceClickListener) {
        this.onReduceClickListener = onReduceClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String result, String result2, int index);
    }

    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(String result, int index);
    }
}
