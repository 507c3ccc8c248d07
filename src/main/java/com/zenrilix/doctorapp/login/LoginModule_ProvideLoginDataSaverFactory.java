/*
 * Dagger factory for LoginDataSaver with no dependencies, so create always returns one shared
 * instance, held lazily in a nested holder class.
 */
package com.zenrilix.doctorapp.login;

import com.bqf.login.di.LoginDataSaver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginDataSaverFactory implements Factory<LoginDataSaver> {
  @Override
  public LoginDataSaver get() {
    return provideLoginDataSaver();
  }

  public static LoginModule_ProvideLoginDataSaverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Calls the module method again on each request and throws a NullPointerException if it returns
   * null.
   */
  public static LoginDataSaver provideLoginDataSaver() {
    return Preconditions.checkNotNullFromProvides(LoginModule.INSTANCE.provideLoginDataSaver());
  }

  private static final class InstanceHolder {
    private static final LoginModule_ProvideLoginDataSaverFactory INSTANCE = new LoginModule_ProvideLoginDataSaverFactory();
  }
}
