/*
 * Dagger factory that builds a new AppLoginDataSaver on every get. The factory itself is one
 * shared instance, created lazily through a nested holder class.
 */
package com.zenrilix.doctorapp.login;

import dagger.internal.Factory;

public final class AppLoginDataSaver_Factory implements Factory<AppLoginDataSaver> {
  @Override
  public AppLoginDataSaver get() {
    return newInstance();
  }

  public static AppLoginDataSaver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppLoginDataSaver newInstance() {
    return new AppLoginDataSaver();
  }

  private static final class InstanceHolder {
    private static final AppLoginDataSaver_Factory INSTANCE = new AppLoginDataSaver_Factory();
  }
}
