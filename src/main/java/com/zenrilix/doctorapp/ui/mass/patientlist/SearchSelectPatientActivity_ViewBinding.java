/*
 * Connects SearchSelectPatientActivity to its layout. The constructor finds each required view by
 * id and stores it in the matching activity field. For tv_select_all, tv_send and ll_left it also
 * installs a click listener that forwards to the activity's onClick. unbind reverses this: it
 * nulls the fields, detaches those three listeners, then lets the base class unbind. The
 * one-argument constructor searches the activity's whole decor view.
 */
package com.zenrilix.doctorapp.ui.mass.patientlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;
import com.zenrilix.doctorapp.common.base.BaseActivity_ViewBinding;
import com.zenrilix.doctorapp.view.ClearEditText;

public class SearchSelectPatientActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchSelectPatientActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f090a36;

  private View view7f090a38;

  private View view7f0904c6;

  public SearchSelectPatientActivity_ViewBinding(SearchSelectPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSelectPatientActivity_ViewBinding(SearchSelectPatientActivity target, View source) {
    super(target, source);

    this.target = target;

    // If the id is missing or the view has another type, this fails with an error that names the
    // field.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rc_select_country, "field 'mRv'", RecyclerView.class);
    target.et_search_text = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'et_search_text'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tv_select_all' and method 'onClick'");
    target.tv_select_all = Utils.castView(view, R.id.tv_select_all, "field 'tv_select_all'", TextView.class);
    view7f090a36 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f090a38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onClick'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view7f0904c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.iv_search_bg = Utils.findRequiredViewAsType(source, R.id.iv_search_bg, "field 'iv_search_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchSelectPatientActivity target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.et_search_text = null;
    target.tv_select_all = null;
    target.tvSend = null;
    target.llLeft = null;
    target.llRight = null;
    target.ll = null;
    target.rlSearch = null;
    target.recyclerview = null;
    target.iv_search_bg = null;

    view7f090a36.setOnClickListener(null);
    view7f090a36 = null;
    view7f090a38.setOnClickListener(null);
    view7f090a38 = null;
    view7f0904c6.setOnClickListener(null);
    view7f0904c6 = null;

    // The base class's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
