/*
 * Looks up each view that PatientEducationActivity needs by resource id and stores it straight
 * into the activity's fields, then later sets those fields back to null. Construction does all the
 * lookups at once, and unbind() undoes them. The two calls must happen in that order, and unbind()
 * may run only once per binding. Every lookup is required, so a layout that lacks any of these ids
 * makes construction fail instead of leaving a field null.
 */
package com.zenrilix.doctorapp.ui.patienteducation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

public class PatientEducationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while the views are bound and is set to null by unbind(), which is how a
   * second unbind() call is detected.
   */
  private PatientEducationActivity target;

  @UiThread
  public PatientEducationActivity_ViewBinding(PatientEducationActivity target) {
    // The decor view is the root of the whole window, so the lookups search the full activity
    // layout; the content view must already be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientEducationActivity_ViewBinding(PatientEducationActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is not found under source, using the quoted
    // field name in its message, and casts the found view to the given class; the target fields
    // are assigned directly, so they cannot be private.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.ivCursor = Utils.findRequiredViewAsType(source, R.id.iv_cursor, "field 'ivCursor'", ImageView.class);
    target.etSearh = Utils.findRequiredViewAsType(source, R.id.et_searh, "field 'etSearh'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.tvAllClassification = Utils.findRequiredViewAsType(source, R.id.tv_all_classification, "field 'tvAllClassification'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.left_drawer_recycle = Utils.findRequiredViewAsType(source, R.id.left_drawer_recycle, "field 'left_drawer_recycle'", RecyclerView.class);
    target.ll_top_catory = Utils.findRequiredViewAsType(source, R.id.ll_top_catory, "field 'll_top_catory'", LinearLayout.class);
    target.llAuthorHospital = Utils.findRequiredViewAsType(source, R.id.ll_author_hospital, "field 'llAuthorHospital'", LinearLayout.class);
    target.etAuthor = Utils.findRequiredViewAsType(source, R.id.et_author, "field 'etAuthor'", EditText.class);
    target.etHospital = Utils.findRequiredViewAsType(source, R.id.et_hospital, "field 'etHospital'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientEducationActivity target = this.target;
    // A binding can be cleared only once; calling unbind() again fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first makes the binding unusable even though the local copy is still
    // used below to null the fields.
    this.target = null;

    // Nulling every field drops the activity's references to its old views, so the view tree is
    // not kept alive through these fields after unbind().
    target.viewpager = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.tvTab3 = null;
    target.titleBar = null;
    target.ivCursor = null;
    target.etSearh = null;
    target.llSearch = null;
    target.tvAllClassification = null;
    target.tvVideo = null;
    target.tvArticle = null;
    target.llClear = null;
    target.mDrawerLayout = null;
    target.left_drawer_recycle = null;
    target.ll_top_catory = null;
    target.llAuthorHospital = null;
    target.etAuthor = null;
    target.etHospital = null;
  }
}
