/*
 * Dagger factory for LoginNavigator that gets a Context from its provider and passes it to
 * LoginModule's provider method.
 */
package com.zenrilix.doctorapp.login;

import android.content.Context;

import com.bqf.login.di.LoginNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginNavigatorFactory implements Factory<LoginNavigator> {
  private final Provider<Context> contextProvider;

  public LoginModule_ProvideLoginNavigatorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginNavigator get() {
    // The Context is taken from the provider on each get rather than stored at construction.
    return provideLoginNavigator(contextProvider.get());
  }

  public static LoginModule_ProvideLoginNavigatorFactory create(Provider<Context> contextProvider) {
    return new LoginModule_ProvideLoginNavigatorFactory(contextProvider);
  }

  /**
   * Usable without a factory instance; a null result from the module method throws a
   * NullPointerException.
   */
  public static LoginNavigator provideLoginNavigator(Context context) {
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideLoginNavigator(context));
  }
}
