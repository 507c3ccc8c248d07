/*
 * Supplies the navigation actions leaving the prescription list screen, each a new
 * ActionOnlyNavDirections built from a fixed R.id action, so none of the four carries arguments
 * and each returned getArguments yields an empty Bundle.
 */
package com.zenrilix.doctorapp.prescribe.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenrilix.doctorapp.R;

public class MyPrescriptionListFragmentDirections {
  /**
   * Private constructor leaves the class as a holder of static factory methods only.
   */
  private MyPrescriptionListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMyPrescriptionListFragmentToClassicPrescriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_myPrescriptionListFragment_to_classicPrescriptionFragment);
  }

  @NonNull
  public static NavDirections actionMyPrescriptionListFragmentToHistoryHerbsPrescriptionFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_myPrescriptionListFragment_to_historyHerbsPrescriptionFragment);
  }

  @NonNull
  public static NavDirections actionMyPrescriptionListFragmentToMyPrescriptionStandardFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_myPrescriptionListFragment_to_myPrescriptionStandardFragment);
  }

  @NonNull
  public static NavDirections actionMyPrescriptionListFragmentToSearchClassicPrescriptionFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_myPrescriptionListFragment_to_searchClassicPrescriptionFragment);
  }
}
