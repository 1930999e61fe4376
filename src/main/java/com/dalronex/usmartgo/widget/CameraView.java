/*
 * A floating camera card whose child views and CameraX use cases follow the view's own lifecycle.
 * The constructor lays out a rounded card that holds a placeholder image and a hidden PreviewView.
 * It then builds a Preview that draws into that PreviewView and an ImageAnalysis with a fixed
 * frame rate, a session capture callback and a frame analyzer, groups the two use cases, and
 * requests the process camera provider, handing the result to a task on the main thread.
 * setPreviewActive later moves the lifecycle between STARTED and CREATED and swaps which child is
 * shown.
 */
package com.dalronex.usmartgo.widget;

import support.CastHelper;

import android.graphics.Color;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Range;
import android.util.Size;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.core.util.Preconditions;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.kwikset.apac.R;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.camera.core.UseCaseGroup;

import camera.CameraSettings;
import camera.IdleTimerTask;

import lambda.IndexedLambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analysis.FrameAnalyzer;

import capture.CaptureListener;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;

import app.main.callbacks.ApplyCameraConfigCoroutine;
import app.main.callbacks.HideCameraCoroutine;

import com.dalronex.kiwiotbaselib.jsbridge.vo.CameraConfig;

import s.c0_2;
import androidx.camera.core.Preview;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.CameraSelector;

import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.LensFacingCameraFilter;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.resolutionselector.ResolutionSelector;

import com.google.common.util.concurrent.ListenableFuture;

import listeners.ViewClickListener;

import tasks.CameraTask;

public final class CameraView extends FrameLayout implements LifecycleOwner {
    public static final int DEFAULT_VALUE;
    public int fps;
    public Function3 frameInfoListener;
    public int jpegQuality;
    public final CameraSelector cameraSelector;
    public int counter;
    public long timestamp;
    public Function3 dataGetListener;
    public int frameCount;
    /**
     * Created in the constructor at INITIALIZED; only setPreviewActive advances or lowers it.
     */
    public final LifecycleRegistry lifecycleRegistry;
    public boolean show;
    public final ImageView placeholderView;
    public int previewWidth;
    public int previewHeight;
    public final PreviewView previewView;
    /**
     * Holds the idle timer from the most recent deactivation, or null before the first one.
     */
    public Timer timer;
    public final int sensorRotation;
    public final int config;
    public final UseCaseGroup useCaseGroup;

    /**
     * Called with true, it moves the lifecycle to STARTED and shows the preview. Called with
     * false, it moves the lifecycle back to CREATED, shows the placeholder and starts a new idle
     * timer.
     */
    public final void setPreviewActive(boolean active) {
        // Cancels the idle timer started by the last deactivation: its task stops once the preview
        // is live, and a new deactivation starts a timer of its own.
        if (this.timer != null) {
            Timer current = this.timer;
            current.cancel();
        }

        if (active) {
            this.show = true;
            this.placeholderView.setVisibility(8);
            this.previewView.setVisibility(0);
            LifecycleRegistry registry = this.lifecycleRegistry;
            Lifecycle.Event event = Lifecycle.Event.ON_START;
            // STARTED lets anything observing or bound to this owner become active;
            // handleLifecycleEvent passes through CREATED on its way from INITIALIZED.
            registry.handleLifecycleEvent(event);
        } else {
            this.show = false;
            this.placeholderView.setVisibility(0);
            this.previewView.setVisibility(8);
            LifecycleRegistry registry = this.lifecycleRegistry;
            Lifecycle.Event event = Lifecycle.Event.ON_STOP;
            registry.handleLifecycleEvent(event);
            // Resets the frame count so counting starts again from zero.
            this.frameCount = 0;
            // A new Timer is needed each time, because a cancelled Timer throws if asked to
            // schedule again.
            Timer timer = new Timer();
            // The task gets this view and a flag that is always false on this branch.
            TimerTask tt = new IdleTimerTask(this, active);
            // A delay of 0 and a period of 100 ms run the task at once and then about ten times a
            // second on the timer's own thread.
            timer.schedule(tt, 0L, 100L);
            this.timer = timer;
        }

    }

    /**
     * The analysis fps range was built from the constructor's value, so a later call leaves that
     * range unchanged.
     */
    public final void setFps(int fps) {
        this.fps = fps;
    }

    public final void setFrameInfoListener(Function3 listener) {
        this.frameInfoListener = listener;
    }

    public final void setJpegQuality(int quality) {
        this.jpegQuality = quality;
    }

    public final void setOnDataGetListener(Function3 listener) {
        this.dataGetListener = listener;
    }

    /**
     * Changes only the flag; unlike setPreviewActive, it leaves visibility, the lifecycle and the
     * timer as they are.
     */
    public final void setShow(boolean z) {
        this.show = z;
    }

    /**
     * For example, a 640x480 size stores 640 and 480 and replaces the preview's initial 320x480
     * layout params. The placeholder keeps its 250x160.
     */
    public final void setSize(Size size) {
        this.previewWidth = size.getWidth();
        this.previewHeight = size.getHeight();
        LayoutParams params = new LayoutParams(size.getWidth(), size.getHeight());
        this.previewView.setLayoutParams(params);
    }

    /**
     * Applies the page's toggle config: its value turns the live preview on or off.
     */
    public final void toggleCamera(CameraConfig config) {
        // invokeSuspend runs the coroutine body directly on the caller's thread instead of through
        // a coroutine scope.
        new ApplyCameraConfigCoroutine(this, config, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /**
     * Stops the preview and hides the floating window.
     */
    public final void stop() {
        new HideCameraCoroutine(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    public CameraView(ViewComponentManager.FragmentContextWrapper context, CameraSettings settings) {
        super(context, null, 0);
        this.lifecycleRegistry = new LifecycleRegistry(this);
        // sensorRotation is the page's rotate value.
        this.sensorRotation = settings.rotation;
        LinkedHashSet filters = new LinkedHashSet<>();
        // The selector keeps only cameras whose lens facing matches this filter's value.
        filters.add(new LensFacingCameraFilter(0));
        cameraSelector = new CameraSelector(filters);
        // Because the executor has one thread, frames reach the analyzer one at a time and in
        // order, away from the main thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        this.fps = settings.fps;
        this.jpegQuality = settings.jpegQuality;
        this.previewWidth = settings.size.getWidth();
        this.previewHeight = settings.size.getHeight();
        this.config = settings.config;
        CardView cardView = new CardView(context);
        cardView.setUseCompatPadding(true);
        cardView.setCardElevation(10.0F);
        cardView.setRadius(16.0F);
        cardView.setPreventCornerOverlap(true);
        cardView.setOnClickListener( new ViewClickListener(1, this));
        PreviewView preview = new PreviewView(context);
        preview.setVisibility(8);
        this.previewView = preview;
        ImageView placeholder = new ImageView(context);
        placeholder.setImageResource(R.drawable.video);
        int color = Color.parseColor("#a0d911");
        placeholder.setBackgroundColor(color);
        placeholder.setVisibility(0);
        placeholder.setPadding(40, 40, 40, 40);
        this.placeholderView = placeholder;
        LayoutParams params = new LayoutParams(250, 160);
        cardView.addView(this.placeholderView, params);
        cardView.addView(this.previewView, new LayoutParams(320, 480));
        this.addView(cardView);

        // Mutable holders that both callbacks can see. storedResult goes to the capture listener
        // and to the analyzer, so a value written by one can be read by the other.
        Ref.LongRef storedResult = new Ref.LongRef();
        Ref.ObjectRef returnedResult = new Ref.ObjectRef();
        Ref.LongRef pendingResult = new Ref.LongRef();
        c0_2 conbuilder = new c0_2(2);
        // The builder's options are copied into a bundle for the preview config and then validated
        // before the Preview is made.
        OptionsBundle previewBuilder = OptionsBundle.from(conbuilder.b);
        PreviewConfig previewConfig = new PreviewConfig(previewBuilder);
        ImageOutputConfig.validateConfig(previewConfig);
        Preview preview2 = new Preview(previewConfig);
        PreviewView view = this.previewView;

        // Preview frames are drawn into the PreviewView that setPreviewActive shows and hides.
        preview2.setSurfaceProvider( view.getSurfaceProvider());


        Object value = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY;
        IndexedLambda listener = new IndexedLambda(22, this);
        // Prefers a 4:3 output and falls back automatically if it is not available; this view
        // supplies the resolution filter callback.
        ResolutionSelector extender = new ResolutionSelector((AspectRatioStrategy) value,null,  listener, 0);
        c0_2 analysisBuilder = new c0_2(0);

        Config.Option option = ImageAnalysisConfig.OPTION_OUTPUT_IMAGE_FORMAT;
        analysisBuilder.b.insertOption( option, 1);

        option = ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY;
        analysisBuilder.b.insertOption( option, 0);

        option = ImageOutputConfig.OPTION_RESOLUTION_SELECTOR;
        analysisBuilder.b.insertOption( option, extender);
        int version = android.os.Build.VERSION.SDK_INT;
        // On versions below API 23 the rotation option is not inserted, so its default applies.
        if (version >= 23) {
            analysisBuilder.b.insertOption( ImageAnalysisConfig.OPTION_OUTPUT_IMAGE_ROTATION_ENABLED, true);
        }
        CaptureRequest.Key key = CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE;
        // With fps 30, for example, the range is [30, 30], which asks auto-exposure to hold
        // exactly 30 frames per second. ALWAYS_OVERRIDE makes this value win over any other value
        // for the same option.
        Range fpsRange = new Range(this.fps, this.fps);
        option = Camera2ImplConfig.createCaptureRequestOption(key);
        analysisBuilder.b.insertOption( option,  Config.OptionPriority.ALWAYS_OVERRIDE, fpsRange);

        // Attached as the session capture callback, so it sees every capture result and shares
        // storedResult with the analyzer.
        CaptureListener camCb = new CaptureListener( this, storedResult);
        option = Camera2ImplConfig.SESSION_CAPTURE_CALLBACK_OPTION;
        analysisBuilder.b.insertOption( option, camCb);
        OptionsBundle analysisOptions = OptionsBundle.from(analysisBuilder.b);
        ImageAnalysisConfig analysisConfig = new ImageAnalysisConfig(analysisOptions);
        ImageOutputConfig.validateConfig(analysisConfig);
        ImageAnalysisConfig finalConfig = analysisConfig;
        ImageAnalysis imageAnalysis = new ImageAnalysis( finalConfig);

        FrameAnalyzer analyzer = new FrameAnalyzer(this, pendingResult, returnedResult, storedResult);
        // The analyzer is installed while holding the use case's analysis lock, so the change
        // cannot interleave with other code that takes that lock.
        synchronized(imageAnalysis.mAnalysisLock) {

            imageAnalysis.m.setAnalyzer(executor, new IndexedLambda(  6, analyzer));
            if (imageAnalysis.o == null) {
                imageAnalysis.o();
            }

            imageAnalysis.o = analyzer;
        }

        UseCaseGroup.Builder groupBuilder = new UseCaseGroup.Builder();
        groupBuilder.a.add(preview2);
        groupBuilder.a.add(imageAnalysis);
        ArrayList useCases = groupBuilder.a;
        // Two use cases were added just above, so this check passes here.
        Preconditions.checkArgument(!useCases.isEmpty(), "UseCase must not be empty.");
        ArrayList effects = groupBuilder.b;
        Iterator iterator = effects.iterator();
        if (iterator.hasNext()) {
            // Any effect element fails here; the group is built only without effects
            CastHelper.failCast(iterator.next());
            throw null;
        } else {
            this.useCaseGroup = new UseCaseGroup(null, useCases, effects, 8);
            // The provider is fetched asynchronously. The listener runs on the main thread with
            // this view and the finished future once the provider is ready.
            ListenableFuture providerFuture = ProcessCameraProvider.getInstance(context);

            providerFuture.addListener( new CameraTask(14, this, providerFuture), androidx.core.content.ContextCompat.getMainExecutor(context));
        }
    }

    static {
        DEFAULT_VALUE = 0;
    }


}
