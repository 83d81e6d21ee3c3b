// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: asked before
// a page or a download uses a permission; true stops it.
package com.just.agentweb;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
