/*
 * Binds the views of a ShareActivity layout into the activity's fields and wires three clickable
 * views to its single onClick method, using ButterKnife helpers. The constructor looks up each
 * view by id under the source root, and a missing or wrong-typed view fails at once with a message
 * naming the field. The three click views are also kept here so unbind can detach their listeners.
 * unbind may run only once: it clears the target reference first, then every bound field and
 * listener, then the base bindings.
 */
package com.zenrilix.doctorapp.ui.main.patientList;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;

public class ShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShareActivity target;

  /**
   * Kept only so unbind can remove the listener set on ll_left.
   */
  private View llLeftView;

  private View tvWxShareView;

  private View tvSaveImgView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", FrameLayout.class);
    View view;
    // The same view serves as both field and click source, so it is found untyped first and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three click views call the same onClick, which gets the clicked view and so can tell
        // them apart by id.
        target.onClick(clicked);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tv_level_fh = Utils.findRequiredViewAsType(source, R.id.tv_level_fh, "field 'tv_level_fh'", TextView.class);
    target.tv_level_ks = Utils.findRequiredViewAsType(source, R.id.tv_level_ks, "field 'tv_level_ks'", TextView.class);
    target.tvHosptial = Utils.findRequiredViewAsType(source, R.id.tv_hosptial, "field 'tvHosptial'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_share, "field 'tvWxShare' and method 'onClick'");
    target.tvWxShare = Utils.castView(view, R.id.tv_wx_share, "field 'tvWxShare'", TextView.class);
    tvWxShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_img, "field 'tvSaveImg' and method 'onClick'");
    target.tvSaveImg = Utils.castView(view, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
    tvSaveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvQrCodeTime = Utils.findRequiredViewAsType(source, R.id.tvQrCodeTime, "field 'tvQrCodeTime'", TextView.class);
    target.tvSwicth = Utils.findRequiredViewAsType(source, R.id.tvSwicth, "field 'tvSwicth'", TextView.class);
    target.ivBrandTag = Utils.findRequiredViewAsType(source, R.id.ivBrandTag, "field 'ivBrandTag'", ImageView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second call to unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llView = null;
    target.llLeft = null;
    target.ll = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tv_level_fh = null;
    target.tv_level_ks = null;
    target.tvHosptial = null;
    target.ivHead = null;
    target.ivQrCode = null;
    target.tvWxShare = null;
    target.tvSaveImg = null;
    target.tvQrCodeTime = null;
    target.tvSwicth = null;
    target.ivBrandTag = null;
    target.llInfo = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reach the
    // activity through target.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvWxShareView.setOnClickListener(null);
    tvWxShareView = null;
    tvSaveImgView.setOnClickListener(null);
    tvSaveImgView = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
