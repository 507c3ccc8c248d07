/*
 * Draws one row of the mass-message history: recipient count, comma-joined recipient names,
 * message text and send time. A long press on the text opens PopupOrderPriceDetail above it, and
 * its copy button puts the text on the clipboard. A tap on the names opens PatientListDialog with
 * those names. The send button first rebuilds the item's recipients into the MyApplication
 * selection state and only then starts CreateMassSendMessageActivity with the item's content and
 * scope.
 */
package com.zenrilix.doctorapp.ui.mass.item;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.doctorapp.MyApplication;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.PatientListBean;
import com.zenrilix.doctorapp.ui.mass.activity.CreateMassSendMessageActivity;
import com.zenrilix.doctorapp.ui.mass.data.PageHistoryMassMessageListData;
import com.zenrilix.doctorapp.ui.mass.dialog.PatientListDialog;
import com.zenrilix.doctorapp.ui.patienteducation.bean.GroupListPatientData;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class PageHistoryMassMessageItemView extends ItemViewBinder<PageHistoryMassMessageListData.PageDataBean.HistoryMassMessageBean, PageHistoryMassMessageItemView.PageHistoryMassMessageViewHolder> {
    private Context mContext;
    private Activity activity;
    /**
     * These are scratch lists shared by every row of this binder; each send tap replaces them with
     * new lists before filling them.
     */
    private List<PatientListBean.DataBean.PatientsBean> massPatientSelected;
    private List<GroupListPatientData.DataBean> selectGroup;

    public PageHistoryMassMessageItemView(Context context, Activity activity) {
        mContext = context;
        this.activity = activity;
    }


    @Override
    protected PageHistoryMassMessageViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_page_history_mass_message, parent, false);
        return new PageHistoryMassMessageViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull PageHistoryMassMessageViewHolder holder, @NonNull PageHistoryMassMessageListData.PageDataBean.HistoryMassMessageBean item) {
        int position = holder.getBindingAdapterPosition();
        LogUtils.d("position = " + position);
        // The count comes from getBulkCount, not from the size of bulkObjects, so the two can
        // differ.
        holder.tv_patient_number.setText(item.getBulkCount() + "位患者");
        List<PageHistoryMassMessageListData.PageDataBean.HistoryMassMessageBean.BulkObjects> bulkObjects = item.getBulkObjects();
        List<String> bulkObjectsList = new ArrayList<String>();
        String patientsName = "";
        // The loop adds a comma only once text exists, so names A, B and C give "A,B,C".
        // bulkObjects must not be null here.
        for (int i = 0; i < bulkObjects.size(); i++) {
            patientsName = patientsName + (patientsName.isEmpty() ? "":",") + bulkObjects.get(i).getBulkObjectName();
            bulkObjectsList.add((bulkObjects.get(i).getBulkObjectName()));
        }
        holder.tv_name.setText(patientsName);
        // Both checks hold only when the item has no bulk objects; the fixed label then replaces
        // the empty name and is also added as the dialog's single entry.
        if (StringUtils.isEmpty(patientsName) && CollectionUtils.isEmpty(bulkObjectsList)) {
            holder.tv_name.setText("所有患者");
            String allPatients = "所有患者";
            bulkObjectsList.add((allPatients));
        }
        holder.tv_content.setText(item.getContent());
        holder.tv_time.setText(item.getBulkTime());
        // Returning false leaves the long press unconsumed, and a fresh popup holding this row's
        // content is built on every press.
        holder.tv_content.setOnLongClickListener(view -> {
            PopupOrderPriceDetail popupOrderPriceDetail = new PopupOrderPriceDetail(mContext, item.getContent());
            popupOrderPriceDetail.showUp(view);
            return false;
        });

         // The dialog gets the list built above, including the fallback entry. Listeners are reset
         // on every bind, so a recycled holder acts on its current item.
         List<String> tmpBulkObjectsList = bulkObjectsList;
        holder.tv_name.setOnClickListener(v -> {
            PatientListDialog patientListDialog = new PatientListDialog(mContext, tmpBulkObjectsList);
            patientListDialog.show();
        });

        holder.tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //再发一条
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_GROUP_MESSAGE_ASSISTANT, "再发一条");
                // Both selections are cleared first so an earlier tap's choice never carries over;
                // for a scope other than 2 or 3 they stay null.
                MyApplication.getInstance().setMassPatientSelected(null);
                MyApplication.getInstance().setSelectGroup(null);
                massPatientSelected = new ArrayList<PatientListBean.DataBean.PatientsBean>();
                selectGroup = new ArrayList<GroupListPatientData.DataBean>();

                List<PageHistoryMassMessageListData.PageDataBean.HistoryMassMessageBean.BulkObjects> bulkObjects = item.getBulkObjects();
                for (int i = 0; i < bulkObjects.size(); i++) {
                    //当前页面选中患者列表
                    if (item.getScope() == 3) {
                        PatientListBean.DataBean.PatientsBean patientsBean = new PatientListBean.DataBean.PatientsBean();
                        patientsBean.setPatientId(Long.valueOf(bulkObjects.get(i).getBulkObjectId()));
                        patientsBean.setPatientName(bulkObjects.get(i).getBulkObjectName());
                        massPatientSelected.add(patientsBean);
                        MyApplication.getInstance().setMassPatientSelected(massPatientSelected);
                    }else if (item.getScope() == 2) {
                      //群发对象为患者分组
                        GroupListPatientData.DataBean dataBean = new GroupListPatientData.DataBean();
                        dataBean.setId(bulkObjects.get(i).getBulkObjectId());
                        dataBean.setName(bulkObjects.get(i).getBulkObjectName());
                        selectGroup.add(dataBean);
                        MyApplication.getInstance().setSelectGroup(selectGroup);
                    }
                }
                // This runs only after the selections are stored; the intent itself is built from
                // content and scope alone.
                mContext.startActivity(CreateMassSendMessageActivity.newIntent(mContext, item.getContent(), item.getScope()));
            }
        });
    }

    public class PageHistoryMassMessageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_patient_number)            TextView tv_patient_number;
        @BindView(R.id.tv_name)            TextView tv_name;
        @BindView(R.id.tv_content)            TextView tv_content;
        @BindView(R.id.tv_time)            TextView tv_time;
        @BindView(R.id.tv_send)            TextView tv_send;
        public PageHistoryMassMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is an inner popup that uses the enclosing binder's activity and mContext and offers one
     * copy action for the given text.
     */
    public class PopupOrderPriceDetail extends PopupWindow {
        private int popupWidth;
        private int popupHeight;

        public PopupOrderPriceDetail(Context context, String content) {
            super(context);
            View contentView = LayoutInflater.from(context).inflate(R.layout.custom_attach_popup, null);
            // Being focusable and touchable outside lets a tap outside the popup or the back key
            // dismiss it.
            setFocusable(true);
            setTouchable(true);
            setOutsideTouchable(true);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
            setContentView(contentView);

            // measure(0,0) passes UNSPECIFIED for both sides, giving the natural size that showUp
            // needs before the popup is ever shown.
            contentView.measure(0,0);
            popupHeight = contentView.getMeasuredHeight();
            popupWidth = contentView.getMeasuredWidth();


            TextView tv_copy = contentView.findViewById(R.id.tv_copy);
            tv_copy.setOnClickListener((view)->{
                // This copies the full message text under a fixed label and then closes the popup.
                ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("群发记录", content);
                cm.setPrimaryClip(mClipData);
                dismiss();
            });
        }

        public void showUp(View anchor) {
        int[] xy = new int[2];
        // 获取控件在屏幕的位置
        anchor.getLocationOnScreen(xy);
        // The popup is centred on the anchor with its bottom at the anchor's top. An anchor at
        // (100, 500) with width 200 and an 80-by-40 popup gives (160, 460).
        showAtLocation(anchor, 0, xy[0]+anchor.getWidth()/2-popupWidth/2, xy[1]-popupHeight);
    }
    }
}
