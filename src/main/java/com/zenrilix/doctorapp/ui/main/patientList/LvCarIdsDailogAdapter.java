/*
 * Backs a dialog list of family members, where each row shows a member's real name and their
 * relationship. The adapter keeps the list reference it was given and reads rows from it by
 * position. Each row view is inflated once, and its two text views are cached in a holder that is
 * stored in the view's tag so that recycled rows can skip the lookups.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.FamilyListBean;

import java.util.List;

public class LvCarIdsDailogAdapter extends BaseAdapter {


    private List<FamilyListBean.DataBean> dataBeanList;

    private Activity activity;

    public LvCarIdsDailogAdapter(Activity activity, List<FamilyListBean.DataBean> dataBeanList) {
        this.activity = activity;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getCount() {
        // A null or empty list gives a count of 0, so the dialog shows no rows and getView is
        // never asked for a position.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            return dataBeanList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder is attached with setTag, while a recycled row gets
        // the same holder back through getTag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(activity).inflate(R.layout.carids_dialog_item,null,true);
            viewHolder.tvCarId = (TextView)convertView.findViewById(R.id.tv_carId);
            viewHolder.tv_rela = (TextView)convertView.findViewById(R.id.tv_rela);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Both labels are rewritten on every call because a recycled row still shows the text of
        // the member it held before.
        FamilyListBean.DataBean dataBean = dataBeanList.get(position);
        viewHolder.tvCarId.setText(dataBean.getRealName());
        viewHolder.tv_rela.setText(dataBean.getRelationShip());
        return convertView;
    }


    /**
     * Holds the two labels of one row so that findViewById runs only when the row is first
     * inflated.
     */
    class ViewHolder{
        private TextView tvCarId;
        private TextView tv_rela;

    }
}
