/*
 * Builds networking pieces: two Retrofit converter factories, three OkHttpClients and four
 * ApiClient instances. The three client methods share timeout and retry settings and differ only
 * in the logging interceptor and its sink. The create methods take whatever client and converter
 * factory the caller passes, so the provider classes decide how the pieces are combined.
 */
package com.privirel.di.module;

import com.privirel.mvp.model.api.ApiClient;
import com.privirel.mvp.model.api.JsonConverterFactory;
import com.privirel.mvp.model.api.log.DefaultLogSink;
import com.privirel.mvp.model.api.log.NanLogSink;
import com.privirel.mvp.model.api.log.NvLogSink;
import com.privirel.mvp.model.api.support.LoggingInterceptor;
import com.privirel.mvp.model.api.support.LoggingNan;
import com.privirel.mvp.model.api.support.LoggingNv;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppModule {

    /**
     * Gson-backed factory from Retrofit's Gson converter library, separate from the one
     * provideApiConverterFactory returns.
     */
    public Converter.Factory provideGsonConverterFactory() {
        return GsonConverterFactory.create();
    }

    public OkHttpClient provideLoggingOkHttpClient() {
        // Added as an application interceptor, so it runs once per call and sees the request
        // before OkHttp's own retry and redirect handling.
        LoggingInterceptor interceptor = new LoggingInterceptor(new DefaultLogSink());

        interceptor.setLevel(LoggingInterceptor.Level.BODY);


        // Read timeout is 20 * 1000 ms, which is 20 seconds; retryOnConnectionFailure lets OkHttp
        // retry quietly on certain connection problems.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor);

        return clientBuilder.build();
    }

    public OkHttpClient provideNanOkHttpClient() {
        // Same settings as the client above, but logging goes through LoggingNan into a
        // NanLogSink.
        LoggingNan interceptor = new LoggingNan(new NanLogSink());

        interceptor.setLevel(LoggingNan.Level.BODY);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor);

        return clientBuilder.build();
    }

    public OkHttpClient provideNvOkHttpClient() {
        // Same again with LoggingNv and NvLogSink; changing a timeout here does not affect the
        // other two clients.
        LoggingNv interceptor = new LoggingNv(new NvLogSink());

        interceptor.setLevel(LoggingNv.Level.BODY);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(20 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(interceptor);

        return clientBuilder.build();
    }

    /**
     * Protected and non-final, so a subclass can supply a different service;
     * PrimaryApiServiceProvider calls this method and rejects a null result.
     */
    protected ApiClient createPrimaryApiService(OkHttpClient client, Converter.Factory apiConverterFactory) {
        return ApiClient.getInstanceA(client, apiConverterFactory);
    }

    protected ApiClient createSecondaryApiService(OkHttpClient client, Converter.Factory apiConverterFactory) {
        return ApiClient.getInstanceB(client, apiConverterFactory);
    }

    protected ApiClient createTertiaryApiService(OkHttpClient client, Converter.Factory apiConverterFactory) {
        return ApiClient.getInstanceC(client, apiConverterFactory);
    }

    protected ApiClient createQuaternaryApiService(OkHttpClient client, Converter.Factory apiConverterFactory) {
        return ApiClient.getInstanceD(client, apiConverterFactory);
    }

    /**
     * Used by ApiConverterFactoryProvider; it is a different factory from the Gson one above.
     */
    public Converter.Factory provideApiConverterFactory() {
        return JsonConverterFactory.create();
    }
}
