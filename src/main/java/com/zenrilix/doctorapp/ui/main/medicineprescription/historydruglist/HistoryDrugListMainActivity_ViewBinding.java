/*
 * Binds HistoryDrugListMainActivity's viewpager, title_bar and tabLayout fields by looking up
 * their ids under a root view, and sets them back to null on unbind.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.historydruglist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenrilix.common.ui.titlebar.TitleBar;
import com.zenrilix.doctorapp.R;

public class HistoryDrugListMainActivity_ViewBinding implements Unbinder {
  private HistoryDrugListMainActivity target;

  @UiThread
  public HistoryDrugListMainActivity_ViewBinding(HistoryDrugListMainActivity target) {
    // With no root given, the window's decor view is searched, so it must be called after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryDrugListMainActivity_ViewBinding(HistoryDrugListMainActivity target, View source) {
    this.target = target;

    // A missing view or a view of the wrong type throws. The quoted field name is used in that
    // error message.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryDrugListMainActivity target = this.target;
    // Unbinding is allowed once. A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.title_bar = null;
    target.tabLayout = null;
  }
}
