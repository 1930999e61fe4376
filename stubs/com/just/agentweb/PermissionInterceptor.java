// Stand-in for AgentWeb's PermissionInterceptor: lets the host veto a permission AgentWeb is about to ask for.
package com.just.agentweb;

public interface PermissionInterceptor {
    /** true stops AgentWeb from asking for permissions on behalf of url. */
    boolean intercept(String url, String[] permissions, String action);
}
