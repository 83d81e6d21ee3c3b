// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: the dialogs
// AgentWeb shows; here, the question before a page is opened in another app.
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

public class AgentWebUIControllerImplBase {
    /** Asks the user; the callback gets what 1 for yes, -1 for no. */
    public void onOpenPagePrompt(WebView view, String url, final Handler.Callback callback) {
        new AlertDialog.Builder(view.getContext())
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.handleMessage(Message.obtain(null, 1));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.handleMessage(Message.obtain(null, -1));
                    }
                })
                .show();
    }
}
