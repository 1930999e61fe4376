package app.databinding;

import android.view.View;

import com.kwikset.apac.databinding.DeviceCallActivityBinding;

/**
 * device_call_activity's binding over its inflated root. The views are looked up by the base class,
 * and the activity fills them from voipMessage itself.
 */
public class DeviceCallBindingImpl extends DeviceCallActivityBinding {
    public DeviceCallBindingImpl(View root) {
        // The binding has no binding component and 0 observed fields, so data changes never
        // trigger a rebind.
        super(null, root, 0);
    }
}
