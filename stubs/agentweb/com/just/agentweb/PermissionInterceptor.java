/* Stand-in for AgentWeb (com.just.agentweb): only what the apps call. */
package com.just.agentweb;

/** Asked before AgentWeb does something that needs permissions; true stops it. */
public interface PermissionInterceptor {

    boolean intercept(String url, String[] permissions, String action);
}
