// Stand-in for core's AccessibilityNodeProviderCompat platform provider: forwards the platform
// calls to the ComponentDelegate's createChild, onCommand and findChild.
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.libinfo.ComponentDelegate;

/**
 * Text searches are not forwarded, unlike core's provider, which also passes
 * findAccessibilityNodeInfosByText to its compat provider.
 */
public class NodeProviderLegacy extends AccessibilityNodeProvider {
    protected final ComponentDelegate delegate;

    public NodeProviderLegacy(ComponentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = this.delegate.createChild(virtualViewId);
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.delegate.onCommand(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = this.delegate.findChild(focus);
        return info == null ? null : info.unwrap();
    }
}
