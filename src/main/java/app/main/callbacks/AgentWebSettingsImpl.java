/*
 * Gives AgentWeb its settings for a MainFragment and swaps the download listener for one built
 * from the fragment's activity. bindAgentWebSupport must run before setDownloader, because
 * setDownloader reads the stored AgentWeb for its permission interceptor and fails if that is
 * still null. setDownloader also needs the fragment to be attached, since it calls
 * requireActivity.
 */
package app.main.callbacks;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import app.state.Checks;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.WebListenerManager;
import com.dalronex.usmartgo.ui.main.MainFragment;

public final class AgentWebSettingsImpl extends AbsAgentWebSettings {
    /**
     * Set only by bindAgentWebSupport and null until then.
     */
    public AgentWeb agentWeb;
    public final MainFragment fragment;

    public AgentWebSettingsImpl(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bindAgentWebSupport(AgentWeb aW) {
        Checks.checkNotNull(aW, "agentWeb");
        this.agentWeb = aW;
    }


    @Override
    public final WebListenerManager setDownloader(WebView webView, DownloadListener dl) {
        Checks.checkNotNull(webView, "webView");
        FragmentActivity activity = this.fragment.requireActivity();
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb == null) {
            Checks.fail("agentweb");
            throw null;
        }
        // The passed-in dl is ignored. A DefaultDownloadImpl built from the activity, the WebView
        // and the AgentWeb permission interceptor is used in its place.
        WebListenerManager downloader = super.setDownloader(webView, DefaultDownloadImpl.create(activity, webView, agentWeb.getPermissionInterceptor()));
        Checks.checkNotNullExpressionValue(downloader, "super.setDownloader(\n   \u2026      )\n                )");
        return downloader;
    }
}
