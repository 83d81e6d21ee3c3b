/*
 * Shows a screen with a title bar and one GorRecentReadFragment in the FL_container slot.
 * gor_baseConfigView does all the setup: it passes the line view to ImmersionBar.setTitleBar,
 * reuses or adds the fragment, and connects the back button to finish and tv_clear_all to the
 * fragment's gor_deleteall. The @BindView fields are assigned by GorRecentReadActivity_ViewBinding
 * and must be set before gor_baseConfigView reads them.
 */
package com.privirel.mvp.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.base.BaseActivity;
import com.privirel.di.component.AppComponent;
import com.privirel.mvp.ui.fragment.GorRecentReadFragment;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.gyf.barlibrary.ImmersionBar;

public class GorRecentReadActivity  extends BaseActivity {

    @BindView(R.id.tv_clear_all)
    TextView tv_clear_all;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.back_rt)
    RelativeLayout backRt;
    @BindView(R.id.title)
    TextView title;
    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_recent_read;
    }
    @Override
    protected void gor_initBaseData() {

    }
    private FragmentManager mFragmentManager;
    /**
     * Holds either the fragment restored by the FragmentManager or the one this activity added;
     * the clear-all click is forwarded to it.
     */
    private GorRecentReadFragment mRecentReadFragment;
    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
    }
    private Context mContext;
    @Override
    protected void gor_baseConfigView() {
        mContext = this;
        // A failure in ImmersionBar.setTitleBar is only printed, so the fragment and listener
        // setup below still runs.
        try {
            ImmersionBar.setTitleBar(this, line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFragmentManager = getSupportFragmentManager();

        // After a recreate the restored fragment is reused; a new one is added only when none
        // is present.
        Fragment restored = mFragmentManager.findFragmentById(R.id.FL_container);
        // findFragmentById returns null on a fresh start, so the instanceof test fails and the
        // else branch creates and adds the fragment.
        if (restored instanceof GorRecentReadFragment) {
            mRecentReadFragment = (GorRecentReadFragment) restored;
        } else {
            mRecentReadFragment = new GorRecentReadFragment();
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.add(R.id.FL_container, mRecentReadFragment);
            // commit schedules the transaction rather than running it at once. The field already
            // holds the instance, so the listener below can reference it.
            transaction.commit();
        }

        backRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title is the result of GorAppUtils.convertLocaleText on a fixed string, not a string
        // resource.
        title.setText(GorAppUtils.convertLocaleText("最近阅读"));
        tv_clear_all.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View v) {
                // The activity only forwards the click; what gets removed is decided by the
                // fragment's gor_deleteall.
                mRecentReadFragment.gor_deleteall();
            }
        });
    }


}
