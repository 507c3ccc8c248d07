/*
 * Supplies navigation directions for the checklist first fragment. Its one static factory returns
 * an argument-free action to the checklist add fragment, for use with a NavController.
 */
package com.zenrilix.doctorapp.checklist.fragment;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenrilix.doctorapp.R;

public class ChecklistFirstFragmentDirections {
  private ChecklistFirstFragmentDirections() {
  }

  public static NavDirections actionChecklistFirstFragmentToChecklistAddFragment() {
    return new ActionOnlyNavDirections(R.id.action_checklistFirstFragment_to_checklistAddFragment);
  }
}
