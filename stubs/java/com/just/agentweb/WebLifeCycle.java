// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: follows the
// screen's life: resumes, pauses and destroys the WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
