// Stand-in for CameraX's ImageAnalysis use case: frames from the camera go to the analyzer on its
// executor; a frame arriving while the previous one is still analysed is dropped (keep latest).
package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.camera.core.impl.ImageAnalysisConfig;

public final class ImageAnalysis {
    /** Receives analysis frames; it must close each image. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    /** Holds the analyzer and its executor and passes frames to it. */
    public static final class Dispatcher {
        private Executor executor;
        private Analyzer analyzer;
        private final AtomicBoolean busy = new AtomicBoolean(false);

        /** Sets the analyzer and the executor it runs on. */
        public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
            this.executor = executor;
            this.analyzer = analyzer;
        }

        /** Passes a frame to the analyzer; returns false (and closes the frame) if it was dropped. */
        public boolean deliver(ImageProxy image) {
            Executor executor;
            Analyzer analyzer;
            synchronized (this) {
                executor = this.executor;
                analyzer = this.analyzer;
            }
            // A frame that arrives during analysis is closed and lost here, unlike CameraX's
            // keep-latest strategy, which holds the newest frame until the analyzer is free.
            if (executor == null || analyzer == null || !this.busy.compareAndSet(false, true)) {
                image.close();
                return false;
            }
            executor.execute(() -> {
                try {
                    analyzer.analyze(image);
                } finally {
                    this.busy.set(false);
                }
            });
            return true;
        }
    }

    public final ImageAnalysisConfig config;
    /** Guards the analyzer swap. */
    public final Object mAnalysisLock = new Object();
    public final Dispatcher m = new Dispatcher();
    /** The analyzer set by the app. */
    public Analyzer o;
    /** True once an analyzer is subscribed, so the camera sends frames. */
    public volatile boolean active;

    public ImageAnalysis(ImageAnalysisConfig config) {
        this.config = config;
    }

    /** Marks the use case active. */
    public void o() {
        this.active = true;
    }
}
