/*
 * Turns the platform Application into the program's BaseApplication by handing it to
 * ApplicationModule.customApplication. get() pulls the Application from applicationProvider and
 * passes it to the static customApplication method, which does the module call and the null check,
 * so code holding only a module and an Application can get the same result without building a
 * factory.
 */
package li.yapp.sdk.di;

import android.app.Application;

import li.yapp.sdk.BaseApplication;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApplicationModule_CustomApplicationFactory implements Provider<BaseApplication> {
  public final ApplicationModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationModule_CustomApplicationFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BaseApplication get() {
    return customApplication(module, applicationProvider.get());
  }

  public static ApplicationModule_CustomApplicationFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_CustomApplicationFactory(module, applicationProvider);
  }

  public static BaseApplication customApplication(ApplicationModule instance,
      Application application) {
    // How a plain Application becomes a BaseApplication is up to the module; a null result ends in
    // a NullPointerException from checkNotNullFromProvides.
    BaseApplication customApplication = instance.customApplication(application);
    Preconditions.checkNotNullFromProvides(customApplication);
    return customApplication;
  }
}
