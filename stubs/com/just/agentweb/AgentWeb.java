// Stand-in for AgentWeb: puts the given WebView into its parent with the host's clients and settings, and exposes loading, JavaScript objects, back and lifecycle.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public final class AgentWeb {
    /** How strictly JavaScript objects are checked before they are added. */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final IAgentWebSettings agentWebSettings;
    private final PermissionInterceptor permissionInterceptor;
    private final IUrlLoader urlLoader;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final WebLifeCycle webLifeCycle;

    private AgentWeb(AgentBuilder builder) {
        this.activity = builder.activity;
        this.webView = builder.webView != null ? builder.webView : new WebView(builder.activity);
        this.agentWebSettings = builder.agentWebSettings;
        this.permissionInterceptor = builder.permissionInterceptor;
        final WebView view = this.webView;
        this.urlLoader = new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                view.loadUrl(url);
            }

            @Override
            public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
                view.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            }
        };
        this.jsInterfaceHolder = new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                view.addJavascriptInterface(object, name);
                return this;
            }
        };
        this.webLifeCycle = new WebLifeCycle() {
            @Override
            public void onResume() {
                view.onResume();
                view.resumeTimers();
            }

            @Override
            public void onDestroy() {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.stopLoading();
                view.destroy();
            }
        };
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IAgentWebSettings getAgentWebSettings() {
        return agentWebSettings;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return permissionInterceptor;
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    /** Goes back one page; false when the page history has nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Collects the parts; createAgentWeb().ready() applies them to the WebView and go(url) starts
     * loading (null loads nothing yet).
     */
    public static final class AgentBuilder {
        final Activity activity;
        FrameLayout parent;
        ViewGroup.LayoutParams layoutParams;
        WebView webView;
        WebViewClient webViewClient;
        android.webkit.WebChromeClient webChromeClient;
        IAgentWebSettings agentWebSettings;
        MiddlewareWebClientBase middlewareWebClient;
        PermissionInterceptor permissionInterceptor;
        int errorLayout = -1;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(FrameLayout parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** No loading progress bar is shown; this stand-in never shows one. */
        public AgentBuilder closeIndicator() {
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings agentWebSettings) {
            this.agentWebSettings = agentWebSettings;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            // The security type is ignored in this stub, so addJavaObject adds every object as
            // given, whereas AgentWeb checks JavaScript objects according to this type.
            return this;
        }

        /** errorLayout replaces the page when the main frame fails to load. */
        public AgentBuilder setMainFrameErrorView(int errorLayout, int reloadViewId) {
            // reloadViewId is ignored in this stub, whereas AgentWeb makes the view with that id
            // reload the page when it is clicked.
            this.errorLayout = errorLayout;
            return this;
        }

        /** middleware sees every WebViewClient callback before the host's client. */
        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            // A later call replaces the earlier middleware in this stub, whereas AgentWeb chains
            // each middleware it is given, in the order of the calls.
            this.middlewareWebClient = middleware;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            // Ignored in this stub, whereas AgentWeb uses it to decide how a link that opens
            // another app is handled.
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            // Has no effect in this stub, whereas AgentWeb makes its web client swallow links that
            // no app can open.
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this), this);
        }
    }

    /** An AgentWeb whose WebView is set up by ready() and started by go(url). */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;
        private final AgentBuilder builder;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb, AgentBuilder builder) {
            this.agentWeb = agentWeb;
            this.builder = builder;
        }

        /**
         * Puts the WebView into its parent, applies the settings and chains the clients: middleware
         * first, then the error-page client, then the host's client.
         */
        public PreAgentWeb ready() {
            if (ready) {
                return this;
            }
            ready = true;
            WebView webView = agentWeb.webView;
            if (builder.parent != null) {
                if (builder.layoutParams != null) {
                    builder.parent.addView(webView, builder.layoutParams);
                } else {
                    builder.parent.addView(webView);
                }
            }
            IAgentWebSettings settings = builder.agentWebSettings;
            if (settings != null) {
                settings.toSetting(webView);
                if (settings instanceof AbsAgentWebSettings) {
                    ((AbsAgentWebSettings) settings).bindAgentWebSupport(agentWeb);
                }
                if (settings instanceof WebListenerManager) {
                    ((WebListenerManager) settings).setDownloader(webView, null);
                }
            }
            DefaultWebClient defaultWebClient = new DefaultWebClient(builder.parent, builder.errorLayout);
            defaultWebClient.setDelegate(builder.webViewClient);
            if (builder.middlewareWebClient != null) {
                builder.middlewareWebClient.setDelegate(defaultWebClient);
                webView.setWebViewClient(builder.middlewareWebClient);
            } else {
                webView.setWebViewClient(defaultWebClient);
            }
            if (builder.webChromeClient != null) {
                webView.setWebChromeClient(builder.webChromeClient);
            }
            return this;
        }

        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) {
                agentWeb.urlLoader.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
