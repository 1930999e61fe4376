package listeners;

import android.view.View;

import com.dalronex.usmartgo.widget.CameraView;

/**
 * Click listeners merged into one class, told apart by kind. Kind 1 is the floating camera card:
 * a tap switches between the live preview and the placeholder.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Other kinds do nothing on click.
        if (this.kind == 1) {
            CameraView view = (CameraView) this.target;
            // Flips from the current show state, so each tap switches the preview on or off.
            view.setPreviewActive(!view.show);
        }
    }
}
