package com.privirel.newoffline.web;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.privirel.R;
import com.privirel.base.BaseActivity;
import com.privirel.di.component.AppComponent;
import com.privirel.newoffline.web.fragment.SmartRefreshWebFragmentWithNoActionBar;

/**
 * The H5 page container: the page of extra go_url in a SmartRefreshWebFragmentWithNoActionBar,
 * whose arguments are the intent's extras (go_url, and collection, bid, isFinished for the
 * book-end page). The JS bridge reaches back through stopRefresh and showLoadSuccessOrError; back
 * goes back in the page history first.
 */
public class BroActivity extends BaseActivity {
    protected SmartRefreshWebFragmentWithNoActionBar webFragment;

    @Override
    protected int gor_layoutId() {
        return R.layout.activity_bro;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void gor_baseConfigView() {
        // Copies the extras so the fragment's arguments are not the intent's own Bundle; with no
        // extras, an empty Bundle still gives the fragment arguments to read.
        Bundle args = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        webFragment = SmartRefreshWebFragmentWithNoActionBar.newInstance(args);
        // Allowing state loss lets the fragment be added even after the activity state was saved;
        // such a commit is not kept on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.web_container, webFragment).commitAllowingStateLoss();
    }

    @Override
    protected void gor_initBaseData() {
    }

    /**
     * The page turns pull-to-refresh off (or on again) for the urls containing url.
     */
    public void stopRefresh(String url, boolean status) {
        // The page can call in before the fragment is attached or after it is gone; such calls are
        // dropped.
        if (webFragment != null && webFragment.isAdded()) {
            webFragment.updateRefreshState(url, status);
        }
    }

    /**
     * The page reports whether it could load; on false the fragment shows the no-network or
     * load-error view.
     */
    public void showLoadSuccessOrError(boolean status) {
        if (webFragment != null && webFragment.isAdded()) {
            webFragment.onNetworkStatusChanged(status);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the fragment takes the key (its page history went back), the activity does nothing
        // more; otherwise default handling runs.
        if (webFragment != null && webFragment.isAdded() && webFragment.onFragmentKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sign-in results come back to the activity; the fragment hands them to its callback manager.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webFragment != null && webFragment.isAdded()) {
            webFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
