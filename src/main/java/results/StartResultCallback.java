package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalronex.usmartgo.util.ActivityStartUtil;

import kotlin.jvm.functions.Function1;

/**
 * Hands the result of a screen started through ActivityStartUtil to the helper set before the
 * start (for example the Bluetooth settings reply). Without a helper the result is dropped.
 */
public final class StartResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ActivityStartUtil util;

    public StartResultCallback(ActivityStartUtil util) {
        this.util = util;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Read once into a local, so a helper replaced meanwhile is not used halfway.
        Function1 helper = util.startHelper;
        if (helper != null) {
            // The helper stays set afterwards, because this callback does not clear it.
            helper.invoke(result);
        }
    }
}
