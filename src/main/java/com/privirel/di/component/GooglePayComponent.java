/*
 * Declares the single injection entry point for GooglePayActivity, which returns the same
 * activity.
 */
package com.privirel.di.component;

import com.privirel.pay.googlepay.GooglePayActivity;

public interface GooglePayComponent {
    GooglePayActivity injectGooglePayActivity(GooglePayActivity googlePayActivity);
}
