/*
 * Runs one of two deferred actions, chosen by kind, when a java.util.Timer fires. Kind 0 releases
 * a BleJsInterface's write lock as a write timeout. Any other kind makes a DeviceCallActivity
 * start ringing.
 */
package app.jsbridge;

import com.dalronex.usmartgo.ui.deviceCall.DeviceCallActivity;

import java.util.TimerTask;

public final class DelayedTask extends TimerTask {
    public final int kind;
    public final Object target;

    public DelayedTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target must have the type that its kind expects, or the cast throws
        // ClassCastException.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // onCharacteristicWrite may already have released the lock.
                BleJsInterface bleJsInterface = (BleJsInterface) obj;
                bleJsInterface.releaseWriteLock();
                return;
            default:
                DeviceCallActivity deviceCallActivity = (DeviceCallActivity) obj;
                int i2 = DeviceCallActivity.DEFAULT_VALUE;
                deviceCallActivity.startRinging();
                return;
        }
    }
}
