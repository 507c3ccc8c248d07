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
public final class VerificationCodeActivity_MembersInjector implements MembersInjector<VerificationCodeActivity> {
  private final Provider<LoginManager> loginManagerProvider;

  private VerificationCodeActivity_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(VerificationCodeActivity instance) {
    injectLoginManager(instance, loginManagerProvider.get());
  }

  public static MembersInjector<VerificationCodeActivity> create(
      Provider<LoginManager> loginManagerProvider) {
    return new VerificationCodeActivity_MembersInjector(loginManagerProvider);
  }

  @InjectedFieldSignature("com.zenrilix.doctorapp.ui.login.VerificationCodeActivity.loginManager")
  public static void injectLoginManager(VerificationCodeActivity instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
