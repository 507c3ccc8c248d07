package com.zenrilix.doctorapp.ui.login;

import com.bqf.login.di.LoginManager;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import javax.annotation.processing.Generated;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginManager> loginManagerProvider;

  private LoginActivity_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginManager> loginManagerProvider) {
    return new LoginActivity_MembersInjector(loginManagerProvider);
  }

  @InjectedFieldSignature("com.zenrilix.doctorapp.ui.login.LoginActivity.loginManager")
  public static void injectLoginManager(LoginActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
