/*
 * Injects the Google Pay screen. The Builder requires an AppComponent, and injectGooglePayActivity
 * builds a new PaymentPresenter from the context and book client, each checked non-null, and hands
 * it to ActivityInjector.
 */
package com.privirel.di.component;

import com.privirel.base.ActivityInjector;
import com.privirel.mvp.presenter.PaymentPresenter;
import com.privirel.pay.googlepay.GooglePayActivity;
import dagger.internal.Preconditions;

public final class GooglePayInjectorImpl implements GooglePayComponent {
  private final AppComponent appDependencies;

  private GooglePayInjectorImpl(AppComponent appDependencies) {

    this.appDependencies = appDependencies;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructed on each call, so two injected screens never share one presenter.
   */
  private PaymentPresenter googlePayModule() {
    return new PaymentPresenter(Preconditions.checkNotNull(appDependencies.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.bookApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private GooglePayActivity injectGooglePayHelper(GooglePayActivity googlePayActivity) {
    ActivityInjector.injectPresenter(googlePayActivity, googlePayModule());
    return googlePayActivity;
  }

  @Override
  public GooglePayActivity injectGooglePayActivity(GooglePayActivity googlePayActivity) {
    return injectGooglePayHelper(googlePayActivity);
  }

  public static final class Builder {
    private AppComponent appDependencies;

    private Builder() {
    }

    /**
     * Throws NullPointerException on null; a second call replaces the stored component.
     */
    public Builder appComponent(AppComponent appDependencies) {
      this.appDependencies = Preconditions.checkNotNull(appDependencies);
      return this;
    }

    public GooglePayComponent build() {
      // Fails with IllegalStateException if appComponent(...) was skipped.
      Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
      return new GooglePayInjectorImpl(appDependencies);
    }
  }
}
