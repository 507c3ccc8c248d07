package com.zenrilix.doctorapp.ui.main.sl.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

/**
 * Binding class for ButterKnife, the one ButterKnife.bind looks up: it binds the row (item_clound_sl)
 * through the holder's own binder, CloundPharmacySlAdapter$ViewHolder$$ViewBinder, which fills each
 * field and clears them again on unbind.
 */
public class CloundPharmacySlAdapter$ViewHolder_ViewBinding implements Unbinder {
  private final Unbinder unbinder;

  public CloundPharmacySlAdapter$ViewHolder_ViewBinding(CloundPharmacySlAdapter.ViewHolder target,
      View source) {
    unbinder = new CloundPharmacySlAdapter$ViewHolder$$ViewBinder<>().bind(Finder.VIEW, target, source);
  }

  @Override
  public void unbind() {
    unbinder.unbind();
  }
}
