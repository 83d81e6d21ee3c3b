/*
 * Supplies the app-wide context and four API clients to the screen-level components. The context
 * comes from ApplicationModule. Each client comes from AppModule through a service provider paired
 * with an HTTP client provider and a converter provider. Only the two modules are stored, so every
 * getter call goes back to the providers.
 */
package com.privirel.di.component;

import android.content.Context;
import com.privirel.di.module.ApiConverterFactoryProvider;
import com.privirel.di.module.ApplicationModule;
import com.privirel.di.module.AppModule;
import com.privirel.di.module.ContextProvider;
import com.privirel.di.module.GsonConverterFactoryProvider;
import com.privirel.di.module.NanOkHttpClientProvider;
import com.privirel.di.module.NvOkHttpClientProvider;
import com.privirel.di.module.OkHttpClientProvider;
import com.privirel.di.module.PrimaryApiServiceProvider;
import com.privirel.di.module.QuaternaryApiServiceProvider;
import com.privirel.di.module.SecondaryApiServiceProvider;
import com.privirel.di.module.TertiaryApiServiceProvider;
import com.privirel.mvp.model.api.ApiClient;
import dagger.internal.Preconditions;

public final class AppComponentBuilder implements AppComponent {
    /**
     * Source of getContext(); it must be given to the Builder.
     */
    private final ApplicationModule appDependencies;

    /**
     * Source of all HTTP clients, converters and services; it defaults to a new AppModule.
     */
    private final AppModule apiModule;

    private AppComponentBuilder(ApplicationModule appDependencies,
                                AppModule apiModule) {

        this.appDependencies = appDependencies;
        this.apiModule = apiModule;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public ApiClient bookApi() {
        // The book client uses the primary service over the plain OkHttp client with the Gson
        // converter.
        return PrimaryApiServiceProvider.provideInstance(apiModule, OkHttpClientProvider.provideInstance(apiModule), GsonConverterFactoryProvider.provideInstance(apiModule));
    }

    @Override
    public ApiClient shelfApi() {
        // The shelf client shares the plain OkHttp client but takes the
        // ApiConverterFactoryProvider converter instead of Gson.
        return QuaternaryApiServiceProvider.provideInstance(apiModule, OkHttpClientProvider.provideInstance(apiModule), ApiConverterFactoryProvider.provideInstance(apiModule));
    }

    @Override
    public ApiClient storeApi() {
        // The store client uses its own HTTP client from NanOkHttpClientProvider, with the Gson
        // converter.
        return SecondaryApiServiceProvider.provideInstance(apiModule, NanOkHttpClientProvider.provideInstance(apiModule), GsonConverterFactoryProvider.provideInstance(apiModule));
    }

    @Override
    public ApiClient readApi() {
        // The read client uses the NvOkHttpClientProvider client, with the Gson converter.
        return TertiaryApiServiceProvider.provideInstance(apiModule, NvOkHttpClientProvider.provideInstance(apiModule), GsonConverterFactoryProvider.provideInstance(apiModule));
    }

    @Override
    public Context getContext() {
        return ContextProvider.provideInstance(appDependencies);
    }

    public static final class Builder {
        private ApplicationModule appModule;

        private AppModule apiModule;

        private Builder() {
        }

        public Builder applicationModule(ApplicationModule appModule) {
            // Rejects null at once with NullPointerException.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Throws IllegalStateException when applicationModule(...) was never called. The API
            // module instead falls back to a default below.
            Preconditions.checkBuilderRequirement(appModule, ApplicationModule.class);
            // A default AppModule is made only when appModule(...) was never called. The order of
            // the setter calls does not matter.
            if (apiModule == null) {
                this.apiModule = new AppModule();
            }
            return new AppComponentBuilder(appModule, apiModule);
        }

        public Builder appModule(AppModule apiModule) {
            // Rejects null at once; when this setter is not called, build() falls back to a
            // default module.
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }
    }
}
