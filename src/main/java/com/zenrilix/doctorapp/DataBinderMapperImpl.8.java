package com.zenrilix.doctorapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenrilix.doctorapp.databinding.ItemServiceTimeBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemSuggestDrugBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemTipDosageBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemUsageBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemUsedDrugsBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemUsedDrugsListBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemUsedHerbsPrescriptionBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemUsedWesternBindingImpl;
import com.zenrilix.doctorapp.databinding.ItemWesterDrugsBindingImpl;
import com.zenrilix.doctorapp.databinding.LayoutMessage5004BindingImpl;
import com.zenrilix.doctorapp.databinding.PopFrequencyCustomBindingImpl;
import com.zenrilix.doctorapp.databinding.PopUsageBindingImpl;
import com.zenrilix.doctorapp.databinding.ViewHerbsDiagnosisBindingImpl;
import com.zenrilix.doctorapp.databinding.ViewLiveMeetingTopBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Sized for 264 entries, one per layout; local ids run from 1 to 264, with 0 reserved for "not
   * found".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(264);

  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Handles local ids 251–264. The tag must equal the exact layout string, so a view inflated
    // from another layout fails here rather than getting the wrong binding class.
    switch(internalId) {
      case  251: {
        if ("layout/item_service_time_0".equals(tag)) {
          return new ItemServiceTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_service_time is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/item_suggest_drug_0".equals(tag)) {
          return new ItemSuggestDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_drug is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/item_tip_dosage_0".equals(tag)) {
          return new ItemTipDosageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tip_dosage is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/item_usage_0".equals(tag)) {
          return new ItemUsageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_usage is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/item_used_drugs_0".equals(tag)) {
          return new ItemUsedDrugsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_used_drugs is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/item_used_drugs_list_0".equals(tag)) {
          return new ItemUsedDrugsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_used_drugs_list is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/item_used_herbs_prescription_0".equals(tag)) {
          return new ItemUsedHerbsPrescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_used_herbs_prescription is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/item_used_western_0".equals(tag)) {
          return new ItemUsedWesternBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_used_western is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/item_wester_drugs_0".equals(tag)) {
          return new ItemWesterDrugsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wester_drugs is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/layout_message_5004_0".equals(tag)) {
          return new LayoutMessage5004BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_5004 is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/pop_frequency_custom_0".equals(tag)) {
          return new PopFrequencyCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_frequency_custom is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/pop_usage_0".equals(tag)) {
          return new PopUsageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_usage is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/view_herbs_diagnosis_0".equals(tag)) {
          return new ViewHerbsDiagnosisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_herbs_diagnosis is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/view_live_meeting_top_0".equals(tag)) {
          return new ViewLiveMeetingTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_live_meeting_top is invalid. Received: " + tag);
      }
    }
    // Ids outside 251–264 fall through to null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unknown layoutId yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids of 1 or more are dispatched; an unknown layout returns null without reading the
    // view's tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // For example, id 251 gives (251 - 1) / 50 = 5, so 251–264 go to group 5; id 50 gives 0
        // and id 51 gives 1. Subtracting 1 keeps each multiple of 50 in the lower group.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Every path in this method returns null, but a known
      // layout with an untagged first view still throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same "not found" value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids a NullPointerException when unboxing a missing entry.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.doctor.cloud.DataBinderMapperImpl());
    result.add(new com.zenrilix.common.DataBinderMapperImpl());
    result.add(new com.zenrilix.user.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tim.uikit.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.tuikit.tuibarrage.DataBinderMapperImpl());
    return result;
  }

  /**
   * The map lives in a nested holder class, so it is built only when getLayoutId first reads
   * sKeys, not when this mapper is loaded.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(264);
  }
}
