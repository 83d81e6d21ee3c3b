package com.privirel.mvp.ui.browser;

import com.privirel.newoffline.web.BroActivity;

/**
 * The child web page (customer service, pages a page opens with open_child_webview): the same
 * H5 container as BroActivity, started under this name.
 */
public class BrowserActivity extends BroActivity {
}
