/*
 * Dagger member injector that fills FaceStartActivity.loginManager from a provider. injectMembers
 * asks the provider on every call and hands the result to the static setter.
 */
package com.zenrilix.doctorapp.ui.login;

import com.bqf.login.di.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaceStartActivity_MembersInjector implements MembersInjector<FaceStartActivity> {
  private final Provider<LoginManager> loginManagerProvider;

  public FaceStartActivity_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<FaceStartActivity> create(Provider<LoginManager> loginManagerProvider) {
    return new FaceStartActivity_MembersInjector(loginManagerProvider);
  }

  @Override
  public void injectMembers(FaceStartActivity instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  // Assigns the field directly, which is why loginManager in the activity cannot be private.
  public static void injectLoginManager(FaceStartActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
