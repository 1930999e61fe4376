// Stand-in for AgentWeb's WebChromeClient: the chrome client base that hosts extend.
package com.just.agentweb;

/**
 * Everything not overridden behaves as the platform's WebChromeClient.
 */
public class WebChromeClient extends android.webkit.WebChromeClient {
}
