/*
 * Navigation Component directions from the auth home screen; the single factory returns an
 * argument-free action leading to certExampleFragment.
 */
package com.zenrilix.doctorapp.ui.main.auth;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.zenrilix.doctorapp.R;

public class AuthHomeFragmentDirections {
  private AuthHomeFragmentDirections() {
  }

  public static NavDirections actionAuthHomeFragmentToCertExampleFragment() {
    return new ActionOnlyNavDirections(R.id.action_authHomeFragment_to_certExampleFragment);
  }
}
