/*
 * Dagger factory for DoctorInfoFetcher that gets a Context from its provider on each get and
 * passes it to LoginModule's provider method.
 */
package com.zenrilix.doctorapp.login;

import android.content.Context;

import com.bqf.login.di.DoctorInfoFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideDoctorInfoFetcherFactory implements Factory<DoctorInfoFetcher> {
  private final Provider<Context> contextProvider;

  public LoginModule_ProvideDoctorInfoFetcherFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DoctorInfoFetcher get() {
    // The Context is fetched when get is called, not when the factory is constructed.
    return provideDoctorInfoFetcher(contextProvider.get());
  }

  public static LoginModule_ProvideDoctorInfoFetcherFactory create(
      Provider<Context> contextProvider) {
    return new LoginModule_ProvideDoctorInfoFetcherFactory(contextProvider);
  }

  /**
   * Usable without a factory instance; the check throws a NullPointerException if the module
   * method returns null.
   */
  public static DoctorInfoFetcher provideDoctorInfoFetcher(Context context) {
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideDoctorInfoFetcher(context));
  }
}
