package com.privirel.di.component;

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

    /**
     * The names the screens, dialogs and helpers reach the endpoints by: all are the book client,
     * whose converters read both raw String replies and Gson beans.
     */
    default ApiClient getApiService() {
        return bookApi();
    }

    default ApiClient getRawApiService() {
        return bookApi();
    }

    default ApiClient getRepository() {
        return bookApi();
    }

    default ApiClient getApiRepository() {
        return bookApi();
    }

    default ApiClient getApi() {
        return bookApi();
    }

    default ApiClient apiService() {
        return bookApi();
    }

    default ApiClient getStatApi() {
        return bookApi();
    }

    default ApiClient getCommentApi() {
        return bookApi();
    }

    default ApiClient getWechatApiService() {
        return bookApi();
    }

    default ApiClient readerApi() {
        return bookApi();
    }

    default ApiClient catalogApi() {
        return bookApi();
    }

    default ApiClient getBookApi() {
        return bookApi();
    }

    default ApiClient getDownloadApi() {
        return bookApi();
    }
}
