// Stand-in for AgentWeb's JsInterfaceHolder: registers Java objects as JavaScript globals on the WebView.
package com.just.agentweb;

public interface JsInterfaceHolder {
    /** Makes object reachable from the page as window.name. */
    JsInterfaceHolder addJavaObject(String name, Object object);
}
