/*
 * Collects up to MAX_LENGTH characters of comment text and posts them with the book id and the
 * chapter id, which is sent as "" for a comment on the whole book. The submit button is disabled
 * while a request is out and enabled again on any reply or error. Only a status-1 reply leads to
 * the event and closes the screen, and onDestroy disposes a pending request.
 */
package com.privirel.mvp.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.privirel.R;
import com.privirel.application.MyApplication;
import com.privirel.base.BaseActivity;
import com.privirel.di.component.AppComponent;
import com.privirel.event.EventKeys;
import com.privirel.mvp.model.entity.GorCommentEntity;
import com.privirel.mvp.ui.view.GorOnDoubleClickListener;
import com.privirel.tools.GorAppUtils;
import com.privirel.utils.LiveDataBus;
import com.privirel.utils.RxSchedulers;
import com.privirel.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.disposables.Disposable;

/**
 * Write a comment on a book (extra bid), or on one of its chapters (extras chapterid,
 * chapter_name). A comment the server takes is announced on commentSuccessEvent, on which the
 * comment lists reload, and the screen closes.
 */
public class GoCommentActivity extends BaseActivity {
    /**
     * One limit serves both the truncation and the counter text.
     */
    private static final int MAX_LENGTH = 1000;

    private EditText et_comment;
    private TextView tv_count;
    private TextView tv_submit;
    private String bid;
    private String chapterId;
    private Disposable submitDisposable;

    @Override
    protected int gor_layoutId() {
        return R.layout.gor_activity_go_comment;
    }

    @Override
    protected void gor_setActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void gor_baseConfigView() {
        // Without a chapterid extra, chapterId stays null and the submit sends "".
        bid = getIntent().getStringExtra("bid");
        chapterId = getIntent().getStringExtra("chapterid");
        String chapterName = getIntent().getStringExtra("chapter_name");
        // A failure here is printed and the screen still opens.
        try {
            ImmersionBar.setTitleBar(this, findViewById(R.id.line));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView title = findViewById(R.id.title);
        // Without a chapter name the layout's own title stays.
        if (!TextUtils.isEmpty(chapterName)) {
            title.setText(chapterName);
        }
        et_comment = findViewById(R.id.et_comment);
        tv_count = findViewById(R.id.tv_count);
        tv_submit = findViewById(R.id.tv_submit);
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting inside afterTextChanged calls the watcher again; that second pass finds
                // exactly MAX_LENGTH characters and only updates the counter. Pasting 1005
                // characters keeps the first 1000 and shows "1000/1000".
                if (s.length() > MAX_LENGTH) {
                    s.delete(MAX_LENGTH, s.length());
                }
                tv_count.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        findViewById(R.id.back_rt).setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                finish();
            }
        });
        tv_submit.setOnClickListener(new GorOnDoubleClickListener() {
            @Override
            public void gor_onNoDoubleClick(View view) {
                gor_submitComment();
            }
        });
    }

    @Override
    protected void gor_initBaseData() {
    }

    private void gor_submitComment() {
        // Trimmed, so whitespace-only input counts as empty and sends nothing.
        String content = et_comment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(GorAppUtils.convertLocaleText("请输入评论内容"));
            return;
        }
        // Disabled until the reply or error arrives, so repeated taps cannot post the comment
        // twice.
        tv_submit.setEnabled(false);
        submitDisposable = MyApplication.getInstance().getAppComponent().getApiService()
                .fetchCommentList(bid, TextUtils.isEmpty(chapterId) ? "" : chapterId, content)
                .compose(RxSchedulers::subscribeOnIoObserveMain)
                .subscribe(this::gor_commentResult, error -> {
                    // On a network error the button comes back so the user can retry with the text
                    // still in place.
                    tv_submit.setEnabled(true);
                    ToastUtils.show(GorAppUtils.convertLocaleText("网络异常，请稍后再试"));
                });
    }

    private void gor_commentResult(GorCommentEntity entity) {
        // Enabled before the status check so a refused comment can be sent again.
        tv_submit.setEnabled(true);
        if (entity.getStatus() != 1) {
            ToastUtils.show(GorAppUtils.convertLocaleText(entity.getMessage()));
            return;
        }
        // A success with an empty message falls back to a fixed text.
        ToastUtils.show(GorAppUtils.convertLocaleText(TextUtils.isEmpty(entity.getMessage()) ? "发表成功" : entity.getMessage()));
        // Posted before finish, so observers of commentSuccessEvent reload while this screen
        // closes.
        LiveDataBus.get().with(EventKeys.commentSuccessEvent).postValue(new EventKeys.TipMarker());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposing drops a pending reply, so gor_commentResult does not run on a destroyed
        // screen.
        if (submitDisposable != null) {
            submitDisposable.dispose();
        }
        super.onDestroy();
    }
}
