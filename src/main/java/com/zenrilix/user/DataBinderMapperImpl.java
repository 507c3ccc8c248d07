/*
 * Maps this module's layouts to Android data binding classes. getDataBinder converts a layout
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding
 * implementation. getLayoutId goes the other way, from a tag to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves binding variable ids through
 * InnerBrLookup. collectDependencies returns three other mappers that are consulted alongside this
 * one for layouts it does not know.
 */
package com.zenrilix.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenrilix.user.databinding.ActivityChooseHospitalBindingImpl;
import com.zenrilix.user.databinding.ActivityCjImageBindingImpl;
import com.zenrilix.user.databinding.ActivityDoctorCertBindingImpl;
import com.zenrilix.user.databinding.ActivityDoctorInfoBindingImpl;
import com.zenrilix.user.databinding.ActivityInputHospitalInfoBindingImpl;
import com.zenrilix.user.databinding.ActivityInputInfoBindingImpl;
import com.zenrilix.user.databinding.ActivityMultiSiteMedicalBindingImpl;
import com.zenrilix.user.databinding.ActivityShowImgBindingImpl;
import com.zenrilix.user.databinding.DialogKsBindingImpl;
import com.zenrilix.user.databinding.ItemKsLev1BindingImpl;
import com.zenrilix.user.databinding.ItemKsLev2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCHOOSEHOSPITAL = 1;

  private static final int LAYOUT_ACTIVITYCJIMAGE = 2;

  private static final int LAYOUT_ACTIVITYDOCTORCERT = 3;

  private static final int LAYOUT_ACTIVITYDOCTORINFO = 4;

  private static final int LAYOUT_ACTIVITYINPUTHOSPITALINFO = 5;

  private static final int LAYOUT_ACTIVITYINPUTINFO = 6;

  private static final int LAYOUT_ACTIVITYMULTISITEMEDICAL = 7;

  private static final int LAYOUT_ACTIVITYSHOWIMG = 8;

  private static final int LAYOUT_DIALOGKS = 9;

  private static final int LAYOUT_ITEMKSLEV1 = 10;

  private static final int LAYOUT_ITEMKSLEV2 = 11;

  /**
   * Keyed by R.layout id, with the local number as the value. The static block below fills it once
   * with 11 entries, one per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_hospital, LAYOUT_ACTIVITYCHOOSEHOSPITAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cj_image, LAYOUT_ACTIVITYCJIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_cert, LAYOUT_ACTIVITYDOCTORCERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_info, LAYOUT_ACTIVITYDOCTORINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_hospital_info, LAYOUT_ACTIVITYINPUTHOSPITALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_info, LAYOUT_ACTIVITYINPUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_site_medical, LAYOUT_ACTIVITYMULTISITEMEDICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_img, LAYOUT_ACTIVITYSHOWIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ks, LAYOUT_DIALOGKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ks_lev1, LAYOUT_ITEMKSLEV1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ks_lev2, LAYOUT_ITEMKSLEV2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_ks yields 9 and reaches the LAYOUT_DIALOGKS case, while a layout
    // from another module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag cannot be matched to a binding, so this fails
      // with an exception instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEHOSPITAL: {
          // Each case accepts only its own "layout/<name>_0" tag. Any other tag on a known layout
          // throws IllegalArgumentException naming the layout and the tag received.
          if("layout/activity_choose_hospital_0".equals(tag)) {
            return new ActivityChooseHospitalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_hospital is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCJIMAGE: {
          if("layout/activity_cj_image_0".equals(tag)) {
            return new ActivityCjImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cj_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORCERT: {
          if("layout/activity_doctor_cert_0".equals(tag)) {
            return new ActivityDoctorCertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_cert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCTORINFO: {
          if("layout/activity_doctor_info_0".equals(tag)) {
            return new ActivityDoctorInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doctor_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTHOSPITALINFO: {
          if("layout/activity_input_hospital_info_0".equals(tag)) {
            return new ActivityInputHospitalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_hospital_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTINFO: {
          if("layout/activity_input_info_0".equals(tag)) {
            return new ActivityInputInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMULTISITEMEDICAL: {
          if("layout/activity_multi_site_medical_0".equals(tag)) {
            return new ActivityMultiSiteMedicalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multi_site_medical is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWIMG: {
          if("layout/activity_show_img_0".equals(tag)) {
            return new ActivityShowImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_img is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKS: {
          if("layout/dialog_ks_0".equals(tag)) {
            return new DialogKsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ks is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKSLEV1: {
          if("layout/item_ks_lev1_0".equals(tag)) {
            return new ItemKsLev1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ks_lev1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKSLEV2: {
          if("layout/item_ks_lev2_0".equals(tag)) {
            return new ItemKsLev2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ks_lev2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, telling the caller this
    // mapper has no binding for them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Overload for layouts with several root views. A null or empty array gives null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. No case builds a binding here, so
    // the result is null whenever no exception is thrown.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_ks_lev1_0" returns R.layout.item_ks_lev1. The null check avoids
    // unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, which maps to "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below. Each call creates new instances of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.zenrilix.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so its table is built only when sKeys is first accessed.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Index 0 matches BR._all.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to R.layout ids, the reverse of getDataBinder's tag check. A layout added
     * here must also be added to INTERNAL_LAYOUT_ID_LOOKUP and to the switch in getDataBinder, or
     * the tables disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_choose_hospital_0", R.layout.activity_choose_hospital);
      sKeys.put("layout/activity_cj_image_0", R.layout.activity_cj_image);
      sKeys.put("layout/activity_doctor_cert_0", R.layout.activity_doctor_cert);
      sKeys.put("layout/activity_doctor_info_0", R.layout.activity_doctor_info);
      sKeys.put("layout/activity_input_hospital_info_0", R.layout.activity_input_hospital_info);
      sKeys.put("layout/activity_input_info_0", R.layout.activity_input_info);
      sKeys.put("layout/activity_multi_site_medical_0", R.layout.activity_multi_site_medical);
      sKeys.put("layout/activity_show_img_0", R.layout.activity_show_img);
      sKeys.put("layout/dialog_ks_0", R.layout.dialog_ks);
      sKeys.put("layout/item_ks_lev1_0", R.layout.item_ks_lev1);
      sKeys.put("layout/item_ks_lev2_0", R.layout.item_ks_lev2);
    }
  }
}
