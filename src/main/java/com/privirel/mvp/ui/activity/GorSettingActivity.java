/*
 * Runs a settings screen that clears the cache, opens the reading settings and about screens,
 * opens the account-change and feedback URLs, and checks for a newer app version. Tapping the
 * update row calls mPresenter.checkApkUpdate. The answer returns through
 * gor_getApkUpdateInfoResult, which posts its work to mHandler and stores the status in the static
 * MyApplication.otherCount, so later visits show the same text. A nonzero status opens an update
 * message dialog. Its confirm button reads a stored choice from the "update_chose" preferences: 0
 * shows a style dialog, 1 opens the Play Store app and 2 opens the Play Store web page.
 */
package com.privirel.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.di.component.AppComponent;
import com.privirel.di.component.ActivityComponentBuilder;
import com.privirel.base.BaseActivity;
import com.privirel.base.AppConfig;
import com.privirel.dialog.GorInstallShowDialog;
import com.privirel.dialog.GorUpdateMessageDialog;
import com.privirel.dialog.GorUpdateStyleDialog;
import com.privirel.mvp.contract.ApkUpdateView;
import com.privirel.mvp.presenter.ApkUpdatePresenter;
import com.privirel.mvp.model.entity.GorVersionEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.CacheManager;
import com.privirel.utils.ToastUtils;
import com.privirel.utils.NetworkUtils;
import com.privirel.utils.ReadSettings;
import com.privirel.utils.ApkUpdateUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;

public class GorSettingActivity extends BaseActivity<ApkUpdatePresenter> implements View.OnClickListener, ApkUpdateView {


    @BindView(R.id.check_message)
    TextView checkMessage;
    @BindView(R.id.feed_back)
    RelativeLayout feed_back;

    @BindView(R.id.clear_cache)
    RelativeLayout clear_cache;

    @BindView(R.id.person_change_account_btn)
    LinearLayout person_change_account_btn;


    @BindView(R.id.line)
    View line;

    @BindView(R.id.read_setting)
    RelativeLayout read_setting;

    @BindView(R.id.rl_about)
    RelativeLayout rl_about;

    @BindView(R.id.rl_check_apk_upadte)
    RelativeLayout rl_check_apk_upadte;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_nav_back_image)
    RelativeLayout top_nav_back_image;

    private Context mContext;

    private ReadSettings readSettingEntity;
    private Handler mHandler;
    /**
     * Holds the most recently built message dialog. The confirm callback dismisses whatever this
     * field holds at click time, so each new dialog replaces the old one here.
     */
    private GorUpdateMessageDialog updateMessageDialog;
    private GorUpdateStyleDialog updateStyleDialog;
    /**
     * Package id used in the market and web links. gor_showUpdateInfoInNotWifi replaces it with
     * the server's updatePackageName when that value is non-empty.
     */
    private String packName = MyApplication.packageName;

    /**
     * Wires the click handlers, fills the views and attaches this activity to mPresenter. It
     * relies on mPresenter having been injected through gor_setActivityComponent before this runs.
     */
    @Override
    protected void gor_baseConfigView() {
        mContext = this;
        // Any exception from ImmersionBar is only logged, so the rest of the setup still runs.
        try {
            ImmersionBar.setTitleBar(this, line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        clear_cache.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                // Clears the cache and shows the success toast without checking any result from
                // clear.
                CacheManager.getInstance(GorSettingActivity.this).clear();
                ToastUtils.show(GorAppUtils.convertLocaleText("清除成功"));
            }
        });
        read_setting.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                startActivity(new Intent(GorSettingActivity.this, GorReadSettingActivity.class));
            }
        });
        // gor_initView reads MyApplication.otherCount, so the status text reflects the last check
        // made by any instance of this screen.
        gor_initView();
        gor_initBaseData();
        mPresenter.attachView(this);
        // Created with no Looper argument, so it posts to the looper of the thread running this
        // method. Update results and the background download both post through it, so it must
        // exist before either finishes. The callback returns false and only post() is used.
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int what = msg.what;
                return false;
            }
        });

        person_change_account_btn.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                GorAppUtils.openUrl(mContext, AppConfig.changeAccountUrl);
            }
        });

        feed_back.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                GorAppUtils.openUrl(mContext, AppConfig.feedbackUrl);
            }
        });

    }

    /**
     * Builds the activity component and injects this activity, which is where mPresenter comes
     * from.
     */
    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
        ActivityComponentBuilder.getInstance()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_setting_layout;
    }


    @Override
    protected void gor_initBaseData() {
        readSettingEntity = ReadSettings.getInstance();
    }

    @Override
    public void onClick(View v) {}


    /**
     * Does all of its work inside mHandler.post, so the view changes run on mHandler's thread
     * whatever thread delivers the result. gor_showContextView runs even when the entity is null.
     * Status 0 shows the up-to-date text; any other value, such as 1, shows the new-version text
     * and opens the message dialog.
     */
    @Override
    public void gor_getApkUpdateInfoResult(final GorVersionEntity versionEntity) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                gor_showContextView();
                if (versionEntity == null) {
                    return;
                }
                // Kept in a static field so that gor_initView of later screens shows the same
                // state.
                MyApplication.otherCount = versionEntity.status;
                if (MyApplication.otherCount == 0) {
                    checkMessage.setText(GorAppUtils.convertLocaleText("已是最新版本!"));
                } else {
                    checkMessage.setText(GorAppUtils.convertLocaleText("发现新版本!"));
                    System.out.println("checkLocalApkFile");
                    checkLocalApkFileNew(mContext, versionEntity);
                }
            }
        });
    }

    /**
     * 检查本地临时目录中是否已有新版本安装包
     * 1.无法解析则按网络情况后台下载或提示更新
     * 2.可解析则比较版本号，较新则启动安装
     */
    private void checkLocalApkFile(Context context, GorVersionEntity entity) {
        // Both local and apkfile name updata.apk inside AppConfig.updataPath.
        // getPackageArchiveInfo returns null when that file is absent or cannot be parsed as a
        // package.
        File local = new File(AppConfig.updataPath + "updata.apk");
        String apkfile = AppConfig.updataPath + "updata.apk";// 获取安装包的路径
        PackageInfo info = getPackageManager().getPackageArchiveInfo(apkfile, PackageManager.GET_ACTIVITIES);
        PackageInfo packageInfo = info;
        if (packageInfo == null) {
            // Only status 1 acts when there is no usable local file. On Wi-Fi it toasts and
            // downloads in the background, on mobile data it asks through the message dialog, and
            // with neither connection nothing happens.
            if (entity.status == 1) {
                if (NetworkUtils.isWifiConnected(context)) {
                    ToastUtils.show(GorAppUtils.convertLocaleText("正在后台下载最新版本"));
                    gor_downloadUpdateApkInBackground(entity);
                } else if (NetworkUtils.isMobileConnected(context)) {
                    gor_showUpdateInfoInNotWifi(entity);
                }
            }
        } else {
            String packageName = packageInfo.packageName;
            int versionCode = packageInfo.versionCode;
            // An install is offered only for a newer build of this same app. For example, running
            // versionCode 10 with an archive at 12 shows the install dialog. An archive at 10, or
            // one from another package, falls into the same network branch as a missing file, but
            // without the toast.
            if (MyApplication.getInstance().versionCode < versionCode && packageName.equals(MyApplication.getInstance().getPackageName())) {
                gor_alertInstall(local, entity);
            } else {
                if (entity.status == 1) {
                    if (NetworkUtils.isWifiConnected(context)) {
                        gor_downloadUpdateApkInBackground(entity);
                    } else if (NetworkUtils.isMobileConnected(context)) {
                        gor_showUpdateInfoInNotWifi(entity);
                    }
                }
            }
        }
    }

    /**
     * Goes straight to the update message dialog, whatever the network state or any local package
     * file.
     */
    private void checkLocalApkFileNew(Context context, GorVersionEntity entity) {
        gor_showUpdateInfoInNotWifi(entity);
    }


    /**
     * 弹出对话框通知用户更新程序
     */
    private void gor_alertInstall(final File file, GorVersionEntity entity) {
        // Shows the dialog first and then sets its confirm callback. The callback dismisses the
        // dialog and installs the exact file passed in.
        final GorInstallShowDialog installShowDialog = new GorInstallShowDialog(mContext, R.style.dialog, entity);
        installShowDialog.show();
        installShowDialog.setSureClickCallback(new GorInstallShowDialog.SureClickCallback() {
            @Override
            public void onSureClickListener() {
                installShowDialog.dismiss();
                ApkUpdateUtils.installApk(GorSettingActivity.this, file);
            }
        });
    }

    /**
     * 后台下载更新安装包
     */
    private void gor_downloadUpdateApkInBackground(GorVersionEntity versionEntity) {
        // The download runs on a new thread. The install dialog is posted back through mHandler so
        // that it is built on mHandler's thread, not on the worker.
        new Thread() {
            @Override
            public void run() {
                final File file = ApkUpdateUtils.downloadApk(mContext, versionEntity.url);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        gor_alertInstall(file, versionEntity);
                    }
                });
            }
        }.start();
    }

    /**
     * Back finishes the screen. The about row and the update row share the id-dispatching listener
     * below.
     */
    private void gor_initView() {
        top_nav_back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText(getResources().getString(R.string.setting));
        rl_about.setOnClickListener(listener);

        // 更新状态
        if (MyApplication.otherCount == 0) {
            checkMessage.setText(GorAppUtils.convertLocaleText("已是最新版本!"));
        } else {
            checkMessage.setText(GorAppUtils.convertLocaleText("发现新版本!"));
        }

        rl_check_apk_upadte.setOnClickListener(listener);

    }

    /**
     * As a field initialiser this runs when the activity is constructed, so it exists before
     * gor_initView attaches it. It dispatches on view id through the double-click filter and
     * ignores any other id.
     */
    GorOnDoubleClickListener listener = new GorOnDoubleClickListener() {
        @Override
        public void gor_onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.rl_about:
                    gor_jumToAbout();
                    break;

                case R.id.rl_check_apk_upadte:
                    // Starts an update check; the result comes back through
                    // gor_getApkUpdateInfoResult.
                    mPresenter.checkApkUpdate();
                    break;
            }
        }
    };

    private void gor_jumToAbout() {
        Intent intent = new Intent(this, GorAboutUsActivity.class);
        startActivity(intent);
    }


    /**
     * Shows the update message dialog for versionEntity. Nothing in this method checks the
     * network.
     */
    private void gor_showUpdateInfoInNotWifi(final GorVersionEntity versionEntity) {
        // An empty or null updatePackageName falls back to MyApplication.packageName; any
        // non-empty value is used as given.
        if (TextUtils.isEmpty(versionEntity.updatePackageName)) {
            packName = MyApplication.packageName;
        } else {
            packName = versionEntity.updatePackageName;
        }
        // Each call builds a new dialog and overwrites the field.
        updateMessageDialog = new GorUpdateMessageDialog(this, R.style.dialog, versionEntity);
        updateMessageDialog.show();
        updateMessageDialog.setSureClickCallback(new GorUpdateMessageDialog.SureClickCallback() {
            @Override
            public void onSureClickListener() {
                // The stored choice defaults to 0 when the key was never written, so the first
                // confirm shows the style dialog.
                final SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("update_chose", Context.MODE_PRIVATE);
                int chose_style = sharedPreferences.getInt("update_chose_style", 0);
                updateStyleDialog = new GorUpdateStyleDialog(mContext, R.style.dialog, versionEntity);
                // Both style-dialog callbacks reopen this message dialog with the same entity. The
                // user returns to the confirm step, where the stored choice is read again.
                updateStyleDialog.setWebGoogleMarketCallback(new GorUpdateStyleDialog.WebGoogleMarketCallback() {
                    @Override
                    public void onWebGoogleMarketListener() {
                        gor_showUpdateInfoInNotWifi(versionEntity);
                    }
                });
                updateStyleDialog.setGoogleMarketCallback(new GorUpdateStyleDialog.GoogleMarketCallback() {
                    @Override
                    public void onGoogleMarketListener() {
                        gor_showUpdateInfoInNotWifi(versionEntity);
                    }
                });
                if (chose_style == 0) {
                    // Only choice 0 dismisses the message dialog; choices 1 and 2 leave it on
                    // screen while starting another activity.
                    updateMessageDialog.dismiss();
                    updateStyleDialog.show();
                } else if (chose_style == 1) {
                    // Restricting the intent to com.android.vending means only the Play Store app
                    // can handle the market link. FLAG_ACTIVITY_NEW_TASK is needed because the
                    // activity is started from the application context, not from an activity.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + packName));
                    intent.setPackage("com.android.vending");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (intent.resolveActivity(MyApplication.getInstance().getPackageManager()) != null) {
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        // With no Play Store app installed, the choice is reset to 0 so the next
                        // confirm shows the style dialog instead.
                        sharedPreferences.edit().putInt("update_chose_style", 0).apply();
                        ToastUtils.show(GorAppUtils.convertLocaleText("请安装谷歌市场"));
                    }
                } else if (chose_style == 2) {
                    // The web link has no package restriction, so any app that resolves the https
                    // URL may open it. If none does, the choice is reset to 0 in the same way.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packName));
                    if (intent.resolveActivity(MyApplication.getInstance().getPackageManager()) != null) {
                        MyApplication.getInstance().startActivity(intent);
                    } else {
                        ToastUtils.show(GorAppUtils.convertLocaleText("请安装浏览器"));
                        sharedPreferences.edit().putInt("update_chose_style", 0).apply();
                    }
                }
            }
        });
    }
}
