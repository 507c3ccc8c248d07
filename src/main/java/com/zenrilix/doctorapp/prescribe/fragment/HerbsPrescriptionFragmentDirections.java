/*
 * Builds the navigation actions that leave one prescription screen, each as a NavDirections whose
 * getActionId returns a fixed R.id action and whose getArguments returns a Bundle for the
 * destination. Four factory methods return ActionOnlyNavDirections, which carry an action id and
 * no arguments. Three return nested action classes that each hold one required argument in a
 * private map: a HerbsPrescriptionInfo under "herbsPrescription", or a SelectHerbs under
 * "selectHerbs". Their constructors and setters throw IllegalArgumentException on null, and
 * getArguments turns the stored value into a Bundle entry, choosing putParcelable or
 * putSerializable by the argument's declared type.
 */
package com.zenrilix.doctorapp.prescribe.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenrilix.common.network.entiry.prescription.herbs.HerbsPrescription;
import com.zenrilix.doctorapp.R;

import java.io.Serializable;
import java.util.HashMap;

public class HerbsPrescriptionFragmentDirections {
  /**
   * Private constructor: the class only serves its static factory methods.
   */
  private HerbsPrescriptionFragmentDirections() {
  }

  /**
   * Hands the argument to the action's private constructor, which throws IllegalArgumentException
   * if it is null.
   */
  @NonNull
  public static ActionPrescriptionChineseFragmentToPreviewPreChineseFragment actionPrescriptionChineseFragmentToPreviewPreChineseFragment(
      @NonNull HerbsPrescription.HerbsPrescriptionInfo herbsPrescription) {
    return new ActionPrescriptionChineseFragmentToPreviewPreChineseFragment(herbsPrescription);
  }

  /**
   * Takes the same SelectHerbs type as actionPrescriptionChineseFragmentToSupplierListFragment;
   * the two differ only in the action class and the action id they return.
   */
  @NonNull
  public static ActionPrescriptionChineseFragmentToEditHerbsFragment actionPrescriptionChineseFragmentToEditHerbsFragment(
      @NonNull HerbsPrescription.SelectHerbs selectHerbs) {
    return new ActionPrescriptionChineseFragmentToEditHerbsFragment(selectHerbs);
  }

  /**
   * Action without arguments: the returned directions carry only the action id, so the destination
   * receives no values from here.
   */
  @NonNull
  public static NavDirections actionPrescriptionChineseFragmentToWesternMedicinePrescriptionActivity(
      ) {
    return new ActionOnlyNavDirections(R.id.action_prescriptionChineseFragment_to_westernMedicinePrescriptionActivity);
  }

  @NonNull
  public static NavDirections actionPrescriptionChineseFragmentToBottomStatisticsFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_prescriptionChineseFragment_to_bottomStatisticsFragment);
  }

  @NonNull
  public static NavDirections actionPrescriptionChineseFragmentToDoctorOrderFragment() {
    return new ActionOnlyNavDirections(R.id.action_prescriptionChineseFragment_to_doctorOrderFragment);
  }

  @NonNull
  public static NavDirections actionPrescriptionChineseFragmentToMyPrescriptionListFragment(
      ) {
    // Like the other action-only methods, returns a new ActionOnlyNavDirections on each call.
    return new ActionOnlyNavDirections(R.id.action_prescriptionChineseFragment_to_myPrescriptionListFragment);
  }

  @NonNull
  public static ActionPrescriptionChineseFragmentToSupplierListFragment actionPrescriptionChineseFragmentToSupplierListFragment(
      @NonNull HerbsPrescription.SelectHerbs selectHerbs) {
    return new ActionPrescriptionChineseFragmentToSupplierListFragment(selectHerbs);
  }

  /**
   * Action whose one argument is the HerbsPrescriptionInfo given to its factory method.
   */
  public static class ActionPrescriptionChineseFragmentToPreviewPreChineseFragment implements NavDirections {
    /**
     * Holds the action's argument by key; instances can be changed through the setter, so equals
     * and hashCode follow the latest value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPrescriptionChineseFragmentToPreviewPreChineseFragment(
        @NonNull HerbsPrescription.HerbsPrescriptionInfo herbsPrescription) {
      if (herbsPrescription == null) {
        throw new IllegalArgumentException("Argument \"herbsPrescription\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("herbsPrescription", herbsPrescription);
    }

    /**
     * Replaces the stored value in place and returns this same object for chaining, rather than a
     * new action.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPrescriptionChineseFragmentToPreviewPreChineseFragment setHerbsPrescription(
        @NonNull HerbsPrescription.HerbsPrescriptionInfo herbsPrescription) {
      if (herbsPrescription == null) {
        throw new IllegalArgumentException("Argument \"herbsPrescription\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("herbsPrescription", herbsPrescription);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not change the
      // stored argument.
      Bundle __result = new Bundle();
      if (arguments.containsKey("herbsPrescription")) {
        HerbsPrescription.HerbsPrescriptionInfo herbsPrescription = (HerbsPrescription.HerbsPrescriptionInfo) arguments.get("herbsPrescription");
        // Parcelable is checked before Serializable, so a type implementing both is written as a
        // Parcelable; if it implements neither, the call throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(HerbsPrescription.HerbsPrescriptionInfo.class) || herbsPrescription == null) {
          __result.putParcelable("herbsPrescription", (Parcelable) Parcelable.class.cast(herbsPrescription));
        } else if (Serializable.class.isAssignableFrom(HerbsPrescription.HerbsPrescriptionInfo.class)) {
          __result.putSerializable("herbsPrescription", (Serializable) Serializable.class.cast(herbsPrescription));
        } else {
          throw new UnsupportedOperationException(HerbsPrescription.HerbsPrescriptionInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HerbsPrescription.HerbsPrescriptionInfo getHerbsPrescription() {
      return (HerbsPrescription.HerbsPrescriptionInfo) arguments.get("herbsPrescription");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPrescriptionChineseFragmentToPreviewPreChineseFragment that = (ActionPrescriptionChineseFragmentToPreviewPreChineseFragment) object;
      // Compares presence of the key, then the value with two nulls treated as equal, then the
      // action id; any mismatch returns false.
      if (arguments.containsKey("herbsPrescription") != that.arguments.containsKey("herbsPrescription")) {
        return false;
      }
      if (getHerbsPrescription() != null ? !getHerbsPrescription().equals(that.getHerbsPrescription()) : that.getHerbsPrescription() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the value's hash and the action id with multiplier 31: with a value hash of 7 and
      // action id A, the result is 31 * (31 * 1 + 7) + A = 1178 + A.
      result = 31 * result + (getHerbsPrescription() != null ? getHerbsPrescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id in parentheses, followed by the argument in braces.
      return "ActionPrescriptionChineseFragmentToPreviewPreChineseFragment(actionId=" + getActionId() + "){"
          + "herbsPrescription=" + getHerbsPrescription()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id naming the navigation action; it also takes part in equals and hashCode.
      return R.id.action_prescriptionChineseFragment_to_previewPreChineseFragment;
    }
  }

  /**
   * Action identified by R.id.action_prescriptionChineseFragment_to_editHerbsFragment; same
   * structure as the preview action, but its argument is a SelectHerbs stored under "selectHerbs".
   */
  public static class ActionPrescriptionChineseFragmentToEditHerbsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reachable only through actionPrescriptionChineseFragmentToEditHerbsFragment, since the
     * constructor is private.
     */
    @SuppressWarnings("unchecked")
    private ActionPrescriptionChineseFragmentToEditHerbsFragment(
        @NonNull HerbsPrescription.SelectHerbs selectHerbs) {
      if (selectHerbs == null) {
        throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectHerbs", selectHerbs);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPrescriptionChineseFragmentToEditHerbsFragment setSelectHerbs(
        @NonNull HerbsPrescription.SelectHerbs selectHerbs) {
      if (selectHerbs == null) {
        throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
      }
      // Overwrites the earlier SelectHerbs, and hashCode changes with it, so an instance already
      // placed in a hash-based collection should not be changed this way.
      this.arguments.put("selectHerbs", selectHerbs);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectHerbs")) {
        HerbsPrescription.SelectHerbs selectHerbs = (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
        // Same Parcelable-then-Serializable choice as the preview action, keyed by "selectHerbs".
        if (Parcelable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class) || selectHerbs == null) {
          __result.putParcelable("selectHerbs", (Parcelable) Parcelable.class.cast(selectHerbs));
        } else if (Serializable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class)) {
          __result.putSerializable("selectHerbs", (Serializable) Serializable.class.cast(selectHerbs));
        } else {
          throw new UnsupportedOperationException(HerbsPrescription.SelectHerbs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HerbsPrescription.SelectHerbs getSelectHerbs() {
      return (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPrescriptionChineseFragmentToEditHerbsFragment that = (ActionPrescriptionChineseFragmentToEditHerbsFragment) object;
      if (arguments.containsKey("selectHerbs") != that.arguments.containsKey("selectHerbs")) {
        return false;
      }
      // Equal only when both hold equal SelectHerbs values, or both null, and the same action id.
      if (getSelectHerbs() != null ? !getSelectHerbs().equals(that.getSelectHerbs()) : that.getSelectHerbs() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same 31-based fold as the preview action: value hash first, then the action id.
      result = 31 * result + (getSelectHerbs() != null ? getSelectHerbs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPrescriptionChineseFragmentToEditHerbsFragment(actionId=" + getActionId() + "){"
          + "selectHerbs=" + getSelectHerbs()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_prescriptionChineseFragment_to_editHerbsFragment;
    }
  }

  /**
   * Holds the same argument key and type as the edit action, yet the getClass test in equals keeps
   * the two from being equal even when their SelectHerbs values are identical.
   */
  public static class ActionPrescriptionChineseFragmentToSupplierListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPrescriptionChineseFragmentToSupplierListFragment(
        @NonNull HerbsPrescription.SelectHerbs selectHerbs) {
      if (selectHerbs == null) {
        throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectHerbs", selectHerbs);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionPrescriptionChineseFragmentToSupplierListFragment setSelectHerbs(
        @NonNull HerbsPrescription.SelectHerbs selectHerbs) {
      if (selectHerbs == null) {
        throw new IllegalArgumentException("Argument \"selectHerbs\" is marked as non-null but was passed a null value.");
      }
      // Replaces the value and returns this, like the other setters.
      this.arguments.put("selectHerbs", selectHerbs);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectHerbs")) {
        HerbsPrescription.SelectHerbs selectHerbs = (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
        if (Parcelable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class) || selectHerbs == null) {
          __result.putParcelable("selectHerbs", (Parcelable) Parcelable.class.cast(selectHerbs));
        } else if (Serializable.class.isAssignableFrom(HerbsPrescription.SelectHerbs.class)) {
          __result.putSerializable("selectHerbs", (Serializable) Serializable.class.cast(selectHerbs));
        } else {
          throw new UnsupportedOperationException(HerbsPrescription.SelectHerbs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public HerbsPrescription.SelectHerbs getSelectHerbs() {
      return (HerbsPrescription.SelectHerbs) arguments.get("selectHerbs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPrescriptionChineseFragmentToSupplierListFragment that = (ActionPrescriptionChineseFragmentToSupplierListFragment) object;
      if (arguments.containsKey("selectHerbs") != that.arguments.containsKey("selectHerbs")) {
        return false;
      }
      if (getSelectHerbs() != null ? !getSelectHerbs().equals(that.getSelectHerbs()) : that.getSelectHerbs() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectHerbs() != null ? getSelectHerbs().hashCode() : 0);
      // With a SelectHerbs hash of 0 and action id A, this gives 31 * 31 + A = 961 + A.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPrescriptionChineseFragmentToSupplierListFragment(actionId=" + getActionId() + "){"
          + "selectHerbs=" + getSelectHerbs()
          + "}";
    }

    @Override
    public int getActionId() {
      // This action id, distinct from the edit action's, is what routes the same SelectHerbs to a
      // different destination.
      return R.id.action_prescriptionChineseFragment_to_supplierListFragment;
    }
  }
}
