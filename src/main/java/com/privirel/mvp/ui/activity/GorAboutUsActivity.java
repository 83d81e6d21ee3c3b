/*
 * Shows a localized title, the version as "V" followed by MyApplication's versionName, and a back
 * control that closes the page.
 */
package com.privirel.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.BaseActivity;
import com.privirel.di.component.AppComponent;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.gyf.barlibrary.ImmersionBar;

/**
 * About page (from the settings): the app's name and version.
 */
public class GorAboutUsActivity extends BaseActivity {

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_about_us;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void gor_baseConfigView() {
        // A title-bar setup failure is printed and the page still shows.
        try {
            ImmersionBar.setTitleBar(this, findViewById(R.id.line));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView title = findViewById(R.id.title);
        // The title text is passed through the locale conversion like the app's other fixed texts.
        title.setText(GorAppUtils.convertLocaleText("关于我们"));
        TextView version = findViewById(R.id.tv_version);
        // versionName is read from the application instance each time the view is set up.
        version.setText("V" + MyApplication.getInstance().versionName);
        findViewById(R.id.back_rt).setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void gor_initBaseData() {
    }
}
