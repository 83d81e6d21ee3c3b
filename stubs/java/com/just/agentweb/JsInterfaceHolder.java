// Stand-in for AgentWeb 4.0 (com.just.agentweb), which no registry serves: adds Java
// objects the page's JavaScript can call.
package com.just.agentweb;

public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
