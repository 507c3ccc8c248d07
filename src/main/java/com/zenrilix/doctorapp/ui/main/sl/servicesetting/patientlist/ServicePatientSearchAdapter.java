/*
 * Shows patients as selectable rows with avatar, name, an optional note, a fee and an unverified
 * label, and reports each tick toggle to an optional listener. The selection lives on the bean
 * itself through setCheck. It therefore survives row recycling, and it is shared with anyone
 * holding the same bean objects, even after setFilter copies the list. Data is replaced through
 * setData, setFilter or closeFilter, and each one triggers a full refresh. Divider visibility
 * compares each row's index tag with the next row's, so rows are expected to be grouped by that
 * tag.
 */
package com.zenrilix.doctorapp.ui.main.sl.servicesetting.patientlist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.util.Rounded28ImageView;

import java.util.ArrayList;
import java.util.List;

public class ServicePatientSearchAdapter extends RecyclerView.Adapter<ServicePatientSearchAdapter.ViewHolder> {

    /**
     * Either the caller's own list or a copy made by setFilter. It may be null, in which case
     * getItemCount reports zero rows.
     */
    private List<PatientListBean.DataBean.PatientsBean> mDatas;

    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Keeps the passed reference, so the caller's later edits to the list appear after the next
     * refresh.
     */
    public void setData(List<PatientListBean.DataBean.PatientsBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public ServicePatientSearchAdapter(Context context, List<PatientListBean.DataBean.PatientsBean> Datas) {
        this.mContext = context;
        this.mDatas = Datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_patient_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PatientListBean.DataBean.PatientsBean patientsBean = mDatas.get(position);
        holder.tvPatient.setText(patientsBean.getPatientName());
        // A null or empty portrait URL falls back to the bundled placeholder image.
        if (patientsBean.getHeadPortrait() == null || patientsBean.getHeadPortrait().equals("")) {
            Glide.with(mContext).load(R.drawable.icon_portrait_nohead).into(holder.iv_head);
        } else {
            Glide.with(mContext).load(patientsBean.getHeadPortrait()).into(holder.iv_head);
        }
        // The icon is set from the bean's flag on every bind, because a recycled row may still
        // show the previous patient's state.
        if (patientsBean.isCheck()) {
            holder.iv_select.setBackgroundResource(R.drawable.marquee_yes);
        } else {
            holder.iv_select.setBackgroundResource(R.drawable.marquee_no);
        }
        // A tap flips the bean's flag and the icon directly, with no notify call, then passes on
        // the new state. For example, tapping an unchecked row checks it and the listener receives
        // (position, true). The position is the one captured when the row was bound.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (patientsBean.isCheck()) {
                    patientsBean.setCheck(false);
                    holder.iv_select.setBackgroundResource(R.drawable.marquee_no);

                } else {
                    patientsBean.setCheck(true);
                    holder.iv_select.setBackgroundResource(R.drawable.marquee_yes);
                }
                if (onItemCheckClickListener != null) {
                    onItemCheckClickListener.onItemClick(position,patientsBean.isCheck());
                }
            }
        });
        // Appends the character 元 to the registration fee.
        holder.tv_consultationFee.setText(patientsBean.getRegistrationFee()+"元");
        // A non-empty note is shown in parentheses after a space, so a note "VIP" displays as "
        // (VIP)". Otherwise the view is cleared and hidden.
        if (patientsBean.getPatientNote() != null && !patientsBean.getPatientNote().equals("")){
            holder.tvPatient_bz.setText(" ("+patientsBean.getPatientNote()+")");
            holder.tvPatient_bz.setVisibility(View.VISIBLE);
        }else {
            holder.tvPatient_bz.setText("");
            holder.tvPatient_bz.setVisibility(View.GONE);
        }
        // The label 未实名 is shown only when isAuthentication is false.
        if (!patientsBean.isAuthentication()) {
            holder.tvPatient_wsm.setText("未实名");
            holder.tvPatient_wsm.setVisibility(View.VISIBLE);
        } else {
            holder.tvPatient_wsm.setVisibility(View.GONE);
        }

        // Divider rule: hidden on the first row, and hidden when this row's index tag differs from
        // the next row's, i.e. at a letter-group boundary. The last row's divider is also hidden.
        if (position>-1){
            if (position==0){
                holder.line.setVisibility(View.GONE);
            }else {
                // Traced on tags A, A, B: row 0 is hidden as the first row, row 1 compares A with
                // B and hides its divider, and row 2 is the last row and hides it too. A row with
                // a null tag keeps its divider visible.
                if (position+1!=mDatas.size()){
                    if (mDatas.get(position).getBaseIndexTag()!=null && !mDatas.get(position).getBaseIndexTag().equals(mDatas.get(position+1).getBaseIndexTag())){
                        holder.line.setVisibility(View.GONE);
                    }else {
                        holder.line.setVisibility(View.VISIBLE);
                    }
                }else {
                    holder.line.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    /**
     * Looks up each row's child views once, when the row is inflated, so binding needs no further
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_select;
        ImageView iv_select;
        TextView tvPatient_wsm, tvPatient_bz, tvPatient;
        Rounded28ImageView iv_head;
        LinearLayout item;
        View line;
        TextView tv_consultationFee;
        public ViewHolder(final View itemView) {
            super(itemView);
            ll_select = itemView.findViewById(R.id.ll_select);
            iv_select = itemView.findViewById(R.id.iv_select);
            tvPatient_wsm = itemView.findViewById(R.id.tvPatient_wsm);
            tvPatient_bz = itemView.findViewById(R.id.tvPatient_bz);
            item = itemView.findViewById(R.id.item);
            line = itemView.findViewById(R.id.line);
            iv_head = itemView.findViewById(R.id.iv_head);
            tvPatient = itemView.findViewById(R.id.tvPatient);
            tv_consultationFee = itemView.findViewById(R.id.tv_consultationFee);
        }

    }

    /*
     * 点击响应事件
     * */
    public interface OnItemClickListener {
        void onItemClick(int position, String patientId);
    }

    private OnItemClickListener onItemClickListener;
    /**
     * When this is null, taps still update the bean and the icon but no one is notified.
     */
    private OnItemCheckClickListener onItemCheckClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Copies the filtered items into a fresh list so later changes to filterList do not affect the
     * displayed rows. Only the number of kept items is written to the log.
     */
    public void setFilter(ArrayList<PatientListBean.DataBean.PatientsBean> filterList) {
        mDatas = new ArrayList<>();
        mDatas.clear();
        mDatas.addAll(filterList);
        notifyDataSetChanged();
        Log.e("patientsBean", "filtered count: " + mDatas.size());
    }

    /**
     * Unlike setFilter, this keeps the given list object itself, so later changes to it show after
     * the next refresh.
     */
    public void closeFilter(ArrayList<PatientListBean.DataBean.PatientsBean> filterList) {
        mDatas = filterList;
        notifyDataSetChanged();
    }

    public void setOnItemCheckClickListener(OnItemCheckClickListener onItemCheckClickListener){
        this.onItemCheckClickListener=onItemCheckClickListener;
    }

    public interface OnItemCheckClickListener {
        /**
         * Receives the row position captured at bind time and the check state after the toggle.
         */
        void onItemClick(int position,boolean isCheck);
    }
}
