// Stand-in for core's API 26 AccessibilityNodeProviderCompat platform provider. The delegate has no
// extra-data hook, so it forwards exactly what NodeProviderLegacy forwards.
package accessibility;

import app.libinfo.ComponentDelegate;

public class NodeProviderApi26 extends NodeProviderLegacy {
    public NodeProviderApi26(ComponentDelegate delegate) {
        super(delegate);
    }
}
