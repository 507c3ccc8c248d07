/*
 * Provides the screen for creating a new common phrase or editing an existing one, made of text
 * plus up to five uploaded pictures. The int extra "bus" picks the mode: 0 adds a phrase and keeps
 * the unsent text as a draft in SPStaticUtils, 1 edits the PhraseInfo passed as "data". Chosen
 * images are queued in pendingUploadFiles and uploaded one at a time; each returned URL joins
 * pictureUrlList, and the picture grid is rebuilt from that list. Saving either posts a modify
 * request or hands the phrase to PhraseDataManager. Leaving edit mode compares the current state
 * with the values captured in initData.
 */
package com.zenrilix.doctorapp.ui.chat.commonwords;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenrilix.common.GlideEngine;
import com.zenrilix.common.api.OnCloseInterface;
import com.zenrilix.common.dialog.SaveTipDialog;
import com.zenrilix.common.dw.PageEventConstants;
import com.zenrilix.common.dw.PageEventManager;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.network.BaseObjectObserver;
import com.zenrilix.common.network.NetworkScheduler;
import com.zenrilix.common.network.RetrofitManager;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.utils.ImageUtils;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.common.util.URLConfig;
import com.zenrilix.doctorapp.event.RefreshAddPhraseEvent;
import com.zenrilix.doctorapp.view.LinesEditView;
import com.zenrilix.doctorapp.view.PhotoViewPagerDialog;
import com.tencent.qcloud.tim.uikit.modules.message.ImageInfo;

import sylavo.http.Result;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 添加常用语/编辑常用语主页面
 */
public class AddPhraseActivity extends BaseActivity {

    /**
     * Mode read from the intent in initData: 0 means add, 1 means edit; any other value sets no
     * title and is ignored by the back handling.
     */
    private int bus;

    private static final int REQUEST_SAVE = 1;
    private static final int MAX_PICTURE_COUNT = 5;

    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tim_message_input)
    LinesEditView tim_message_input;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.gl_phrase_images)
    GridLayout phraseImagesGrid;
    /**
     * Phrase being edited; it stays null in add mode, and updatePhrase uses that null to pick the
     * add path instead of the modify request.
     */
    private BasicResponse.PhraseInfo data;
    private long contentId;
    /**
     * Text the phrase had when editing began, compared in backHandle to decide whether there are
     * unsaved changes.
     */
    private String content = "";
    private final List<String> pictureUrlList = new ArrayList<>();
    /**
     * Copy of the pictures the edited phrase started with; pictureUrlList is compared against it
     * when leaving, so the two must both be filled in initData.
     */
    private final List<String> originalPictureUrlList = new ArrayList<>();
    /**
     * FIFO queue of local files waiting for upload; uploadNextImage always sends index 0 and
     * removes it only after a successful upload.
     */
    private final List<File> pendingUploadFiles = new ArrayList<>();

    /**
     * Builds the launch intent. FLAG_ACTIVITY_NEW_TASK lets the caller start the screen from a
     * context that is not an Activity.
     */
    public static Intent newIntent(Context context, BasicResponse.PhraseInfo data, int bus) {
        Intent intent = new Intent(context, AddPhraseActivity.class);
        intent.putExtra("data", (android.os.Parcelable) data);
        intent.putExtra("bus", bus);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_phrase;
    }

    @Override
    public void initView() {
        tim_message_input.setFocus(true);
        tim_message_input.setOnTextChangeListener(new LinesEditView.OnTextChangeListener() {
            @Override
            public void onTextChangeListener() {
                updateCompleteButton();
            }
        });
    }

    @Override
    public void initData() {
        // Draft text is restored only in add mode; edit mode fills both picture lists so that
        // backHandle sees no change until the user edits something.
        bus = getIntent().getIntExtra("bus", 0);
        switch (bus) {
            case 0:
                tv_title.setText("新增常用语");
                String phraseCache = SPStaticUtils.getString("ADD_PHRASE_CACHE", "");
                LogCUtils.d("addPhraseCache = " + phraseCache);
                tim_message_input.setContentText(phraseCache);
                break;
            case 1:
                tv_title.setText("编辑常用语");
                data = getIntent().getParcelableExtra("data");
                if (data != null) {
                    content = data.getContent();
                    if (!StringUtils.isEmpty(content)) {
                        tim_message_input.setContentText(content);
                    }
                    if (data.getPictureUrlList() != null) {
                        pictureUrlList.addAll(data.getPictureUrlList());
                        originalPictureUrlList.addAll(data.getPictureUrlList());
                    }
                }
                break;
        }
        // Builds the grid even when there are no pictures, so the upload cell is always present on
        // first display.
        refreshImageGrid();
        updateCompleteButton();
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageEventManager.getInstance().onPageEnd(PageEventConstants.PAGE_EDIT_PHRASES);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageEventManager.getInstance().onPageStart(PageEventConstants.PAGE_EDIT_PHRASES);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls read the new extras; fields
        // already loaded from the old intent are not reloaded here.
        setIntent(intent);
    }

    /**
     * 更新常用语（编辑和新增）
     */
    public void updatePhrase() {
        String trim = tim_message_input.getContentText().trim();
        // A phrase needs trimmed text or at least one picture; text made only of spaces counts as
        // empty.
        if (TextUtils.isEmpty(trim) && pictureUrlList.isEmpty()) {
            toast("请填写文字或上传图片");
            return;
        }
        if (bus == 0) {
            // The draft is dropped before the save finishes, so a later add screen starts empty
            // whether or not this save succeeds.
            SPStaticUtils.remove("ADD_PHRASE_CACHE");
        }
        showLoading("正在保存...");
        // Edit mode without a parcelled phrase also lands in the add branch, because the branch
        // depends on data rather than on bus.
        if (data != null) {
            contentId = data.getContentId();
            Map<String, Object> body = new ArrayMap<>();
            body.put("content", trim);
            body.put("contentId", contentId);
            // Sends a copy of the list so that later grid edits cannot change the request body
            // after it is queued.
            body.put("pictureUrlList", new ArrayList<>(pictureUrlList));
            post(REQUEST_SAVE, URLConfig.modifyReply, body, AddReplyResp.class);
        } else {
            // This path hides no loading dialog itself; onMessageEvent hides it when a
            // RefreshAddPhraseEvent with busId 2 arrives.
            PhraseDataManager.getInstance().addToFirst(trim, new ArrayList<>(pictureUrlList));
        }
    }

    private void updateCompleteButton() {
        // Same rule as updatePhrase, so the button is enabled exactly when a save would be
        // accepted; only the text colour shows the state.
        boolean canSave = !TextUtils.isEmpty(tim_message_input.getContentText().trim()) || !pictureUrlList.isEmpty();
        tvSend.setEnabled(canSave);
        tvSend.setBackgroundColor(Color.TRANSPARENT);
        tvSend.setTextColor(Color.parseColor(canSave ? "#FF4D4D" : "#D6D9DC"));
    }

    /**
     * Rebuilds every cell from pictureUrlList, so any change to the list must be followed by this
     * call. With 5 pictures no upload cell is added; with 3 there are four cells.
     */
    private void refreshImageGrid() {
        phraseImagesGrid.removeAllViews();
        for (String url : pictureUrlList) {
            addImageCell(url, false);
        }
        if (pictureUrlList.size() < MAX_PICTURE_COUNT) {
            addImageCell(null, true);
        }
        updateCompleteButton();
    }

    /**
     * Makes one 92dp grid cell: the upload button when upload is true, otherwise a picture
     * thumbnail with preview on tap and a remove badge.
     */
    private void addImageCell(String url, boolean upload) {
        int cellSize = SizeUtils.dp2px(92f);

        FrameLayout cell = new FrameLayout(this);
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.width = cellSize;
        layoutParams.height = cellSize;
        layoutParams.setMargins(0, 0, SizeUtils.dp2px(8f), SizeUtils.dp2px(8f));
        cell.setLayoutParams(layoutParams);

        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (upload) {
            cell.setBackgroundResource(R.drawable.bg_phrase_upload_cell);

            View uploadIconBorder = new View(this);
            FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(
                    SizeUtils.dp2px(38f), SizeUtils.dp2px(38f), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            borderParams.topMargin = SizeUtils.dp2px(10f);
            uploadIconBorder.setLayoutParams(borderParams);
            uploadIconBorder.setBackgroundResource(R.drawable.bg_phrase_upload_icon_border);
            cell.addView(uploadIconBorder);

            FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                    SizeUtils.dp2px(28f), SizeUtils.dp2px(28f), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
            iconParams.topMargin = SizeUtils.dp2px(15f);
            // The shared ImageView gets smaller centred parameters here, so the camera icon sits
            // inside the 38dp border drawn just above it.
            imageView.setLayoutParams(iconParams);
            imageView.setImageResource(R.drawable.ic_phrase_upload_camera);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            cell.addView(imageView);
            cell.setOnClickListener(v -> selectImages());
            addUploadHint(cell, "上传图片", 50, 14, Color.parseColor("#333333"));
            addUploadHint(cell, "最多5张(选填)", 70, 12, Color.parseColor("#8B8D8F"));
        } else {
            cell.addView(imageView);
            Glide.with(this)
                    .load(url)
                    .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(8f)))
                    .into(imageView);
            cell.setOnClickListener(v -> previewImages(url));

            TextView removeButton = new TextView(this);
            removeButton.setLayoutParams(new FrameLayout.LayoutParams(
                    SizeUtils.dp2px(18f), SizeUtils.dp2px(18f),
                    Gravity.RIGHT | Gravity.TOP));
            removeButton.setBackgroundResource(R.drawable.bg_phrase_image_remove);
            removeButton.setGravity(Gravity.CENTER);
            removeButton.setIncludeFontPadding(false);
            removeButton.setText("×");
            removeButton.setTextColor(Color.WHITE);
            removeButton.setTextSize(14f);
            removeButton.setOnClickListener(v -> {
                // Removes the first matching URL; uploads skip URLs already in the list, so each
                // URL added that way appears only once.
                pictureUrlList.remove(url);
                refreshImageGrid();
            });
            cell.addView(removeButton);
        }

        phraseImagesGrid.addView(cell);
    }

    private void addUploadHint(FrameLayout parent, String text, int topMargin, int textSize, int textColor) {
        TextView textView = new TextView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP);
        // topMargin is in dp, so the two hint lines sit 50dp and 70dp below the top of the cell.
        layoutParams.topMargin = SizeUtils.dp2px(topMargin);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        parent.addView(textView);
    }

    private void selectImages() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(MAX_PICTURE_COUNT - pictureUrlList.size())
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        uploadImages(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void uploadImages(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        // Clears the queue before filling it, so files left by an earlier aborted run are never
        // uploaded.
        pendingUploadFiles.clear();
        for (LocalMedia media : result) {
            File uploadFile = ImageUtils.INSTANCE.resolveMediaUploadFile(this, media);
            // If any selected file cannot be resolved, the whole selection is dropped and nothing
            // is uploaded.
            if (uploadFile == null) {
                toast("图片处理失败，请重新选择");
                return;
            }
            pendingUploadFiles.add(uploadFile);
        }
        showLoading("正在上传图片...");
        uploadNextImage();
    }

    private void uploadNextImage() {
        // An empty queue ends the chain: the loading dialog is hidden and the grid is redrawn once
        // for all newly added pictures.
        if (pendingUploadFiles.isEmpty()) {
            hideLoading();
            refreshImageGrid();
            return;
        }

        File pictureFile = pendingUploadFiles.get(0);
        // Folder type sent as a plain-text multipart field next to the file part.
        RequestBody folderType = RequestBody.create(MediaType.parse("text/plain"), "20");
        String mimeType = resolveImageMimeType(pictureFile);
        String uploadFileName = resolveUploadFileName(pictureFile, mimeType);
        RequestBody sourceRequestBody = RequestBody.create(MediaType.parse(mimeType), pictureFile);
        MultipartBody.Part multipartBodyPart = MultipartBody.Part.createFormData(
                "files",
                uploadFileName,
                sourceRequestBody);

        RetrofitManager.INSTANCE.getInstance().apiUploadManager()
                .uploadFilesByCode(folderType, new MultipartBody.Part[]{multipartBodyPart})
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObjectObserver<BasicResponse.UploadFilesRsp>() {
                    @Override
                    public void onSuccess(BasicResponse.UploadFilesRsp data) {
                        BasicResponse.UploadFileResp fileRsp = data != null && data.getFileRespList() != null
                                && !data.getFileRespList().isEmpty()
                                ? data.getFileRespList().get(0)
                                : null;
                        String fullPath = fileRsp != null ? fileRsp.getFullPath() : null;
                        if (TextUtils.isEmpty(fullPath)) {
                            hideLoading();
                            pendingUploadFiles.clear();
                            toast("图片上传失败，请重试");
                            return;
                        }
                        // Skips duplicate URLs and stops at five pictures, even if the server
                        // accepted more files.
                        if (!pictureUrlList.contains(fullPath) && pictureUrlList.size() < MAX_PICTURE_COUNT) {
                            pictureUrlList.add(fullPath);
                        }
                        pendingUploadFiles.remove(0);
                        // Chains to the next file only after this one has succeeded, so the
                        // uploads run in the order they were selected.
                        uploadNextImage();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        hideLoading();
                        // On failure the remaining files are discarded; pictures already uploaded
                        // in this batch stay in pictureUrlList but are not drawn until the grid is
                        // rebuilt.
                        pendingUploadFiles.clear();
                        LogCUtils.d("CommonPhraseUpload", "failed, code=" + code + ", message=" + message);
                        ToastUtils.showShort(TextUtils.isEmpty(message) ? "图片上传失败，请重试" : message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogCUtils.d("CommonPhraseUpload", "error=" + e);
                        super.onError(e);
                    }
                });
    }

    /**
     * Tries the file name first, then sniffs the file content, and falls back to image/jpeg; any
     * result that does not start with "image/" is rejected at each step.
     */
    private String resolveImageMimeType(File file) {
        String mimeType = URLConnection.guessContentTypeFromName(file.getName());
        if (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("image/")) {
            return mimeType;
        }
        try (FileInputStream inputStream = new FileInputStream(file)) {
            mimeType = URLConnection.guessContentTypeFromStream(new BufferedInputStream(inputStream));
            if (!TextUtils.isEmpty(mimeType) && mimeType.startsWith("image/")) {
                return mimeType;
            }
        } catch (Exception ignored) {
        }
        return "image/jpeg";
    }

    private String resolveUploadFileName(File file, String mimeType) {
        String fileName = file.getName();
        // A name is kept only if it has a dot after the first character and does not end in
        // ".tmp". For example, "photo.png" is kept, while ".png" or "x.tmp" with image/png become
        // "common_phrase_<millis>.png".
        if (!TextUtils.isEmpty(fileName) && fileName.lastIndexOf('.') > 0 && !fileName.endsWith(".tmp")) {
            return fileName;
        }
        String extension;
        switch (mimeType) {
            case "image/png":
                extension = ".png";
                break;
            case "image/gif":
                extension = ".gif";
                break;
            case "image/webp":
                extension = ".webp";
                break;
            case "image/heic":
                extension = ".heic";
                break;
            default:
                extension = ".jpg";
                break;
        }
        return "common_phrase_" + System.currentTimeMillis() + extension;
    }

    private void previewImages(String currentUrl) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        for (String url : pictureUrlList) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setImageUrl(url);
            imageInfoList.add(imageInfo);
        }
        // Opens the preview on the tapped URL while letting the user swipe through all current
        // pictures.
        new PhotoViewPagerDialog(this, imageInfoList, currentUrl).show();
    }

    @OnClick({R.id.ll_left, R.id.tv_send})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_left:
                switch (bus) {
                    case 0:
                        // In add mode, leaving saves only the draft text; chosen pictures are not
                        // kept in the draft.
                        SPStaticUtils.put("ADD_PHRASE_CACHE", tim_message_input.getContentText());
                        finish();
                        break;
                    case 1:
                        backHandle();
                        break;
                }
                break;
            case R.id.tv_send:
                PageEventManager.getInstance().onEventMessage(PageEventConstants.PAGE_EDIT_PHRASES, "完成");
                updatePhrase();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        switch (bus) {
            case 0:
                SPStaticUtils.put("ADD_PHRASE_CACHE", tim_message_input.getContentText());
                finish();
                break;
            case 1:
                backHandle();
                break;
        }

    }

    public void backHandle() {
        String content = tim_message_input.getContentText().trim();
        // Finishes without asking if the trimmed text equals the original or is empty and the
        // pictures are unchanged in content and order. For example, clearing the text of the
        // phrase "hi" while keeping its pictures still exits without the prompt.
        if (TextUtils.equals(content, this.content) && originalPictureUrlList.equals(pictureUrlList)) {
            finish();
        } else {
            if ((content.length() == 0 || this.content.equals(content.trim()))
                    && originalPictureUrlList.equals(pictureUrlList)) {
                finish();
            } else {
                // Asks for confirmation only when there are real edits; confirming finishes and
                // discards them, cancelling keeps the screen open.
                new SaveTipDialog(AddPhraseActivity.this, "取消", "确认",
                        "内容尚未保存，确定放弃？", new OnCloseInterface() {
                    @Override
                    public void onSuccess(Object data) {
                        finish();
                    }

                    @Override
                    public void onClose(Object data) {
                    }
                }).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object event) {
        if (event instanceof RefreshAddPhraseEvent) {
            RefreshAddPhraseEvent refreshAddPhraseEvent = (RefreshAddPhraseEvent) event;
            // busId 1 closes the screen and busId 2 only hides the loading dialog; other ids are
            // ignored.
            if (refreshAddPhraseEvent.getBusId() == 1) {
                finish();
            } else if (refreshAddPhraseEvent.getBusId() == 2) {
                hideLoading();
            }
        }
    }

    @Override
    public void onSuccess(int requestId, Result result) throws UnsupportedEncodingException {
        super.onSuccess(requestId, result);
        Gson gson = new Gson();
        switch (requestId) {
            case REQUEST_SAVE:
                hideLoading();
                // The toast uses the message from the parsed response only when the JSON is not
                // empty; the screen finishes after any successful save.
                if (!com.zenrilix.doctorapp.common.util.StringUtils.isEmpty(result.getResponseJson())) {
                    AddReplyResp addReplyResp = gson.fromJson(result.getResponseJson(), AddReplyResp.class);
                    toast(getString(R.string.string_toast_update_status, addReplyResp.getMessage()));
                }
                finish();
                break;
        }
    }

    @Override
    public void onFail(int requestId, Result result) {
        super.onFail(requestId, result);
        if (requestId == REQUEST_SAVE) {
            hideLoading();
            // Shows the server description if there is one, otherwise a generic retry message; the
            // screen stays open so the user can try again.
            ToastUtils.showShort(TextUtils.isEmpty(result.getDesc()) ? "保存失败，请重试" : result.getDesc());
        }
    }
}
