package tasks;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.dalronex.usmartgo.widget.CameraView;

import java.util.concurrent.ExecutionException;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Tasks merged into one class, told apart by kind. Kind 14 runs when CameraView's camera provider
 * is ready: it binds the view's use-case group to the view's own lifecycle and makes the preview
 * live, so frames start flowing.
 */
public final class CameraTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object future;

    public CameraTask(int kind, Object target, Object future) {
        this.kind = kind;
        this.target = target;
        this.future = future;
    }

    @Override
    public void run() {
        if (this.kind == 14) {
            CameraView view = (CameraView) this.target;
            ProcessCameraProvider provider;
            try {
                // The task runs once the provider is ready, so get returns without waiting.
                provider = (ProcessCameraProvider) ((ListenableFuture) this.future).get();
            } catch (ExecutionException | InterruptedException e) {
                // A failed provider cannot be handled here. The exception propagates to whatever
                // runs this task.
                throw new IllegalStateException("Camera provider unavailable", e);
            }
            // Unbinds everything first, so a repeated start does not bind the same use cases
            // twice.
            provider.unbindAll();
            provider.bindToLifecycle(view, view.cameraSelector, view.useCaseGroup);
            // Set only after binding, so the preview goes live with a camera already bound.
            view.setPreviewActive(true);
        }
    }
}
