/*
 * Connects each widget field of a template row holder to its view in an inflated row, and later
 * releases those references. The constructor looks up every id under the source view and stores
 * the holder, and unbind nulls the same six fields and drops the stored holder. The quoted field
 * name is used by ButterKnife in the error it raises when an id is missing or has the wrong type.
 */
package com.zenrilix.doctorapp.ui.main.medicineprescription.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrilix.doctorapp.R;

public class MyTemplatePreInLibraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyTemplatePreInLibraryAdapter.ViewHolder target;

  public MyTemplatePreInLibraryAdapter$ViewHolder_ViewBinding(
      MyTemplatePreInLibraryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches only below source, which is the row view passed in by the holder's
    // constructor.
    target.tvPrescriptioName = Utils.findRequiredViewAsType(source, R.id.tv_prescriptioName, "field 'tvPrescriptioName'", TextView.class);
    target.tvClinicalDiagnosis = Utils.findRequiredViewAsType(source, R.id.tv_clinicalDiagnosis, "field 'tvClinicalDiagnosis'", TextView.class);
    target.rvDrugsList = Utils.findRequiredViewAsType(source, R.id.rv_drugs_list, "field 'rvDrugsList'", RecyclerView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivEditIcon = Utils.findRequiredViewAsType(source, R.id.ivEditIcon, "field 'ivEditIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyTemplatePreInLibraryAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot, so a second call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrescriptioName = null;
    target.tvClinicalDiagnosis = null;
    target.rvDrugsList = null;
    target.tvSubmit = null;
    target.ll = null;
    target.ivEditIcon = null;
  }
}
