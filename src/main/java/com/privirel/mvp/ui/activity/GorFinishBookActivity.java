/*
 * An activity that hosts one GorFinishBookFragment in R.id.content and passes the "sex" intent
 * extra to it as an argument, defaulting to "nv" when the extra is missing or empty. The page
 * title is finish_book when sex equals "nan" and finish_book_nv for any other value. The back
 * button and the back key both finish the activity.
 */
package com.privirel.mvp.ui.activity;

import android.content.Context;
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
import com.privirel.mvp.ui.fragment.GorFinishBookFragment;
import com.gyf.barlibrary.ImmersionBar;

public class GorFinishBookActivity extends BaseActivity {

    @BindView(R.id.backRt)
    RelativeLayout backRt;

    @BindView(R.id.top_nav_title)
    TextView title;

    private FragmentManager mFragmentManager;

    private GorFinishBookFragment bookStoreCategoryFragment;

    private String sex;
    /**
     * Set to this activity in gor_baseConfigView.
     */
    private Context mContext;
    @BindView(R.id.line)
    View line;

    @Override
    protected void gor_baseConfigView() {
        mContext = this;
        // An absent or empty extra becomes "nv", so the later equals call never sees null.
        sex = getIntent().getStringExtra("sex");
        if (TextUtils.isEmpty(sex)) {
            sex = "nv";
        }
        try {
            ImmersionBar.setTitleBar(this, line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // A new fragment and its arguments are built on every call, but the existing guard keeps
        // it out when a restored one is present; commit runs either way.
        bookStoreCategoryFragment = new GorFinishBookFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sex", sex);
        bookStoreCategoryFragment.setArguments(bundle);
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

        // Only "nan" selects finish_book; "nv" and every other value select finish_book_nv.
        if (sex.equals("nan")) {
            title.setText(getResources().getString(R.string.finish_book));
        } else {
            title.setText(getResources().getString(R.string.finish_book_nv));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish is called, and the key is then still passed to super.onKeyDown.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void gor_initBaseData() {

    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_finish_book;
    }
}
