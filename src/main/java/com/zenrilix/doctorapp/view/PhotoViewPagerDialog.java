/*
 * Shows a full-width dialog that pages through a list of ImageInfo entries, one zoomable
 * SubsamplingScaleImageView per page, and opens on the entry whose URL equals the given string.
 * Each page loads its image from a path: network paths are first downloaded to a file by Glide,
 * and local paths are used directly. The file is then decoded to a downsampled bitmap, rotated by
 * that page's stored angle, and shown. The adapter keeps three per-position maps: the view, the
 * loaded file path and the rotation. instantiateItem and loadImage fill them, destroyItem clears
 * the first two, and the rotate button reads all three to redraw the current page. Tapping a page
 * dismisses the dialog, and a long press opens a save dialog for the page's URL.
 */
package com.zenrilix.doctorapp.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenrilix.common.dialog.SaveImgDialog;
import com.zenrilix.common.log.LogCUtils;
import com.zenrilix.common.utils.ImgUtils;
import com.zenrilix.doctorapp.R;
import com.tencent.qcloud.tim.uikit.modules.message.ImageInfo;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoViewPagerDialog extends Dialog {

    private static final String TAG = "PhotoViewPagerDialog";
    private final Context context;
    /**
     * URL of the image to open first, compared against each entry's getImageUrl().
     */
    private String imageInfos;

    private ViewPager viewPager;

    /**
     * One page per entry. A null entry or a null URL still gets a page, which stays blank.
     */
    private List<ImageInfo> listData;

    private PhotoViewAdapter adapter;

    public interface OnItemClickListener {
        void onItemClick();
    }

    private OnItemClickListener onItemClickListener;

    public PhotoViewPagerDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    public PhotoViewPagerDialog(Context context, List<ImageInfo> listData, String imageInfos) {
        this(context, R.style.Pic_Dialog);
        this.imageInfos = imageInfos;
        this.listData = listData;
    }

    public void setOnItemsClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_thoto_view_pager);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A null or empty list returns before the pager and the buttons are set up, so viewPager
        // and adapter stay null.
        if (CollectionUtils.isEmpty(listData)) {
            ToastUtils.showShort("图片加载失败");
            return;
        }

        viewPager = findViewById(R.id.viewPager);
        adapter = new PhotoViewAdapter();
        viewPager.setAdapter(adapter);

        // Falls back to the last page when nothing matches. For example, with three entries and no
        // match, or with imageInfos null (equals(null) is false), the dialog opens on page 2.
        int pos = listData.size() - 1;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i) == null || listData.get(i).getImageUrl() == null) {
                continue;
            }
            if (listData.get(i).getImageUrl().equals(imageInfos)) {
                pos = i;
                break;
            }
        }
        // Set after setAdapter, because the pager needs the adapter's count to accept the
        // position.
        viewPager.setCurrentItem(pos);

        findViewById(R.id.photo_view_back).setOnClickListener(v -> dismiss());
        findViewById(R.id.photo_view_rotate).setOnClickListener(v -> {
            if (adapter != null && viewPager != null) {
                adapter.rotateAt(viewPager.getCurrentItem());
            }
        });
    }

    class PhotoViewAdapter extends PagerAdapter {
        /**
         * Rotation per page, kept at 0, 90, 180 or 270. It is not cleared in destroyItem, so a
         * page recreated after scrolling away keeps its angle.
         */
        private final SparseIntArray rotationDegrees = new SparseIntArray();
        /**
         * Live page views by position, so rotateAt can reach the view of the current page.
         */
        private final Map<Integer, SubsamplingScaleImageView> imageViewMap = new HashMap<>();
        /**
         * File path last loaded for each page, letting a rotation redraw from disk without
         * downloading again.
         */
        private final Map<Integer, String> loadedPathMap = new HashMap<>();

        @Override
        public int getCount() {
            return listData == null ? 0 : listData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(container.getContext());
            // 设置图片最大可放大倍数
            imageView.setMaxScale(10);

            // 设置图片最小可缩小倍数
            imageView.setMinScale(1.0F);

            // 设置图片的初始显示倍数为2倍，并设置显示的中心点
            imageView.setScaleAndCenter(2.0F, new PointF(1000, 1000));

            // Registered before loading so a rotation tapped while the download is still running
            // finds the view.
            imageViewMap.put(position, imageView);

            try {
                String imageUrl = listData.get(position) == null ? null : listData.get(position).getImageUrl();

                LogUtils.d(TAG, "imageUrl = " + imageUrl);
                if (!StringUtils.isEmpty(imageUrl)) {
                    // An empty URL skips loading, but the page is still added and still responds
                    // to taps.
                    loadImage(position, imageUrl, imageView);
                }

                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setOnClickListener(v -> {
                    if (isShowing()) {
                        PhotoViewPagerDialog.this.dismiss();
                    }
                });

                String finalImageUrl = imageUrl;
                imageView.setOnLongClickListener(view -> {
                    if (!StringUtils.isEmpty(finalImageUrl)) {
                        SaveImgDialog saveImgDialog = new SaveImgDialog(context, finalImageUrl, null);
                        saveImgDialog.show();
                    }
                    // Returning true consumes the long press, so the tap listener does not also
                    // dismiss the dialog.
                    return true;
                });
                return imageView;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            // Only the view and the path are dropped. The rotation in rotationDegrees survives for
            // when the page is created again.
            imageViewMap.remove(position);
            loadedPathMap.remove(position);
            container.removeView((View) object);
        }

        void rotateAt(int position) {
            // Advances by a quarter turn and wraps: 270 becomes (270 + 90) % 360 = 0.
            int rotation = rotationDegrees.get(position, 0);
            rotationDegrees.put(position, (rotation + 90) % 360);

            if (listData == null || position < 0 || position >= listData.size()) {
                return;
            }

            SubsamplingScaleImageView imageView = imageViewMap.get(position);
            if (imageView == null) {
                return;
            }

            // With a path already loaded, the page is redecoded from that file at the new angle.
            String cached = loadedPathMap.get(position);
            if (!StringUtils.isEmpty(cached)) {
                showImage(cached, imageView, rotationDegrees.get(position));
                return;
            }

            // Nothing loaded yet, so a load is started. Its result is drawn with the rotation read
            // when it arrives, so this tap's angle is applied.
            String imageUrl = (listData.get(position) == null) ? null : listData.get(position).getImageUrl();
            if (!StringUtils.isEmpty(imageUrl)) {
                loadImage(position, imageUrl, imageView);
            }
        }

        /**
         * Fills loadedPathMap and draws the page. The rotation is read from rotationDegrees at
         * draw time, not passed in.
         */
        private void loadImage(int position, String path, SubsamplingScaleImageView imageView) {
            if (ImgUtils.isNetworkImage(path)) {
                // downloadOnly gives the file Glide stored on disk. The callback arrives on the
                // main thread, where the view can be updated.
                Glide.with(imageView.getContext()).downloadOnly().load(path).into(new CustomTarget<File>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        Log.d(TAG, "onLoadCleared");
                    }

                    @Override
                    public void onResourceReady(
                            @NonNull File resource,
                            @Nullable Transition<? super File> transition) {
                        Log.d(TAG, "onResourceReady: " + resource.getAbsolutePath());
                        loadedPathMap.put(position, resource.getAbsolutePath());
                        showImage(resource.getAbsolutePath(), imageView, rotationDegrees.get(position));
                    }
                });
            } else {
                // The size is read only for the log line that follows.
                int[] sizes = ImageUtils.getSize(path);
                LogCUtils.d(TAG, "size = " + sizes[0] + "  " + sizes[1]);
                loadedPathMap.put(position, path);
                showImage(path, imageView, rotationDegrees.get(position));
            }
        }
    }

    /**
     * Decodes in two passes. The first pass reads only the bounds, which are used to pick a sample
     * size against 1080x1920. The second pass decodes the smaller bitmap.
     */
    private void showImage(String path, SubsamplingScaleImageView imageView, int rotation) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, option);

        option.inSampleSize = ImgUtils.calculateInSampleSize(option, 1080, 1920);
        option.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, option);
        // An unreadable file yields a null bitmap, and the view keeps whatever it showed before.
        if (bitmap != null) {
            Bitmap displayBitmap = bitmap;
            // A separate rotated copy is made only when the angle is non-zero.
            if (rotation != 0) {
                displayBitmap = ImageUtil.rotateBitmapByDegree(bitmap, rotation);
            }
            imageView.setImage(ImageSource.bitmap(displayBitmap));
        }
    }

}
