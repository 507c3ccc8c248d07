/*
 * Renders the doctor's QR business card from the data in DoctorDao and the QR entries in shared
 * preferences, and lets the user export it. initData fills the card once, and taps on the back,
 * share and save views all arrive in onClick. Both export paths turn the llView frame into an
 * image through cardBitmap, so they capture exactly what the card shows at tap time, including the
 * decoded QR image and the validity line.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.zenrilix.common.PermissionDescriptionActivity;
import com.zenrilix.common.network.entiry.BasicResponse;
import com.zenrilix.common.network.entiry.doctor.DoctorData;
import com.zenrilix.common.storage.DoctorDao;
import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity;
import com.zenrilix.doctorapp.util.ShareSDKUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The doctor's QR card for patients ("添加患者" on the patient list): the doctor's name, title,
 * department, hospital and avatar with the QR code MainActivity stored (DOCTOR_QR_CODE, base64)
 * and how long it is valid. The card can be saved to the gallery or sent to a WeChat friend as an
 * image.
 */
public class ShareActivity extends BaseActivity {
    /**
     * Root of the card: cardBitmap draws this frame, so only views inside it end up in the
     * exported image.
     */
    @BindView(R.id.ll_view)
    FrameLayout llView;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    /**
     * Separator between the title and the department; initData shows it only when both are
     * present.
     */
    @BindView(R.id.tv_level_fh)
    TextView tv_level_fh;
    @BindView(R.id.tv_level_ks)
    TextView tv_level_ks;
    @BindView(R.id.tv_hosptial)
    TextView tvHosptial;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.tv_wx_share)
    TextView tvWxShare;
    @BindView(R.id.tv_save_img)
    TextView tvSaveImg;
    @BindView(R.id.tvQrCodeTime)
    TextView tvQrCodeTime;
    @BindView(R.id.tvSwicth)
    TextView tvSwicth;
    @BindView(R.id.ivBrandTag)
    ImageView ivBrandTag;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_share_qr;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        DoctorData doctorData = DoctorDao.getDoctorData();
        // With no stored doctor data the text fields keep their layout defaults, while the avatar,
        // QR and validity lines below are still filled.
        if (doctorData != null) {
            tvName.setText(doctorData.getRealName());
            tvLevel.setText(doctorData.getProfessionalTitle());
            tv_level_ks.setText(doctorData.getAdminOffice());
            tvHosptial.setText(doctorData.getLicensedHospital());
            // The separator only stands between a title and a department that are both there.
            tv_level_fh.setVisibility(!TextUtils.isEmpty(doctorData.getProfessionalTitle())
                    && !TextUtils.isEmpty(doctorData.getAdminOffice()) ? View.VISIBLE : View.GONE);
        }
        BasicResponse.ClinicDetail clinicDetail = DoctorDao.getDoctorClinicData();
        // The avatar needs both the clinic record and its portrait; if either is missing, ivHead
        // keeps its layout image.
        if (clinicDetail != null && clinicDetail.getHeadPortrait() != null) {
            Glide.with(this).load(clinicDetail.getHeadPortrait().getOriginalImgUrl()).into(ivHead);
        }
        String qrCode = SPStaticUtils.getString("DOCTOR_QR_CODE");
        if (!TextUtils.isEmpty(qrCode)) {
            // The code may come as a data URL; only the part after the comma is base64.
            String base64 = qrCode.contains(",") ? qrCode.substring(qrCode.indexOf(',') + 1) : qrCode;
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image, which leaves the view
            // with no bitmap.
            ivQrCode.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        }
        // The forever flag takes precedence over the stored expiry; otherwise the expiry string is
        // shown after the label as stored, with no reformatting.
        if (SPStaticUtils.getBoolean("DOCTOR_QR_CODE_IS_FOREVER")) {
            tvQrCodeTime.setText("二维码长期有效");
        } else {
            tvQrCodeTime.setText("二维码有效期至 " + SPStaticUtils.getString("DOCTOR_QR_CODE_VALID_TIME"));
        }
    }

    @OnClick({R.id.ll_left, R.id.tv_wx_share, R.id.tv_save_img})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_wx_share:
                // Sharing writes to the app's cache directory, so this branch needs no storage
                // permission check, unlike the gallery save below.
                File file = saveCardToFile();
                // A null file means the PNG could not be written; the user has already seen the
                // failure toast, so nothing is shared.
                if (file != null) {
                    ShareSDKUtils.shareWechatFriend(this, "分享", file);
                }
                break;
            case R.id.tv_save_img:
                if (PermissionDescriptionActivity.Companion.storageIsGranted()) {
                    saveCardToGallery();
                } else {
                    // Without permission, the description screen opens with a callback that runs
                    // the same gallery save.
                    PermissionDescriptionActivity.Companion.newInstance(this, 1, data -> saveCardToGallery());
                }
                break;
        }
    }

    /** The card as drawn on screen. */
    private Bitmap cardBitmap() {
        // createBitmap rejects a zero width or height, so each side is at least 1 pixel; before
        // layout this gives a blank 1x1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, llView.getWidth()), Math.max(1, llView.getHeight()),
                Bitmap.Config.ARGB_8888);
        // draw renders the frame and its children, in their current state, onto a canvas backed by
        // the new bitmap.
        llView.draw(new Canvas(bitmap));
        return bitmap;
    }

    private File saveCardToFile() {
        // The file name is fixed, so each share overwrites the previous card in the cache
        // directory.
        File file = new File(getCacheDir(), "doctor_qr_card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 has no effect for lossless PNG. The try-with-resources block
            // closes the stream even when opening or writing fails.
            cardBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            toast("图片生成失败");
            return null;
        }
    }

    private void saveCardToGallery() {
        // The title carries the current milliseconds so each saved card gets a distinct name;
        // insertImage returns null when the insert fails, which selects the failure toast.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), cardBitmap(),
                "doctor_qr_card_" + System.currentTimeMillis(), "");
        toast(uri != null ? "已保存到相册" : "保存失败");
    }
}
