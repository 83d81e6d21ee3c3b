/*
 * Keeps a downloaded offline web package in step with the server and points page URLs at it.
 * checkVersion asks the server whether a newer version exists, and requestFullPackage fetches the
 * manifest. unpackOfflinePackage then downloads and unzips the package on a background thread,
 * checks each file's MD5, rewrites the database tables and stores the new "offline_version"
 * preference and offline root URL. resolveOfflineUrl and buildOfflineUrl map page URLs into the
 * current version directory. They fall back to bundled assets and start a new version check when
 * expected files are missing or a sampled checksum fails. The static zipFiles cache, the
 * refreshList field and the version preference are shared between these paths.
 */
package com.privirel.offline;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.privirel.application.MyApplication;
import com.privirel.base.AppConfig;
import com.privirel.db.DbSessionHelper;
import com.privirel.event.EventKeys;
import com.privirel.mvp.model.entity.db.JsArgsList;
import com.privirel.mvp.model.entity.db.JsbridageRefreshList;
import com.privirel.mvp.model.entity.db.ZipFile;
import com.privirel.newoffline.bean.GorCheckVersionBeanEntity;
import com.privirel.newoffline.bean.GorFullBackBeanEntity;
import com.privirel.offline.unzip.DownloadCallback;
import com.privirel.offline.unzip.ZipUtils;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.HashUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.PreferenceHelper;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.FileUtils;
import com.zhangteng.imagepicker.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import io.reactivex.functions.Consumer;

/**
 * A lazily created singleton; the URL helpers are static, while the version check, download flow
 * and refresh lookup need the instance.
 */
public class OfflinePackageManager {
    /**
     * Cached refresh rows, loaded from the database by isRefreshEnabled when empty and cleared
     * after a successful unpack so the next lookup rereads the new rows.
     */
    private List<JsbridageRefreshList> refreshList = new ArrayList<>();
    /**
     * Cache of manifest rows used by isPackageFile; it is refilled whenever empty, so an empty
     * table means a database read on every call.
     */
    private static List<ZipFile> zipFiles = new ArrayList<>();
    private static OfflinePackageManager instance;


    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private OfflinePackageManager() {
    }

    /**
     * Initialize the singleton class this OfflinePackageManager
     *
     * @return OfflinePackageManager 对象
     */
    public static OfflinePackageManager getInstance() {
        // The unsynchronised check avoids locking after creation; the second check inside the lock
        // stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (OfflinePackageManager.class) {
                if (instance == null) {
                    instance = new OfflinePackageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断本次请求文件名是否在离线包文件名中
     */
    public static boolean isPackageFile(String file) {
        try {
            // URLs with this prefix are answered false at once, without touching the database.
            if (file.startsWith("file:///android_assets")) {
                return false;
            }

            if (zipFiles.size() == 0) {
                zipFiles = DbSessionHelper.getInstance().getAllZipFiles();
            }

            String[] fileName = file.split("/");
            for (int i1 = 0; i1 < zipFiles.size(); i1++) {
                if (zipFiles.get(i1).getFile().endsWith(fileName[fileName.length - 1])) {
                    return true;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 删除旧的文件夹版本
     */
    public static void deleteOldestVersion(File file) {
        if (file.exists()) {// 判断文件是否存在
            if (file.isDirectory()) {// 判断是否是目录
                String[] children = file.list();// 获取目录下的所有文件或者文件夹的名称数组
                //子项超过两个时删除最早修改的版本目录
                if (children != null && children.length > 2) {
                    Map<File, Long> folderCreatTimes = new HashMap<>();

                    // Plain files count toward the entry total above but are not candidates for
                    // deletion.
                    for (int i = 0; i < children.length; i++) {
                        File childFile = new File(file, children[i]);
                        if (childFile.isDirectory()) {
                            long childFiletime = childFile.lastModified();

                            folderCreatTimes.put(childFile, childFiletime);

                        }
                    }

                    // Finds the smallest lastModified, with 0 meaning "nothing picked yet": times
                    // 300, 100, 200 select the folder stamped 100.
                    long time = 0;
                    File oldestFile = null;
                    Iterator<File> it = folderCreatTimes.keySet().iterator();
                    while (it.hasNext()) {
                        File path = it.next();
                        if (time == 0) {
                            time = folderCreatTimes.get(path);
                            oldestFile = path;
                        } else if (time > folderCreatTimes.get(path)) {
                            time = folderCreatTimes.get(path);
                            oldestFile = path;
                        }

                    }

                    try {
                        FileUtils.deleteRecursively(oldestFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }
        }

    }


    /**
     * Runs the download, unzip, verification and database update on a new thread, so it returns at
     * once. The old version stays active unless every step succeeds.
     */
    private void unpackOfflinePackage(GorFullBackBeanEntity beanEntity, String packUrl, String offlineVersion) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The package URL's last segment becomes the zip file name, e.g. ".../pkg/v12.zip"
                // gives "v12.zip".
                String[] packageName = packUrl.split("/");
                File downloadDir = CacheManager.getDownloadDir(MyApplication.getInstance());
                String path = downloadDir.getAbsolutePath() + "/" + offlineVersion;

                File filePath = new File(path);
                // The version string comes from the server, so the canonical-path checks stop a
                // value such as "../x" from resolving outside the download or offline directories.
                if (!isChildOf(downloadDir, filePath)) return;
                File offlineDir = CacheManager.getOfflineDir();
                if (!isChildOf(offlineDir, new File(offlineDir.getAbsolutePath() + "/" + offlineVersion))) return;
                if (!filePath.exists()) {
                    filePath.mkdir();
                }

                // A URL with no "/" gives no usable file name, so the update stops here.
                if (packageName.length < 2) return;

                String zipName = packageName[packageName.length - 1];
                // Rejects a zip name that would escape the version's download folder.
                if (!isChildOf(filePath, new File(path + "/" + zipName))) return;

                //下载服务器最新版离线包
                File offlineFile = downloadFile(packUrl, path, zipName);
                //解压离线包
                String localPath = CacheManager.getOfflineDir().getAbsolutePath() + "/" + offlineVersion;
                // Unzips from the expected path whatever downloadFile returned; a zip already
                // present under that name is reused, because downloadFile returns existing files
                // as they are.
                ZipUtils.unzip(path + "/" + zipName, localPath, new DownloadCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {


                    }

                    @Override
                    public void onFinish(boolean isZip) {
                        // Only a successful unzip moves on to verification and activation.
                        if (isZip) {

                            if (isZip) {
                                DebugLog.logError("", "解压成功的离线包版本：" + offlineVersion);
                                //文件md5与服务器清单不符则不启用此版本
                                for (GorFullBackBeanEntity.FileBean file : beanEntity.getData().getFilelist()) {
                                    // One mismatch returns before any database or preference
                                    // write, leaving the previous version in use. A file missing
                                    // after unzip still passes, because isChecksumMatch accepts
                                    // absent files.
                                    if (!isChecksumMatch(new File(localPath + "/" + file.getFile()), file.getCrc())) return;
                                }

                                //清除ZipFile表
                                DbSessionHelper.getInstance().deleteAllFileList();
                                //清除JsbridageRefreshList表
                                DbSessionHelper.getInstance().deleteAllRefreshList();

                                //清除JsArgsList表
                                DbSessionHelper.getInstance().deleteRouter();

                                //将必刷新的接口列表补刷列表写入数据库
                                if (beanEntity.getData().getForce_update().equals("1")) {
                                    // Refresh rows are written only when force_update is "1", and
                                    // each row stores that "1" as its open flag, which
                                    // isRefreshEnabled requires.
                                    for (int i = 0; i < beanEntity.getData().getUpdate_list().size(); i++) {
                                        JsbridageRefreshList jsbridageRefreshList = new JsbridageRefreshList();
                                        jsbridageRefreshList.setUrls(beanEntity.getData().getUpdate_list().get(i));
                                        jsbridageRefreshList.setOpen(beanEntity.getData().getForce_update());
                                        DbSessionHelper.getInstance().insertRefreshList(jsbridageRefreshList);
                                    }
                                }

                                //将离线包文件md5和签名写入数据库
                                for (int i = 0; i < beanEntity.getData().getFilelist().size(); i++) {
                                    // One row per manifest file: the file's crc goes into cer, and
                                    // the package-wide sign is repeated on every row.
                                    ZipFile zipFile = new ZipFile();
                                    zipFile.setCer(beanEntity.getData().getFilelist().get(i).getCrc());
                                    zipFile.setFile(beanEntity.getData().getFilelist().get(i).getFile());
                                    zipFile.setSign(beanEntity.getData().getSign());
                                    DbSessionHelper.getInstance().insertZipFile(zipFile);
                                }
                                // Resetting the cache only after the queued writes finish makes
                                // isPackageFile reload the new rows rather than read a
                                // half-written table.
                                DbSessionHelper.getInstance().runAfterWrites(() -> zipFiles = new ArrayList<>());

                                //将离线包url参数列表写入数据库
                                List<JsArgsList> jsArgsList = new ArrayList<>();
                                // Each router entry is tagged with this version and then inserted
                                // as one batch.
                                for (int i = 0; i < beanEntity.getData().getRouter_list().size(); i++) {
                                    JsArgsList jsArgsList1 = new JsArgsList();
                                    jsArgsList1.setVersion(offlineVersion);
                                    jsArgsList1.setRouter(beanEntity.getData().getRouter_list().get(i));
                                    jsArgsList.add(jsArgsList1);
                                }

                                DbSessionHelper.getInstance().insertRouterList(jsArgsList);

                                //设置离线包版本
                                PreferenceHelper.getInstance().putString("offline_version", offlineVersion);
                                //重新定义离线包根目录
                                AppConfig.offlineRootUrl = PreferenceHelper.getInstance().getString("offline_version", "1").equals("1") ? "file:///android_asset/" : "file://" + CacheManager.getOfflineDir().getAbsolutePath() + "/"
                                        + PreferenceHelper.getInstance().getString("offline_version", "1") + "/";
                                //离线包解压完全后通知刷新离线页面
                                DbSessionHelper.getInstance().runAfterWrites(() -> LiveDataBus.get().with(EventKeys.refreshOfflineWebEvent).postValue(new EventKeys.CoverMarker()));

                                //清除过期版本
                                deleteOldestVersion(new File(CacheManager.getOfflineDir().getAbsolutePath() + "/"));

                                // Clearing the cached rows makes isRefreshEnabled reload the
                                // refresh list written above.
                                if (refreshList != null) {
                                    refreshList.clear();
                                }
                            }
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * 通过url进行下载到指定路径，并重命名
     */
    public static File downloadFile(String url, String path, String reName) {
        // Returns the saved file, or null when the URL is malformed or the request or write fails.
        String filename = reName;

        // 已下载过则直接返回
        File file = new File(path + "/" + filename);
        // An existing file is returned without checking its size or content.
        if (file.exists()) {
            return file;
        }
        URL myURL = null;
        try {
            myURL = new URL(url);
        } catch (MalformedURLException e) {
            LogUtil.e("baidudownload下载失败", "");
            e.printStackTrace();
            return null;
        }
        try {
            // getInputStream already sends the request; HttpURLConnection throws IOException for
            // error statuses, which the catch below turns into null.
            HttpURLConnection httpURLConnection = (HttpURLConnection) myURL.openConnection();
            InputStream is = httpURLConnection.getInputStream();
            FileOutputStream fos = new FileOutputStream(file);

            // Copies the body in 256-byte chunks straight into the target file.
            byte[] buffer = new byte[256];
            int len = 0;
            httpURLConnection.connect();

            if (httpURLConnection.getResponseCode() >= 400) {
                return null;
            } else {
                while ((is != null) && (len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
            }
            httpURLConnection.disconnect();

            fos.close();
            is.close();
            LogUtil.e("baidudownload下载完成", path + "/" + filename);
            return file;
        } catch (IOException e) {
            LogUtil.e("baidudownload下载失败", "");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 处理URL这里更换离线包替换网络请求
     */
    public static String resolveOfflineUrl(String url) {
        //加载离线包版本文件列表
        List<String> unZipFiles = new ArrayList<>();
        List<String> localFiles = new ArrayList<>();
        // Every stored manifest row must exist in the version directory for the offline copy to be
        // used.
        List<ZipFile> list = DbSessionHelper.getInstance().getAllZipFiles();
        File offlinePackage = new File(CacheManager.getOfflineDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/");
        if (!offlinePackage.exists()) {
            url = "file:///android_asset/" + url.replace("file://" + CacheManager.getOfflineDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/", "");
            OfflinePackageManager.getInstance().checkVersion();
            return url;
        }
        // Gathers paths relative to the version directory, such as "js/app.js", so they compare
        // directly with the stored file names.
        collectFileNames(offlinePackage, localFiles);

        if (localFiles.size() == 0) {
            url = "file:///android_asset/" + url.replace("file://" + CacheManager.getOfflineDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/", "");
            OfflinePackageManager.getInstance().checkVersion();
            return url;
        }

        //判断是否异常
        for (int i = 0; i < list.size(); i++) {
            if (!localFiles.contains(list.get(i).getFile())) {
                unZipFiles.add(list.get(i).getFile());
            }
        }

        //如果有文件不存在
        if (unZipFiles.size() != 0) {
            url = "file:///android_asset/" + url.replace("file://" + CacheManager.getOfflineDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/", "");
            OfflinePackageManager.getInstance().checkVersion();
            return url;
        }

        //抽取一部分出来校验MD5
        int randomInt = new Random().nextInt(list.size());
        ZipFile zipFile1 = list.get(randomInt);
        File zipFile = new File(CacheManager.getOfflineDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/" + zipFile1.getFile());
        if (!zipFile.exists()) {
            url = "file:///android_asset/" + url.replace("file://" + CacheManager.getOfflineDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/", "");
            OfflinePackageManager.getInstance().checkVersion();
            return url;
        }

        //md5校验
        String mdd5 = zipFile1.getCer();
        // On a mismatch the URL falls back to assets and a new check starts. On a match the URL is
        // returned unchanged.
        if (!isChecksumMatch(zipFile, mdd5)) {
            // 回退到内置资源
            url = "file:///android_asset/" + url.replace("file://" + CacheManager.getOfflineDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/", "");
            OfflinePackageManager.getInstance().checkVersion();
        }
        return url;
    }

    /**
     * 拼接修改后的url地址
     */
    public static String buildOfflineUrl(String url) {
        try {
            // Splits off query parts; everything after the first "?" is re-added at the end.
            String[] params = url.split("\\?");
            StringBuffer sb = new StringBuffer();
            //如果是离线包版本号
            if (params[0].contains("index.html#")) {
                // For an offline hash URL, the route after "index.html#" is kept and rebased onto
                // the current version directory before resolveOfflineUrl validates it.
                String[] offlineUrl = params[0].split("index.html#");
                //替换离线url根目录
                sb.append(resolveOfflineUrl("file://" + CacheManager.getOfflineDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/index.html#" + offlineUrl[1]));

            } else {
                //如果不是离线包版本就直接拼接离线url根目录
                sb.append(AppConfig.offlineRootUrl + "index.html#/" + url.replaceAll(AppConfig.webRootUrl, "").split("\\?")[0]);

            }
            // Each later part is re-added with a leading "?", so "p?x=1?y=2" keeps "?x=1?y=2".
            for (int i = 0; i < params.length; i++) {
                if (i >= 1) {
                    sb.append("?").append(params[i]);
                }
            }


            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取文件夹下所有的文件名字
     */
    public static void collectFileNames(File file, List<String> localFiles) {
        if (file.exists()) {// 判断文件是否存在
            if (file.isDirectory()) {// 判断是否是目录
                // Walks the tree depth-first, adding files directly and recursing into every
                // subdirectory.
                String[] children = file.list();// 获取目录下的所有文件或者文件夹的名称数组
                //递归收集子目录中的文件
                for (int i = 0; i < children.length; i++) {
                    File childFile = new File(file, children[i]);
                    if (childFile.isFile()) {
                        String path = childFile.getAbsolutePath();
                        // Strips the current version directory prefix, so entries match the
                        // relative names stored in the manifest rows.
                        localFiles.add(path.replace(CacheManager.getOfflineDir().getAbsolutePath() + "/" + PreferenceHelper.getInstance().getString("offline_version", "1") + "/", ""));
                        DebugLog.logError("文件检测名字：", localFiles.toString());
                    } else {
                        System.out.println(file + "\\" + childFile.getName() + "\t<dir>");
                        collectFileNames(childFile, localFiles); // 递归
                    }
                }

            }
        }

    }

    /**
     * 读取assets文件内容
     */
    public static String readAssetAsString(Context context, String name) {
        try {
            // Reads the whole asset as UTF-8 in one read sized by available(), and returns null on
            // an I/O error.
            InputStream is = context.getAssets().open(name);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Compares canonical paths, which resolve ".." and links. The added separator means "/a/bc" is
     * not inside "/a/b", and the base itself is not its own child. Failing to resolve either path
     * counts as outside.
     */
    private static boolean isChildOf(File base, File target) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A file that does not exist passes; only an existing file whose MD5 differs from the checksum
     * fails.
     */
    public static boolean isChecksumMatch(File file, String checksum) {
        // MD5校验
        if (file.exists() && !checksum.equals(HashUtils.md5OfFile(file))) {
            return false;
        }
        return true;
    }

    /**
     * Returns the entries in a TreeMap ordered by key, ascending or descending, or null for a null
     * or empty map.
     */
    private static Map<String, String> sortParams(Map<String, String> params, final boolean isAscending) {
        if (params == null || params.isEmpty()) {
            return null;
        }
        Map<String, String> resultMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                if (isAscending) {
                    return o1.compareTo(o2);
                } else {
                    return o2.compareTo(o1);
                }
            }
        });
        resultMap.putAll(params);
        return resultMap;
    }

    /**
     * 判断是否进行补刷
     */
    public boolean isRefreshEnabled(String url) {
        // Answers whether the route after ".html#" is on the stored forced-refresh list.
        try {
            //匹配标识key
            String[] params = url.split("\\?");
            String[] bp = params[0].split(".html#");
            if (refreshList == null || refreshList.size() == 0) {
                refreshList = DbSessionHelper.getInstance().getOfflineRefreshList();
            }
            if (refreshList != null) {
                for (int i = 0; i < refreshList.size(); i++) {
                    //判断是否开启补刷
                    if (!refreshList.get(i).getOpen().equals("1")) {
                        return false;
                    }
                    if (refreshList.get(i).getUrls().equals(bp[1])) {
                        return true;
                    }
                }
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void checkVersion() {

        // The user code is sent as an empty string when the stored user has none.
        String charge = (TextUtils.isEmpty(MyApplication.getInstance().loadUser(MyApplication.getInstance()).usercode)) ? "" : MyApplication.getInstance().loadUser(MyApplication.getInstance()).usercode;

        Map<String, String> map = new HashMap<>();
        // When no version is stored, this request sends "0".
        map.put("ver", PreferenceHelper.getInstance().getString("offline_version", "0"));
        map.put("gor_mbversion", "1.4.8");
        map.put("gor_usercode", Uri.encode(charge));
        map.put("gor_version", Uri.encode(MyApplication.getInstance().versionName));
        map.put("gor_device", Uri.encode(MyApplication.getInstance().getDeviceTag()));
        map.put("gor_android", Uri.encode(MyApplication.getInstance().getDeviceKey()));
        map.put("gor_channel", MyApplication.getInstance().channelName);
        // "zh-cn" when the device country equals the simplified Chinese locale's country; every
        // other country sends "zh-tw".
        String lan = GorAppUtils.getLocale(MyApplication.getInstance()).getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry()) ? "zh-cn" : "zh-tw";
        map.put("gor_lan", lan);
        map.put("gor_clipborad", MyApplication.getInstance().getCurrentTag());
        map.put("gor_sex", MyApplication.getInstance().getSexFlag(MyApplication.getInstance()));
        map.put("client", Uri.encode("android"));
        // The signature covers every parameter in the map, but the request itself carries only the
        // version and the signature.
        String sign = signParams(map);

        // doOnNext sits before the scheduler compose, so the status check runs on the IO thread;
        // status 1 starts the full package request, and errors are only printed.
        MyApplication.getInstance().getAppComponent().apiService().checkOfflineVersion(PreferenceHelper.getInstance().getString("offline_version", "0"), sign).doOnNext(
                new Consumer<GorCheckVersionBeanEntity>() {
                    @Override
                    public void accept(GorCheckVersionBeanEntity gorCheckVersionBeanEntity) throws Exception {
                        if (gorCheckVersionBeanEntity.getStatus() == 1) {

                            OfflinePackageManager.getInstance().requestFullPackage(PreferenceHelper.getInstance().getString("offline_version", "0"));
                        }
                    }
                }
        ).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(r -> {

        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * Builds the same signed parameter set as checkVersion and then asks for the full package
     * manifest.
     */
    public void requestFullPackage(String offlineVersion) {

        String charge = (TextUtils.isEmpty(MyApplication.getInstance().loadUser(MyApplication.getInstance()).usercode)) ? "" : MyApplication.getInstance().loadUser(MyApplication.getInstance()).usercode;

        Map<String, String> map = new HashMap<>();
        map.put("ver", PreferenceHelper.getInstance().getString("offline_version", "0"));
        map.put("gor_mbversion", "1.4.8");
        map.put("gor_usercode", Uri.encode(charge));
        map.put("gor_version", Uri.encode(MyApplication.getInstance().versionName));
        map.put("gor_device", Uri.encode(MyApplication.getInstance().getDeviceTag()));
        map.put("gor_android", Uri.encode(MyApplication.getInstance().getDeviceKey()));
        map.put("gor_channel", MyApplication.getInstance().channelName);
        String lan = GorAppUtils.getLocale(MyApplication.getInstance()).getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry()) ? "zh-cn" : "zh-tw";
        map.put("gor_lan", lan);
        map.put("gor_clipborad", MyApplication.getInstance().getCurrentTag());
        map.put("gor_sex", MyApplication.getInstance().getSexFlag(MyApplication.getInstance()));
        map.put("client", Uri.encode("android"));
        String sign = signParams(map);
        Map<String, String> map2 = new HashMap<>();
        map2.put("sign", sign);
        map2.put("ver", PreferenceHelper.getInstance().getString("offline_version", "0"));
        MyApplication.getInstance().getAppComponent().apiService().getOfflineFullPackage(PreferenceHelper.getInstance().getString("offline_version", "0"), sign).doOnNext(
                new Consumer<GorFullBackBeanEntity>() {
                    @Override
                    public void accept(GorFullBackBeanEntity gorFullBackBeanEntity) throws Exception {
                        // An empty response ends the flow without starting an update.
                        if (gorFullBackBeanEntity == null) return;

                        // Status 1 hands the manifest, its package URL and its current_ver to the
                        // background unpack.
                        if (gorFullBackBeanEntity.getStatus() == 1) {
                            //解压和下载离线包
                            unpackOfflinePackage(gorFullBackBeanEntity, gorFullBackBeanEntity.getData().getPackurl(), gorFullBackBeanEntity.getData().getCurrent_ver());

                        }
                    }
                }
        ).compose(RxSchedulers::subscribeOnIoObserveMain).subscribe(r -> {

        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * Sorts parameters by key, joins them as "k=v&", drops the trailing "&", takes the MD5 hex,
     * then takes the MD5 of that hex plus "&" and the key string. For example {ver=3,
     * client=android} becomes "client=android&ver=3" before the first hash.
     */
    public String signParams(Map<String, String> params) {
        Map<String, String> sortParams = sortParams(params, true);
        StringBuffer result = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = sortParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            result.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }

        String str = result.toString();
        str = str.substring(0, result.toString().length() - 1);
        byte[] strBytes = str.getBytes();
        String md5 = HashUtils.md5(strBytes);
        str = md5 + "&" + "YOUR_SIGN_KEY";
        strBytes = str.getBytes();
        md5 = HashUtils.md5(strBytes);
        DebugLog.logError("最终md5：", md5);
        return md5;
    }


}
