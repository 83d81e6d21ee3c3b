package com.privirel.component;

import android.content.Context;
import com.privirel.mvp.model.api.ApiClient;

/**
 * Shared dependencies that every injector below draws its context and API clients from.
 */
public interface AppComponent {
    Context getContext();

    ApiClient bookApi();

    ApiClient shelfApi();

    ApiClient storeApi();

    ApiClient readApi();


}
