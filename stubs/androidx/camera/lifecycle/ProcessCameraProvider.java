// Stand-in for CameraX's ProcessCameraProvider. There is no camera device: binding a use-case group
// to a lifecycle owner starts a generated YUV_420_888 frame stream while the owner is STARTED. The
// analysis size is the first of the device's sizes after the use case's resolution filter, and the
// rate is the upper bound of its CONTROL_AE_TARGET_FPS_RANGE option (30 fps when unset).
package androidx.camera.lifecycle;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.camera.core.UseCaseGroup;
import futures.LogConfig;
import androidx.camera.core.Preview;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageOutputConfig;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.resolutionselector.ResolutionSelector;

public final class ProcessCameraProvider {
    /** Output sizes the stand-in camera offers, largest first. */
    static final List<Size> SUPPORTED_SIZES = Arrays.asList(
            new Size(1920, 1080), new Size(1280, 720), new Size(640, 480), new Size(480, 640),
            new Size(320, 480), new Size(480, 320), new Size(320, 240));

    private static ProcessCameraProvider instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Binding> bindings = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** The process-wide provider, as an already completed future. */
    public static synchronized ListenableFuture getInstance(Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        return LogConfig.immediate(instance);
    }

    /** Binds the group's use cases to owner's lifecycle; frames flow while it is STARTED. */
    public void bindToLifecycle(LifecycleOwner owner, CameraSelector cameraSelector, UseCaseGroup useCaseGroup) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case mediator with destroyed lifecycle.");
        }
        // The cameraSelector is ignored in this stub, whereas CameraX resolves it to a camera and
        // throws IllegalArgumentException when none matches. This stub also skips CameraX's
        // main-thread check and its check for a use case already bound to a different lifecycle.
        Binding binding = new Binding(owner, useCaseGroup.useCases);
        this.bindings.add(binding);
        owner.getLifecycle().addObserver(binding);
    }

    /** Stops and unbinds every use case. */
    public void unbindAll() {
        // This runs on any thread here, whereas CameraX requires unbindAll to be called on the
        // main thread.
        for (Binding binding : new ArrayList<>(this.bindings)) {
            unbind(binding);
        }
    }

    private void unbind(Binding binding) {
        binding.stop();
        binding.owner.getLifecycle().removeObserver(binding);
        this.bindings.remove(binding);
    }

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final List useCases;
        final List<Runnable> streams = new ArrayList<>();

        Binding(LifecycleOwner owner, List useCases) {
            this.owner = owner;
            this.useCases = new ArrayList(useCases);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                start();
            } else if (event == Lifecycle.Event.ON_STOP) {
                stop();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(this);
            }
        }

        void start() {
            stop();
            Size analysisSize = null;
            for (Object useCase : this.useCases) {
                if (useCase instanceof ImageAnalysis) {
                    ImageAnalysis analysis = (ImageAnalysis) useCase;
                    analysisSize = chooseSize(analysis);
                    Range fpsRange = (Range) analysis.config.retrieveOption(Camera2ImplConfig.createCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE), null);
                    int fps = fpsRange != null ? Math.max(1, ((Integer) fpsRange.getUpper()).intValue()) : 30;
                    Runnable stream = new FrameStream(analysis, analysisSize, 1000L / fps);
                    this.streams.add(stream);
                    ProcessCameraProvider.this.handler.post(stream);
                }
            }
            for (Object useCase : this.useCases) {
                if (useCase instanceof Preview) {
                    Preview preview = (Preview) useCase;
                    if (preview.surfaceProvider != null) {
                        // This stub passes only a size, whereas CameraX hands the provider a
                        // SurfaceRequest that it must answer with a Surface.
                        preview.surfaceProvider.onSurfaceRequested(analysisSize != null ? analysisSize : SUPPORTED_SIZES.get(2));
                    }
                }
            }
        }

        void stop() {
            for (Runnable stream : this.streams) {
                ProcessCameraProvider.this.handler.removeCallbacks(stream);
            }
            this.streams.clear();
        }
    }

    private static Size chooseSize(ImageAnalysis analysis) {
        List sizes = new ArrayList(SUPPORTED_SIZES);
        ResolutionSelector selector = (ResolutionSelector) analysis.config.retrieveOption(ImageOutputConfig.OPTION_RESOLUTION_SELECTOR, null);
        if (selector != null && selector.c != null) {
            sizes = selector.c.filter(sizes, 0);
        }
        return sizes.isEmpty() ? SUPPORTED_SIZES.get(2) : (Size) sizes.get(0);
    }

    /** Sends one generated frame to the analysis use case every period while it is active. */
    private final class FrameStream implements Runnable {
        final ImageAnalysis analysis;
        final Size size;
        final long periodMs;
        int frameNumber;

        FrameStream(ImageAnalysis analysis, Size size, long periodMs) {
            this.analysis = analysis;
            this.size = size;
            this.periodMs = periodMs;
        }

        @Override
        public void run() {
            if (this.analysis.active) {
                this.analysis.m.deliver(new YuvFrame(this.size.getWidth(), this.size.getHeight(), this.frameNumber++));
            }
            ProcessCameraProvider.this.handler.postDelayed(this, this.periodMs);
        }
    }

    /** A generated YUV_420_888 frame: a luma gradient that moves with the frame number, neutral chroma. */
    private static final class YuvFrame implements ImageProxy {
        final int width;
        final int height;
        final long timestamp;
        final ImageProxy.PlaneProxy[] planes;

        YuvFrame(int width, int height, int frameNumber) {
            this.width = width;
            this.height = height;
            this.timestamp = SystemClock.elapsedRealtimeNanos();
            ByteBuffer y = ByteBuffer.allocateDirect(width * height);
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    y.put((byte) (16 + ((row + col + frameNumber * 8) % 220)));
                }
            }
            y.rewind();
            int chromaWidth = (width + 1) / 2;
            int chromaSize = chromaWidth * ((height + 1) / 2);
            ByteBuffer u = ByteBuffer.allocateDirect(chromaSize);
            ByteBuffer v = ByteBuffer.allocateDirect(chromaSize);
            for (int i = 0; i < chromaSize; i++) {
                u.put((byte) 128);
                v.put((byte) 128);
            }
            u.rewind();
            v.rewind();
            this.planes = new ImageProxy.PlaneProxy[] {plane(y, width), plane(u, chromaWidth), plane(v, chromaWidth)};
        }

        private static ImageProxy.PlaneProxy plane(ByteBuffer buffer, int rowStride) {
            return new ImageProxy.PlaneProxy() {
                @Override
                public int a() {
                    return rowStride;
                }

                @Override
                public ByteBuffer b() {
                    return buffer;
                }

                @Override
                public int c() {
                    return 1;
                }
            };
        }

        @Override
        public int F() {
            return 35;
        }

        @Override
        public int c() {
            return this.width;
        }

        @Override
        public int d() {
            return this.height;
        }

        @Override
        public ImageProxy.PlaneProxy[] i() {
            return this.planes;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp;
        }

        /**
         * close releases nothing in this stub, whereas CameraX's close returns the image's buffer
         * to the camera pipeline.
         */
        @Override
        public void close() {
        }
    }
}
