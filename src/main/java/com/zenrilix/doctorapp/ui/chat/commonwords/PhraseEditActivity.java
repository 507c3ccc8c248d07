/*
 * Screen for managing frequently used replies. It loads them through PhraseDataManager, shows them
 * in an InputPhraseFragment, and handles the fragment's callbacks for delete, add and reordering.
 * The right nav button switches between edit and drag status; leaving drag status uploads the full
 * current order if a drag was recorded. Deletes and sort uploads go through the base activity's
 * post with request codes 2 and 3, and onSuccess answers them; code 1 applies an update to the
 * shared provider. onDestroy clears that shared provider, so the next visit reloads from the
 * backend.
 */
package com.zenrilix.doctorapp.ui.chat.commonwords;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.util.StringUtils;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.IPhraseCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.InputPhraseFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.PhraseAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.PhraseDataProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.inputmore.phrase.bean.DoctorOftenUseReplyResp;

import sylavo.BaseUiActivity;
import sylavo.appTools.ListenerHelper;
import sylavo.http.Result;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhraseEditActivity extends BaseUiActivity implements IPhraseCallback {
    private InputPhraseFragment phraseFragment;
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_phrase_view)
    LinearLayout empty_view;

    /**
     * Copy of the provider's order built by uploadDragData and sent as replySortList;
     * resetDragList empties it after a successful sort or on resume.
     */
    private List<DoctorOftenUseReplyResp> dList;
    //记录常用语移动发生的交换的开始位置和结束位置的最大跨度
    private int fromPos, toPos;

    /**
     * The edit list mode or the sort mode; the fragment is given the same value through setStatus
     * and changeStatus.
     */
    private int nowStatus = PhraseAdapter.STATUS_EDIT;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this intent be started from a context that is not an activity.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, PhraseEditActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase);
        // Binding must come before any use of toolbar or empty_view; onDestroy releases it.
        unbinder = ButterKnife.bind(this);
        ListenerHelper.bindOnCLickListener(this, mNavLeftText, mNavRightTextBtn);
        initToolBar(getString(R.string.tip_phrase_manager));
        // The right button starts in its sort look, matching the initial STATUS_EDIT, and onClick
        // swaps it between sort and complete.
        initNavRightTextWithDrawableAndListener(R.mipmap.icon_slices, getString(R.string.string_tip_sort), R.color.color_FF4D4D, null);
        initView();
    }

    public void initView() {
        initPhrase();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_COMMON_PHRASES);
    }

    @Override
    protected void onDestroy() {
        if (null != unbinder) unbinder.unbind();
        // The provider is a process-wide singleton. Without clearing, the next visit would start
        // with this visit's list until its own load returned.
        PhraseDataManager.getInstance().clearProvider();
        super.onDestroy();
    }

    /**
     * Subscribed on the main thread, but every event is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nav_left_text:
                finish();
                break;
            // Toggles sorting. Nothing happens while the provider is missing or empty, for example
            // before the first load has returned.
            case R.id.nav_right_text_button:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_COMMON_PHRASES, "排序");
                PhraseDataProvider dataProvider = PhraseDataManager.getInstance().getProvider();
                if (dataProvider == null) {
                    break;
                }
                if (CollectionUtils.isEmpty(dataProvider.getDataSource())) {
                    break;
                }
                // Leaving drag mode restores the sort icon and text, then uploads the order only
                // if onDrag saw a move.
                if (nowStatus == PhraseAdapter.STATUS_DRAG) {
                    Drawable drawableTop = this.getResources().getDrawable(R.mipmap.icon_slices);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // to its minimum size first or it would draw with empty bounds.
                    drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                    mNavRightTextBtn.setCompoundDrawables(drawableTop, null, null, null);
                    mNavRightTextBtn.setText(R.string.string_tip_sort);
                    nowStatus = PhraseAdapter.STATUS_EDIT;
                    uploadDragData();
                } else {
                    mNavRightTextBtn.setCompoundDrawables(null, null, null, null);
                    mNavRightTextBtn.setText(R.string.string_tip_complete);
                    nowStatus = PhraseAdapter.STATUS_DRAG;
                }
                // The fragment is switched after the button and nowStatus, so both show the same
                // mode.
                phraseFragment.changeStatus(nowStatus);
                break;
        }
    }

    private void initPhrase() {
        // Reused if it already exists, so a repeated call keeps the same fragment instance.
        if (phraseFragment == null) {
            phraseFragment = new InputPhraseFragment();
        }
        PhraseDataManager.getInstance().loadPhraseData(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    PhraseEditActivity.this.phraseFragment.setPhraseDataProvider((PhraseDataProvider) data);
                    PhraseEditActivity.this.phraseFragment.setStatus(nowStatus);
                    // The load answers asynchronously, possibly after the activity's state is
                    // saved; commitAllowingStateLoss avoids the exception a plain commit would
                    // throw then.
                    getSupportFragmentManager().beginTransaction().replace(R.id.empty_phrase_view, PhraseEditActivity.this.phraseFragment).commitAllowingStateLoss();
                }
            }

            // Load errors are ignored, so no fragment is placed in the container and the screen
            // stays as laid out.
            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        // Runs right after the request is started and before its answer, so the fragment has its
        // callback before it is shown.
        phraseFragment.setiPhraseCallback(this);
    }

    @Override
    public void onMessageClick(View view, int position, Object source) {
        // A tap on a phrase asks to confirm deleting it by its contentId.
        showConfirmDialog(((DoctorOftenUseReplyResp) source).getContentId());
    }

    @Override
    public void onEditOnClick(View view, int position, Object source) {
        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_COMMON_PHRASES, "编辑");
    }

    @Override
    public void onDrag(int fromPosition, int toPosition) {
        // Only the largest positions are kept; they serve as a changed flag for uploadDragData,
        // not as an exact range.
        fromPos = Math.max(fromPos, fromPosition);
        toPos = Math.max(toPos, toPosition);
    }

    @Override
    public void onBtnClick(View view) {
        PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_COMMON_PHRASES, "添加");
        startActivity(new Intent(this, AddPhraseActivity.class));
    }

    private void uploadDragData() {
        // Zero for both means no recorded move. A drag from 2 to 0 gives fromPos 2 and toPos 0, so
        // it uploads; a move only between positions 0 and 0 is not counted.
        if (fromPos == 0 && toPos == 0) return;
        dList = new ArrayList<>();
        // Every item is copied in the provider's current order, so the server receives the whole
        // list, not just the moved span.
        List<DoctorOftenUseReplyResp> replyRespList = PhraseDataManager.getInstance().getProvider().getDataSource();
        for (int i = 0; i < replyRespList.size(); i++) {
            dList.add(replyRespList.get(i));
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("replySortList", dList);
        // Request code 3 is matched in onSuccess, which reads code and message from the raw JSON.
        post(3, URLConfig.sortModifyReply, params, AddReplyResp.class);
    }

    private void showConfirmDialog(long contentId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("确认删除？");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Map<String, Object> params = new ArrayMap<>();
                params.put("contentId", contentId);
                // Request code 2 is matched in onSuccess, which removes the returned item from the
                // provider.
                post(2, URLConfig.deleteReply, params, AddReplyResp.class);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is shown only while the activity is not finishing, since the confirm may be
        // requested as the screen closes.
        if (!isFinishing()) {
            builder.create().show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_COMMON_PHRASES);
        // Coming back in edit mode, for example from AddPhraseActivity, drops drag tracking left
        // from earlier. In drag mode it is kept so leaving drag mode can still upload.
        if (nowStatus != PhraseAdapter.STATUS_DRAG) resetDragList();
    }

    @Override
    public void onSuccess(int requestCode, Result result) throws UnsupportedEncodingException {
        // The base handler runs first; the cases below only act on a non-empty response body.
        super.onSuccess(requestCode, result);
        Gson gson = new Gson();
        switch (requestCode) {
            case 1:
                if (!StringUtils.isEmpty(result.getResponseJson())) {
                    AddReplyResp resp = gson.fromJson(result.getResponseJson(), AddReplyResp.class);
                    toast(getString(R.string.string_toast_update_status, resp.getMessage()));
                    // The provider is updated only when data is present and its isNull() reports
                    // false; the toast appears either way.
                    if (resp.getData() != null && !resp.getData().isNull()) {
                        PhraseDataManager.getInstance().updateData(resp.getData());
                    }
                }
                break;
            case 2:
                if (!StringUtils.isEmpty(result.getResponseJson())) {
                    AddReplyResp resp = gson.fromJson(result.getResponseJson(), AddReplyResp.class);
                    toast(getString(R.string.string_toast_delete_status, resp.getMessage()));
                    if (resp.getData() != null && !resp.getData().isNull()) {
                        PhraseDataManager.getInstance().deleteData(resp.getData());
                    }
                }
                break;
            case 3:
                if (!StringUtils.isEmpty(result.getResponseJson())) {
                    // The sort answer is read as a generic JSON object, and only its message and
                    // code are used.
                    JsonObject jsonObject = new JsonParser().parse(result.getResponseJson()).getAsJsonObject();
                    String message = jsonObject.get("message").getAsString();
                    int code = jsonObject.get("code").getAsInt();
                    toast(getString(R.string.string_toast_sort_status, message));
                    // Only a zero code clears the drag range; on failure it is kept, so the next
                    // exit from drag mode uploads again.
                    if (code == 0) resetDragList();
                }
                break;
        }
    }

    private void resetDragList() {
        fromPos = 0;
        toPos = 0;
        // The list is cleared in place rather than replaced, and left untouched when null or
        // empty.
        if (dList != null && dList.size() > 0) dList.clear();
    }
}
