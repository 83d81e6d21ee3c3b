/*
 * Invite prompt dialog. The constructor binds its title, intro and button views, and setData fills
 * them from the entity's pop-up texts after passing each one through
 * GorAppUtils.convertLocaleText. Both the close icon and the button only dismiss the dialog.
 */
package com.privirel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.privirel.R;
import com.privirel.mvp.model.entity.GorInvitedStatusEntity;
import com.privirel.tools.GorAppUtils;

/**
 * Invites the reader to bring friends, with the texts the server sends for the pop-up.
 */
public class GorInviteFriendDialog extends Dialog {
    /**
     * Kept from the constructor so that setData can write to them later.
     */
    private final TextView title;
    private final TextView intro;
    private final TextView sure;

    public GorInviteFriendDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_invite_friend);
        title = findViewById(R.id.tv_title);
        intro = findViewById(R.id.tv_intro);
        sure = findViewById(R.id.tv_sure);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        // The button only closes the dialog; nothing else is triggered here.
        sure.setOnClickListener(v -> dismiss());
    }

    public void setData(GorInvitedStatusEntity entity) {
        GorInvitedStatusEntity.PopBean pop = entity.getPop();
        // With no pop-up texts, the views keep whatever text the layout gives them.
        if (pop == null) {
            return;
        }
        title.setText(GorAppUtils.convertLocaleText(pop.getTop_message()));
        intro.setText(GorAppUtils.convertLocaleText(pop.getMid_message()));
        sure.setText(GorAppUtils.convertLocaleText(pop.getBtn_message()));
    }
}
