/*
 * Downloads an image with Glide on an RxJava IO thread, then copies the downloaded file into
 * AppConfig.IMAGE_CACHE_PATH under the url with "tmp" appended, which is the name
 * FileUtils.hasCachedFile checks. The copy runs on a new thread and is skipped when that cache
 * file already exists.
 */
package com.privirel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.request.target.Target;
import com.privirel.base.AppConfig;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.SoftReference;

public class ImagePreloader {


    public static void preloadImage(SoftReference<Context> ref, final String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The context is held softly. It is checked here and read again inside subscribe on the IO
        // thread.
        if (ref.get() == null) return;

        io.reactivex.Observable.create(new io.reactivex.ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<File> emitter) throws Exception {
                com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                        .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(50));
                // submit().get() blocks, which the io scheduler allows. SIZE_ORIGINAL keeps the
                // source dimensions, and the CenterCrop and RoundedCorners(50) options go with the
                // download request.
                File downloaded = com.bumptech.glide.Glide.with(ref.get())
                        .download(url)
                        .apply(options)
                        .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .get();
                emitter.onNext(downloaded);
                emitter.onComplete();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())   //在异步线程中执行
                .observeOn(io.reactivex.schedulers.Schedulers.newThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File downloaded) throws Exception {
                        // The url is used verbatim as a file name; createFile builds any
                        // directories its slashes imply before the copy.
                        File cached = new File(AppConfig.IMAGE_CACHE_PATH, url + "tmp");
                        if (!cached.exists()) {
                            FileUtils.createFile(cached);
                            FileUtils.copyFile(downloaded, cached);
                        }
                    }
                });
    }
}
