/*
 * Shows a screen that hosts a GorBoutiqueFragment under a title bar, with both the fragment's
 * content and the title chosen by the "sex" intent extra. gor_baseConfigView reads the extra and
 * falls back to "nv" when it is absent or empty. It passes the same value to the fragment through
 * its arguments Bundle and sets the title from it. The back button in the bar and the hardware
 * back key both finish the activity.
 */
package com.privirel.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.privirel.R;
import com.privirel.di.component.AppComponent;
import com.privirel.base.BaseActivity;
import com.privirel.mvp.ui.fragment.GorBoutiqueFragment;
import com.gyf.barlibrary.ImmersionBar;

public class GorBoutiqueActivity extends BaseActivity {
    private FragmentManager mFragmentManager;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.top_nav_back_image)
    RelativeLayout backRt;
    @BindView(R.id.top_nav_title)
    TextView title;
    private String sex;

    private GorBoutiqueFragment bookStoreCategoryFragment;

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_boutique;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void gor_baseConfigView() {
        // A missing or empty extra becomes "nv", so sex is never null when sex.equals is called
        // below.
        sex = getIntent().getStringExtra("sex");
        if(TextUtils.isEmpty(sex)){
            sex = "nv";
        }
        try {
            // Pads the line view for the status bar; a failure here is only logged, so the rest of
            // the setup still runs.
            ImmersionBar.setTitleBar(this, line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFragmentManager = getSupportFragmentManager();
        bookStoreCategoryFragment = new GorBoutiqueFragment();
        Bundle bundle=new Bundle();
        bundle.putString("sex",sex);
        bookStoreCategoryFragment.setArguments(bundle);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Added only when R.id.content holds no fragment yet, so a restored one is kept.
        if (mFragmentManager.findFragmentById(R.id.content) == null) {
            transaction.add(R.id.content, bookStoreCategoryFragment);
        }
        transaction.commit();
        backRt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the exact value "nan" picks gor_boya; "nv" and any other value fall through to
        // gor_binzhong.
        if(sex.equals("nan")){
            title.setText(getResources().getString(R.string.gor_boya));
        }else{
            title.setText(getResources().getString(R.string.gor_binzhong));
        }
    }

    @Override
    protected void gor_initBaseData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // finish() is called here, and the event is still passed on to the superclass handler
            // after the switch.
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
