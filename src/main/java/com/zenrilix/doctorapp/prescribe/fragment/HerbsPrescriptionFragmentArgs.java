/*
 * Carries the single required navigation argument, a HerbsPrescription.BusinessData stored under
 * the key "busData", into and out of a destination. fromBundle and fromSavedStateHandle read the
 * value, reject a missing key or a null value with IllegalArgumentException, and store it in the
 * private arguments map; toBundle and toSavedStateHandle write it back under the same key. Builder
 * is the other way in: it fills its own map, and build copies that map into a new instance.
 * equals, hashCode and toString all read the value through getBusData.
 */
package com.zenrilix.doctorapp.prescribe.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription;

import java.io.Serializable;
import java.util.HashMap;

public class HerbsPrescriptionFragmentArgs implements NavArgs {
  /**
   * Raw map from argument key to value; only "busData" is put into it here, so each getter casts
   * the value on the way out.
   */
  private final HashMap arguments = new HashMap();

  private HerbsPrescriptionFragmentArgs() {
  }

  /**
   * Copies the entries rather than keeping the caller's map, so a Builder changed after build()
   * does not alter the instance it produced.
   */
  @SuppressWarnings("unchecked")
  private HerbsPrescriptionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HerbsPrescriptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HerbsPrescriptionFragmentArgs __result = new HerbsPrescriptionFragmentArgs();
    // Points the bundle at this class's loader before reading, so a Parcelable or Serializable
    // BusinessData can be rebuilt from the bundle's data.
    bundle.setClassLoader(HerbsPrescriptionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("busData")) {
      // Runtime check on the declared type: if BusinessData were neither Parcelable nor
      // Serializable, the key would be rejected here even though it is present.
      if (Parcelable.class.isAssignableFrom(HerbsPrescription.BusinessData.class) || Serializable.class.isAssignableFrom(HerbsPrescription.BusinessData.class)) {
        HerbsPrescription.BusinessData busData = (HerbsPrescription.BusinessData) bundle.get("busData");
        // A key that is present but mapped to null fails here, separately from the missing-key
        // case below.
        if (busData == null) {
          throw new IllegalArgumentException("Argument \"busData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("busData", busData);
      } else {
        throw new UnsupportedOperationException(HerbsPrescription.BusinessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"busData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HerbsPrescriptionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    HerbsPrescriptionFragmentArgs __result = new HerbsPrescriptionFragmentArgs();
    if (savedStateHandle.contains("busData")) {
      // The handle's value is taken with an unchecked cast inferred from the variable type, with
      // no Parcelable or Serializable test as in fromBundle.
      HerbsPrescription.BusinessData busData = savedStateHandle.get("busData");
      if (busData == null) {
        throw new IllegalArgumentException("Argument \"busData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("busData", busData);
    } else {
      throw new IllegalArgumentException("Required argument \"busData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public HerbsPrescription.BusinessData getBusData() {
    return (HerbsPrescription.BusinessData) arguments.get("busData");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("busData")) {
      HerbsPrescription.BusinessData busData = (HerbsPrescription.BusinessData) arguments.get("busData");
      // Parcelable is tried first, so a type that is both Parcelable and Serializable is written
      // with putParcelable; toSavedStateHandle uses the same order.
      if (Parcelable.class.isAssignableFrom(HerbsPrescription.BusinessData.class) || busData == null) {
        __result.putParcelable("busData", (Parcelable) Parcelable.class.cast(busData));
      } else if (Serializable.class.isAssignableFrom(HerbsPrescription.BusinessData.class)) {
        __result.putSerializable("busData", (Serializable) Serializable.class.cast(busData));
      } else {
        throw new UnsupportedOperationException(HerbsPrescription.BusinessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("busData")) {
      HerbsPrescription.BusinessData busData = (HerbsPrescription.BusinessData) arguments.get("busData");
      if (Parcelable.class.isAssignableFrom(HerbsPrescription.BusinessData.class) || busData == null) {
        __result.set("busData", (Parcelable) Parcelable.class.cast(busData));
      } else if (Serializable.class.isAssignableFrom(HerbsPrescription.BusinessData.class)) {
        __result.set("busData", (Serializable) Serializable.class.cast(busData));
      } else {
        throw new UnsupportedOperationException(HerbsPrescription.BusinessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HerbsPrescriptionFragmentArgs that = (HerbsPrescriptionFragmentArgs) object;
    // Instances differ if only one of them holds the key, even before the values are compared.
    if (arguments.containsKey("busData") != that.arguments.containsKey("busData")) {
      return false;
    }
    // Null-aware comparison: two null values count as equal, while a null and a non-null value do
    // not.
    if (getBusData() != null ? !getBusData().equals(that.getBusData()) : that.getBusData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the value's hash with multiplier 31; a busData hash of 5 gives 31
    // * 1 + 5 = 36, and a null value gives 31.
    result = 31 * result + (getBusData() != null ? getBusData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HerbsPrescriptionFragmentArgs{"
        + "busData=" + getBusData()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * This constructor requires a non-null busData up front, so a builder made this way holds the
     * required argument from the start.
     */
    @SuppressWarnings("unchecked")
    public Builder(HerbsPrescription.BusinessData busData) {
      if (busData == null) {
        throw new IllegalArgumentException("Argument \"busData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("busData", busData);
    }

    @SuppressWarnings("unchecked")
    public Builder(HerbsPrescriptionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public HerbsPrescriptionFragmentArgs build() {
      // The private constructor copies the map, so this builder can be changed further or reused
      // without affecting the returned instance.
      HerbsPrescriptionFragmentArgs result = new HerbsPrescriptionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBusData(@NonNull HerbsPrescription.BusinessData busData) {
      if (busData == null) {
        throw new IllegalArgumentException("Argument \"busData\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value under the same key and returns this builder for chaining.
      this.arguments.put("busData", busData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HerbsPrescription.BusinessData getBusData() {
      return (HerbsPrescription.BusinessData) arguments.get("busData");
    }
  }
}
