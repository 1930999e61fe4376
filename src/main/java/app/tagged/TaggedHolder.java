/*
 * Holds three untyped slots (primary, secondary, tertiary) plus an int kind, so one class can
 * serve many unrelated roles: Room data access, TypedArray attribute reads, camera bookkeeping,
 * layout measuring, image memory-cache lookups, future callbacks and value builders. Each
 * constructor fixes the kind and fills the slots with the objects one role needs. The methods for
 * that role cast the slots back to those types, so calling a method on a holder built for another
 * role throws ClassCastException. The callback methods completePending, onFailure, onSuccess,
 * clone and toString switch on kind to choose their behavior.
 */
package app.tagged;

import android.animation.Animator;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.Surface;

import app.task.PostedTask;
import androidx.appcompat.widget.u_2;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SQLiteCopyOpenHelper;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.utils.SerialExecutorImpl;

import coil.ImageLoader;
import coil.bitmap.BitmapReferenceCounter;
import coil.memory.MemoryCache;
import coil.memory.RealMemoryCache;
import coil.memory.StrongMemoryCache;
import coil.memory.WeakMemoryCache;

import com.google.android.gms.internal.measurement.b_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.backend.TransportTarget;
import app.camera.CameraInitException;
import app.camera.CameraOpenException;
import app.camera.OutputResult;
import app.camera.RequestCancelledException;
import app.camera.SurfaceResult;
import app.camera2.CameraDeviceController;
import app.camera2.CameraSource;
import app.camera2.CaptureRequestTracker;
import app.camera2.TimeoutTask;
import app.capture.CaptureDispatcher;
import app.capture.CaptureListener;
import app.common.Component;
import app.concurrent.CompleterAttacher;
import app.concurrent.FutureCompleter;
import app.dispatch.StringUtil;
import app.fonts.FontLoader;
import app.futures.ResultCallback;
import app.input.ContentInfoSource;
import androidx.camera.core.Logger;
import app.measure.MeasureState;
import app.measure.WidgetMeasurer;
import app.persistence.Database;
import app.quirk.DeviceQuirkRegistry;
import app.quirk.ExcludedSizesQuirk;
import app.quirk.ExtraOutputSizeQuirk;
import app.scheduling.DelayConfig;
import app.signal.CancelListener;
import app.sizes.ExcludedSizesSource;
import app.solver.SolverRow;
import app.solver.SolverTerm;
import app.state.Checks;
import app.telemetry.client.TelemetryClient;
import app.transport.DeliveryPriority;
import app.measurement.fcm.DirectExecutor;
import app.util.HandlerFuture;
import app.util.MainThreadExecutor;
import app.util.ViewModelOwners;
import app.voip.notify.CallNotifier;
import app.widgets.LayoutContainer;
import app.widgets.LayoutWidget;
import app.workdb.SystemIdRecord;
import app.workdb.WorkInsertAdapter;
import app.workdb.WorkStatement;

/**
 * The many interfaces are served by one object whose slot contents decide which interface methods
 * are meaningful; check which constructor built an instance before calling any method on it.
 */
public final class TaggedHolder implements Component, ResultCallback, CompleterAttacher, CancelListener, ContentInfoSource, SupportSQLiteOpenHelper.Factory {
    /**
     * Its type depends on the constructor: for example a lock Object for the default kind, a
     * Database for kind 22, a Context for kind 2, or a BitmapReferenceCounter for kind 25.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    /**
     * Selects the branch taken by the switch-based methods; values such as 4, 6, 7 and 12 are only
     * set through the general constructors, which take kind as an argument.
     */
    public int kind;
    public static TaggedHolder instance;

    /**
     * Parameters come in the order tertiary, primary, secondary, unlike the constructor that takes
     * primary, secondary, tertiary, kind; swapping the two silently puts objects in the wrong
     * slots.
     */
    public TaggedHolder(int kind, Object tertiary, Object primary, Object secondary) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Produces a kind-2 holder over the styled attributes with defStyleRes 0; the TypedArray stays
     * open until recycleArray is called.
     */
    public static TaggedHolder obtainStyledAttributes(Context context, AttributeSet attrs, int[] attrs2, int defStyleAttr) {
        return new TaggedHolder(context, context.obtainStyledAttributes(attrs, attrs2, defStyleAttr, 0));
    }

    /* query {@code SystemIdInfo} row by work spec id */
    public final SystemIdRecord findSystemIdInfo(String workSpecId) {
        // The second argument is the number of bind placeholders, one here for the work spec id.
        RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?", 1);
        // A null id binds SQL NULL; in standard SQL a comparison with NULL matches no row, so the
        // cursor is empty and the method returns null.
        if (workSpecId == null) {
            sql.bindNull(1);
        } else {
            sql.bindString(1, workSpecId);
        }
        ((Database) primary).assertNotMainThread();
        Cursor cursor = ((Database) primary).query(sql);
        try {
            // Columns are resolved by name, so a missing column fails here instead of reading the
            // wrong index.
            int columnWorkSpecId = ViewModelOwners.getColumnIndexOrThrow(cursor, "work_spec_id");
            int columnSystemId = ViewModelOwners.getColumnIndexOrThrow(cursor, "system_id");
            long systemId;
            String workSpecId1;
            SystemIdRecord result;
            // Only the first row is read; an empty cursor yields null, not an exception.
            if (cursor.moveToFirst()) {
                workSpecId1 = cursor.getString(columnWorkSpecId);
                // The stored value is read with getInt, widened into a long and narrowed back, so
                // ids are limited to the int range.
                systemId = cursor.getInt(columnSystemId);
                result = new SystemIdRecord(workSpecId1, (int) systemId);
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            sql.release();
        }
    }

    /* read text attribute */
    public final CharSequence getTextAt(int index) {
        return ((TypedArray) secondary).getText(index);
    }

    /* has attribute */
    public final boolean hasValueAt(int index) {
        return ((TypedArray) secondary).hasValue(index);
    }

    /* load all cameras */
    public final void addCameras(CameraSource cameraRepository) throws CameraInitException {
        // Copies every camera the repository reports into the id-keyed map in secondary, holding
        // the lock in primary so snapshotCameras never sees a half-filled map. A repeated id
        // overwrites the earlier entry. Cameras added before a CameraOpenException stay in the
        // map, and the failure is rethrown wrapped in CameraInitException.
        CameraOpenException e;

        synchronized (primary) {
            try {
                // Acts as a null check: a null repository throws NullPointerException here, before
                // any lookup.
                cameraRepository.getClass();
                // The LinkedHashSet keeps the repository's order and drops duplicate ids.
                LinkedHashSet cameraIds = new LinkedHashSet(cameraRepository.availableCameraIds);
                Iterator iterator = cameraIds.iterator();
                while (iterator.hasNext()) {
                    String cameraId = (String) iterator.next();
                    Logger.d("CameraRepository", "Added camera: " + cameraId);
                    ((Map) secondary).put(cameraId, cameraRepository.getCamera(cameraId));
                }
            } catch (CameraOpenException cause) {
                e = cause;
                throw new CameraInitException(e);
            }
        }
    }

    /**
     * The insert runs inside a transaction; when insert throws, setTransactionSuccessful is
     * skipped and endTransaction in the finally block rolls the work back.
     */
    public final void insertSystemIdInfo(SystemIdRecord info) {
        ((Database) primary).assertNotMainThread();
        ((Database) primary).beginTransaction();
        try {
            ((EntityInsertionAdapter) secondary).insert(info);
            ((Database) primary).setTransactionSuccessful();
        } finally {
            ((Database) primary).endTransaction();
        }
    }

    /**
     * Copies the widget's dimension behaviors and current size into the shared MeasureState, lets
     * the measurer fill in the measured values, then writes size and baseline back to the widget.
     * If a behavior equals 3, the widget has a positive dimensionRatio, and the matching resolved
     * default is 4, that behavior is changed to 1 before measuring. For example, horizontal
     * behavior 3, ratio 1.5 and resolvedDefaults[0] 4 give horizontalBehavior 1, while vertical
     * behavior 3 with resolvedDefaults[1] 0 stays 3.
     */
    public final boolean measureWidget(int api, LayoutWidget constraintWidget, WidgetMeasurer measurer) {
        MeasureState state = (MeasureState) secondary;
        int horizontalBehavior = constraintWidget.dimensionBehaviors[0];
        state.horizontalBehavior = horizontalBehavior;
        int verticalBehavior = constraintWidget.dimensionBehaviors[1];
        state.verticalBehavior = verticalBehavior;
        state.horizontalDimension = constraintWidget.getWidth();
        ((MeasureState) secondary).verticalDimension = constraintWidget.getHeight();
        // The local variable shadows the field, but every cast refers to the same MeasureState
        // object, so writes through either name are shared.
        MeasureState secondary = (MeasureState) this.secondary;
        // Cleared before measuring so the value returned at the end reflects only this call's
        // measurer.
        secondary.measuredNeedsSolverPass = false;
        secondary.measureStrategy = api;
        boolean isTempEnabled = secondary.horizontalBehavior == 3;
        boolean isTempEnabled2 = secondary.verticalBehavior == 3;
        boolean horizontalUseRatio = isTempEnabled && constraintWidget.dimensionRatio > 0.0;
        boolean verticalUseRatio = isTempEnabled2 && constraintWidget.dimensionRatio > 0.0;
        int[] resolvedDefaults = constraintWidget.resolvedMatchConstraintDefault;
        if (horizontalUseRatio && resolvedDefaults[0] == 4) {
            secondary.horizontalBehavior = 1;
        }
        if (verticalUseRatio && resolvedDefaults[1] == 4) {
            secondary.verticalBehavior = 1;
        }
        measurer.measure(constraintWidget, secondary);
        constraintWidget.setWidth(((MeasureState) this.secondary).measuredWidth);
        constraintWidget.setHeight(((MeasureState) this.secondary).measuredHeight);
        secondary = (MeasureState) this.secondary;
        // The flag copied here is overwritten three lines below, so the widget's final hasBaseline
        // depends only on whether measuredBaseline is above zero; for example, a baseline of 0
        // gives false.
        constraintWidget.hasBaseline = secondary.measuredHasBaseline;
        int layoutBaseline = secondary.measuredBaseline;
        constraintWidget.baselineDistance = layoutBaseline;
        constraintWidget.hasBaseline = layoutBaseline > 0;
        secondary = (MeasureState) this.secondary;
        // Reset after measuring so the shared state does not carry this call's strategy into the
        // next one.
        secondary.measureStrategy = 0;
        return secondary.measuredNeedsSolverPass;
    }

    /**
     * Completes the pending result for the current kind. Kind 7 reports
     * code 0 with the surface, kind 12 completes with secondary, kind 4 releases the surface
     * before its texture, kind 6 completes with null, and any other kind clears the tracker's
     * pending future.
     */
    public final void completePending() {
        // Each case casts the slots to the types its kind's constructor stored; onSuccess routes
        // every successful result here.
        switch (kind) {

            case 7: {
                ((Consumer)this.primary).accept(new SurfaceResult(0, (Surface)secondary));
                break;
            }
            case 12: {
                ((FutureCompleter)primary).set((OutputResult) secondary);
                break;
            }
            case 4: {
                ((Surface)primary).release();
                ((SurfaceTexture)secondary).release();
                break;
            }
            case 6: {
                // The boolean returned by set is handed to checkState.
                ViewModelOwners.checkState(null, ((FutureCompleter)primary).set(null));
                break;
            }
            default: {
                ((CaptureRequestTracker)tertiary).pendingFuture = null;
            }
        }
    }

    /**
     * After recycling, none of the TypedArray getters in this class may be used on this holder.
     */
    public final void recycleArray() {
        ((TypedArray) secondary).recycle();
    }

    public final void deleteByWorkSpecId(String workSpecId) {
        ((Database) primary).assertNotMainThread();
        // The shared statement is acquired after the thread check and handed back in the finally
        // block, so it is returned even when the delete fails.
        SupportSQLiteStatement sQLiteStatement = ((SharedSQLiteStatement) tertiary).acquire();
        if (workSpecId == null) {
            // A null id binds SQL NULL, which matches no row, so the delete affects nothing.
            sQLiteStatement.bindNull(1);
        } else {
            sQLiteStatement.bindString(1, workSpecId);
        }
        ((Database) primary).beginTransaction();
        try {
            sQLiteStatement.executeUpdateDelete();
            ((Database) primary).setTransactionSuccessful();
        } finally {
            ((Database) primary).endTransaction();
            ((SharedSQLiteStatement) tertiary).release(sQLiteStatement);
        }
    }

    /**
     * Builder-style setter; buildBackendInfo later requires primary to be set, and this rejects
     * null at once.
     */
    public final void setBackendName(String string) {
        if (string == null) {
            throw new NullPointerException("Null backendName");
        }
        primary = string;
    }

    /**
     * Fills the tertiary slot that buildBackendInfo checks; null is rejected immediately.
     */
    public final void setPriority(DeliveryPriority message) {
        if (message == null) {
            throw new NullPointerException("Null priority");
        } else {
            tertiary = message;
        }
    }

    /**
     * The third and fourth arguments become the widget's width and height, and the second becomes
     * the container's pass field before layout runs. The widget's minimum sizes are zeroed while
     * width and height are set, then put back, with negative minimums restored as 0. For example,
     * old minWidth -5 and minHeight 12 are restored as 0 and 12.
     */
    public final void layoutWidget(LayoutContainer layoutWidget, int childMeasureSpec, int parentMeasureSpec, int sequence) {
        int oldMinWidth = layoutWidget.minWidth;
        int oldMinHeight = layoutWidget.minHeight;
        layoutWidget.minWidth = 0;
        layoutWidget.minHeight = 0;
        layoutWidget.setWidth(parentMeasureSpec);
        layoutWidget.setHeight(sequence);
        if (oldMinWidth < 0) {
            layoutWidget.minWidth = 0;
        } else {
            layoutWidget.minWidth = oldMinWidth;
        }

        if (oldMinHeight < 0) {
            layoutWidget.minHeight = 0;
        } else {
            layoutWidget.minHeight = oldMinHeight;
        }

        // The container comes from the tertiary slot set by the kind-15 constructor, not from the
        // widget argument.
        LayoutContainer parent = (LayoutContainer) tertiary;
        parent.pass = childMeasureSpec;
        parent.layout();
    }

    /**
     * Rebuilds the list in primary from scratch. It holds every child whose horizontal or vertical
     * behavior is 3; a child matching on both axes is added once. The parent's dependency graph is
     * then flagged for rebuild, even when no child matched.
     */
    public final void collectMatchConstraints(LayoutContainer parent) {
        ((ArrayList) primary).clear();
        int size = parent.children.size();

        for (int i = 0; i < size; i++) {
            LayoutWidget child = (LayoutWidget) parent.children.get(i);
            int horizontal = child.dimensionBehaviors[0];
            int vertical = child.dimensionBehaviors[1];
            if (horizontal == 3 || vertical == 3) {
                ((ArrayList) primary).add(child);
            }
        }

        parent.dependencyGraph.needsRebuild = true;
    }

    /**
     * Failure path paired with completePending. Kind 7 accepts only request cancellation and then
     * reports code 1; kind 6 cancels secondary on cancellation and completes with null otherwise;
     * kind 4 treats any failure as a broken invariant.
     */
    @Override
    public final void onFailure(Throwable th) {
        // Each case casts the slots to the types its kind's constructor stored, mirroring
        // completePending.
        switch (kind) {
            case 7: {
                boolean cancelled = th instanceof RequestCancelledException;
                // The message is built before the check, so it is ready to pass along whatever the
                // outcome.
                StringBuilder message = new StringBuilder("Camera surface session should only fail with request cancellation. Instead failed due to:\n");
                message.append(th);
                ViewModelOwners.checkState(message.toString(), cancelled);
                ((Consumer)this.primary).accept(new SurfaceResult(1, (Surface)this.secondary));
                break;
            }
            case 12: {
                ((FutureCompleter)primary).setException(th);
                break;
            }
            case 6: {
                // Only a RequestCancelledException cancels the future in secondary, and
                // cancel(false) does not interrupt a running task; any other failure completes
                // primary with null.
                if (!(th instanceof RequestCancelledException)) {
                    ViewModelOwners.checkState(null, ((FutureCompleter)primary).set(null));
                    break;
                }
                ViewModelOwners.checkState(null, ((ListenableFuture)secondary).cancel(false));
                break;
            }
            case 4: {
                // The cause is wrapped, so the original stack trace stays attached.
                throw new IllegalStateException("Future should never fail. Did it get completed by GC?", th);
            }
            default: {
                ((CaptureRequestTracker)tertiary).pendingFuture = null;
                if (!((List)primary).isEmpty()) {
                    Iterator iterator = ((List)primary).iterator();

                    while (iterator.hasNext()) {
                        CaptureListener item = (CaptureListener) iterator.next();
                        ((CaptureDispatcher)secondary).dispatch(item);
                    }

                    ((List)primary).clear();
                }
            }
        }
    }

    /**
     * Cancellation has no effect for any kind.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final Uri getContentUri() {
        return (Uri) tertiary;
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) secondary;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Only kind 29 makes a deep copy. The copy's primary is a clone of this primary, and its
        // secondary is a further clone of that clone, not of this holder's secondary. Every
        // element of this tertiary list is cloned into the copy's list. All other kinds fall
        // through to Object.clone.
        switch (kind) {
            default:
                return super.clone();

            case 29: {
                TaggedHolder copy = new TaggedHolder(((b_2) primary).clone());

                for (b_2 item : (List<b_2>) tertiary) {
                    ((List<b_2>) copy.tertiary).add(item.clone());
                }

                return copy;
            }
        }
    }

    @Override
    public final Object getResult() {
        return null;
    }

    /**
     * On success, every kind has the same effect: completePending, which branches on kind.
     */
    @Override
    public final void onSuccess(Object obj) {
        // All five branches do the same thing; the Void cast throws ClassCastException if a
        // non-null, non-Void result arrives.
        switch (kind) {

            case 7: {
                Void unused = (Void) obj;
                this.completePending();
                break;
            }
            case 12: {
                Void unused = (Void) obj;
                this.completePending();
                break;
            }
            case 6: {
                Void unused = (Void) obj;
                this.completePending();
                break;
            }
            case 4: {
                Void unused = (Void) obj;
                this.completePending();
                break;
            }
            default: {
                Void unused = (Void) obj;
                this.completePending();
            }
        }
    }

    @Override
    public final Uri getLinkUri() {
        return (Uri) primary;
    }

    /**
     * Works on a mutable copy of the camera's output sizes. The copy may gain extra sizes for one
     * specific device model and then loses every size listed for the current device, camera id and
     * format. A warning is logged if nothing remains. The input array itself is left unchanged.
     */
    public final Size[] filterSupportedSizes(Size[] outputSizes, int format) {
        List<Size> modifiableList = new ArrayList<>(Arrays.asList(outputSizes));
        // Stays empty unless the device test below passes, so addAll is skipped for other devices.
        Size[] additionalSizes = {};

        // Add additional sizes if possible
        if ((ExtraOutputSizeQuirk) secondary != null) {
            // Extra sizes apply only to the PRIVATE format on one exact brand and model pair;
            // every other combination leaves the list as it was.
            boolean isAdditionalSizesNeeded = format == ImageFormat.PRIVATE && "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL);
            if (isAdditionalSizesNeeded) {
                additionalSizes = new Size[] {
                        new Size(1920, 1080),
                        new Size(1440, 1080),
                        new Size(1280, 720),
                        new Size(960, 720),
                        new Size(864, 480),
                        new Size(720, 480)
                };
            }

            if (additionalSizes.length > 0) {
                modifiableList.addAll(Arrays.asList(additionalSizes));
            }
        }

        // Collect the sizes known to fail on this device.
        ExcludedSizesSource excludedSizes = (ExcludedSizesSource) this.tertiary;
        // Acts as a null check on the exclusion source from the tertiary slot.
        excludedSizes.getClass();
        List<Size> toExclude;
        // Without the registered quirk nothing is excluded, whatever the device.
        if ((ExcludedSizesQuirk) DeviceQuirkRegistry.get(ExcludedSizesQuirk.class) == null) {
            toExclude = new ArrayList<>();
        } else {
            String cameraId = (String) excludedSizes.cameraId;
            String brand = Build.BRAND;
            // The first matching device branch wins. Each branch returns sizes only for specific
            // camera ids and formats, and an empty list otherwise. For example, a device in the
            // primary set with camera "1" and JPEG format excludes nothing.
            if ("OnePlus".equalsIgnoreCase(brand)
                    && ("OnePlus6".equalsIgnoreCase(Build.DEVICE) || "OnePlus6T".equalsIgnoreCase(Build.DEVICE))) {
                toExclude = new ArrayList<>();
                if (cameraId.equals("0") && format == ImageFormat.JPEG) {
                    toExclude.add(new Size(4160, 3120));
                    toExclude.add(new Size(4000, 3000));
                }
            } else if ("HUAWEI".equalsIgnoreCase(brand) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                toExclude = new ArrayList<>();
                if (cameraId.equals("0") && (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)) {
                    toExclude.add(new Size(720, 720));
                    toExclude.add(new Size(400, 400));
                }
            } else if (ExcludedSizesQuirk.isPrimaryExcludedDevice()) {
                toExclude = new ArrayList<>();
                if (cameraId.equals("0")) {
                    if (format == ImageFormat.PRIVATE) {
                        toExclude.add(new Size(4128, 3096));
                        toExclude.add(new Size(4128, 2322));
                        toExclude.add(new Size(3088, 3088));
                        toExclude.add(new Size(3264, 2448));
                        toExclude.add(new Size(3264, 1836));
                        toExclude.add(new Size(2048, 1536));
                        toExclude.add(new Size(2048, 1152));
                        toExclude.add(new Size(1920, 1080));
                    } else if (format == ImageFormat.YUV_420_888) {
                        toExclude.add(new Size(4128, 2322));
                        toExclude.add(new Size(3088, 3088));
                        toExclude.add(new Size(3264, 2448));
                        toExclude.add(new Size(3264, 1836));
                        toExclude.add(new Size(2048, 1536));
                        toExclude.add(new Size(2048, 1152));
                        toExclude.add(new Size(1920, 1080));
                    }
                } else if (cameraId.equals("1") && (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)) {
                    toExclude.add(new Size(3264, 2448));
                    toExclude.add(new Size(3264, 1836));
                    toExclude.add(new Size(2448, 2448));
                    toExclude.add(new Size(1920, 1920));
                    toExclude.add(new Size(2048, 1536));
                    toExclude.add(new Size(2048, 1152));
                    toExclude.add(new Size(1920, 1080));
                }
            } else if (ExcludedSizesQuirk.isSecondaryExcludedDevice()) {
                toExclude = new ArrayList<>();
                if (cameraId.equals("0")) {
                    if (format == ImageFormat.PRIVATE) {
                        toExclude.add(new Size(4128, 3096));
                        toExclude.add(new Size(4128, 2322));
                        toExclude.add(new Size(3088, 3088));
                        toExclude.add(new Size(3264, 2448));
                        toExclude.add(new Size(3264, 1836));
                        toExclude.add(new Size(2048, 1536));
                        toExclude.add(new Size(2048, 1152));
                        toExclude.add(new Size(1920, 1080));
                    } else if (format == ImageFormat.YUV_420_888) {
                        toExclude.add(new Size(2048, 1536));
                        toExclude.add(new Size(2048, 1152));
                        toExclude.add(new Size(1920, 1080));
                    }
                } else if (cameraId.equals("1") && (format == ImageFormat.PRIVATE || format == ImageFormat.YUV_420_888)) {
                    toExclude.add(new Size(2576, 1932));
                    toExclude.add(new Size(2560, 1440));
                    toExclude.add(new Size(1920, 1920));
                    toExclude.add(new Size(2048, 1536));
                    toExclude.add(new Size(2048, 1152));
                    toExclude.add(new Size(1920, 1080));
                }
            } else {
                // A device with the quirk but no matching branch gets an immutable empty list and
                // a warning.
                Logger.w("ExcludedSupportedSizesQuirk",
                        "Cannot retrieve list of supported sizes to exclude on this device.");
                toExclude = Collections.emptyList();
            }
        }

        // removeAll matches by Size equality, meaning equal width and height. For example,
        // [1920x1080, 1280x720] minus [1920x1080] leaves [1280x720], and a size absent from the
        // list is ignored.
        if (!toExclude.isEmpty()) {
            // Exclude sizes that are verified with problems from the supported size list.
            modifiableList.removeAll(toExclude);
        }

        // An empty result is still returned; the caller receives a zero-length array.
        if (modifiableList.isEmpty())
        {
            Logger.w("OutputSizesCorrector",
                    "Sizes array becomes empty after excluding problematic output sizes.");
        }

        return modifiableList.toArray(new Size[0]);
    }

    /**
     * Collects the name of every missing field before throwing, so one exception lists all gaps.
     * For example, null primary and tertiary give "Missing required properties: delta flags". The
     * set values are cast to Long, Long and Set.
     */
    public final DelayConfig buildDelayConfig() {
        String missingProperty = "";
        if (primary == null) {
            missingProperty += " delta";
        }

        if (secondary == null) {
            missingProperty += " maxAllowedDelay";
        }

        if (tertiary == null) {
            missingProperty = StringUtil.concat(missingProperty, " flags");
        }

        if (!missingProperty.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProperty));
        }

        DelayConfig delayConfig = new DelayConfig((Long) this.primary, (Long) this.secondary, (Set) this.tertiary);
        return delayConfig;
    }

    /**
     * Only backendName and priority are required; the byte[] in secondary may be null. For
     * example, a set name with no priority fails with "Missing required properties: priority".
     */
    public final TransportTarget buildBackendInfo() {
        String missingProperty = "";
        if (primary == null) {
            missingProperty += " backendName";
        }

        if (tertiary == null) {
            missingProperty += " priority";
        }

        if (!missingProperty.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProperty));
        }

        TransportTarget backendInfo = new TransportTarget((String) this.primary, (byte[]) this.secondary, (DeliveryPriority) this.tertiary);
        return backendInfo;
    }

    @Override
    public final void cancelAnimator() {
        ((Animator) primary).end();
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "Animator from operation " + secondary + " has been canceled.");
        }
    }

    /**
     * For kind 23 the SerialExecutorImpl wraps the ExecutorService given to the constructor.
     */
    public final void runInBackground(Runnable r) {
        ((SerialExecutorImpl) primary).execute(r);
    }

    @Override
    public final String scheduleFuture(FutureCompleter request) {
        PostedTask callback = new PostedTask(5, this);
        DirectExecutor future = ViewModelOwners.directExecutor();
        ListenableFuture listener = request.cancellationFuture;
        if (listener != null) {
            listener.addListener(callback, future);
        }

        ((HandlerFuture) this.tertiary).completerRef.set(request);
        return "HandlerScheduledFuture-" + ((Callable) secondary).toString();
    }

    /**
     * A null key returns null at once. The strong cache is consulted first, and the weak cache
     * only on a miss. On a hit, the reference count of the returned value's bitmap is incremented.
     * A miss in both caches returns null and touches no count.
     */
    public final RealMemoryCache.Value lookupBitmap(MemoryCache.Key memoryCacheKey) {
        if (memoryCacheKey == null) {
            return null;
        }

        RealMemoryCache.Value memoryCacheValue = ((StrongMemoryCache) this.secondary).get(memoryCacheKey);
        if (memoryCacheValue == null) {
            memoryCacheValue = ((WeakMemoryCache) this.tertiary).get(memoryCacheKey);
        }

        if (memoryCacheValue != null) {
            ((BitmapReferenceCounter) primary).increment(memoryCacheValue.getBitmap());
        }

        return memoryCacheValue;
    }

    @Override
    public final SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration sQLiteOpenHelperArgs) {
        return new SQLiteCopyOpenHelper((Context) sQLiteOpenHelperArgs.context, (String) this.primary, (File) this.secondary, null, sQLiteOpenHelperArgs.callback.version, ((SupportSQLiteOpenHelper.Factory) this.tertiary).create(sQLiteOpenHelperArgs));
    }

    public final boolean getBooleanAt(int index, boolean defValue) {
        return ((TypedArray) this.secondary).getBoolean(index, defValue);
    }

    public final LinkedHashSet snapshotCameras() {
        // The values are copied under the same lock addCameras uses, so callers can iterate the
        // result without holding the lock; order follows insertion into the LinkedHashMap.
        synchronized (primary) {
            return new LinkedHashSet(((Map) secondary).values());
        }
    }

    /**
     * A resource id is resolved through AppCompatResources first; the TypedArray's own value is used
     * only when there is no id or that lookup returns null.
     */
    public final ColorStateList getColorStateListAt(int index) {
        if (((TypedArray) secondary).hasValue(index)) {
            int id = ((TypedArray) secondary).getResourceId(index, 0);
            if (id != 0) {
                ColorStateList colors = AppCompatResources.getColorStateList((Context) primary, id);
                if (colors != null) {
                    return colors;
                }
            }
        }

        return ((TypedArray) secondary).getColorStateList(index);
    }

    public final int getDimensionPixelOffsetAt(int index, int defValue) {
        return ((TypedArray) secondary).getDimensionPixelOffset(index, defValue);
    }

    public final int getDimensionPixelSizeAt(int index, int defValue) {
        return ((TypedArray) secondary).getDimensionPixelSize(index, defValue);
    }

    /**
     * Unlike getColorStateListAt, a non-zero resource id returns the AppCompatResources result
     * even when it is null. The TypedArray's own drawable is used only when the attribute is
     * absent or the id is 0.
     */
    public final Drawable getDrawableAt(int index) {
        if (((TypedArray) secondary).hasValue(index)) {
            int id = ((TypedArray) secondary).getResourceId(index, 0);
            if (id != 0) {
                return AppCompatResources.getDrawable((Context) primary, id);
            }
        }

        return ((TypedArray) secondary).getDrawable(index);
    }

    @Override
    public final String toString() {
        // Kind 14 prints nine strength values from the SolverTerm in primary, each followed by a
        // space, then the term itself. When primary is null the loop is skipped, giving "[ ]
        // null". Kind 19 prints only the non-null parts; for example, action "a" with no uri or
        // mimetype gives "NavDeepLinkRequest{ action=a }".
        switch (kind) {
            case 14: {
                String retval = "[ ";
                if (primary != null) {
                    for (int i = 0; i < 9; i++) {
                        StringBuilder sb = StringUtil.newBuilder(retval);
                        sb.append(((SolverTerm) this.primary).strengths[i]);
                        sb.append(" ");
                        retval = sb.toString();
                    }
                }

                retval += "] ";
                retval += (SolverTerm) this.primary;
                return retval;
            }
            case 19: {
                StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
                if (primary != null) {
                    sb.append(" uri=");
                    sb.append(String.valueOf(primary));
                }

                if (secondary != null) {
                    sb.append(" action=");
                    sb.append((String) secondary);
                }

                if (tertiary != null) {
                    sb.append(" mimetype=");
                    sb.append((String) tertiary);
                }

                sb.append(" }");
                String retval = sb.toString();
                Checks.checkExpressionValueIsNotNull(retval, "sb.toString()");
                return retval;
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * The drawable is looked up through the u_2 instance while synchronized on it. Unlike
     * getDrawableAt, a missing attribute or a resource id of 0 returns null with no TypedArray
     * fallback.
     */
    public final Drawable getCachedDrawable(int index) {
        if (((TypedArray)secondary).hasValue(index)) {
            int id = ((TypedArray)secondary).getResourceId(index, 0);
            if (id != 0) {
                u_2 instance = u_2.a();
                Context context = (Context)this.primary;
                synchronized (instance) {
                    Drawable result = instance.a.g(context, id, true);
                    return result;
                }
            }
        }

        return null;
    }

    /**
     * A resource id of 0 returns null without touching the Context. The TypedValue in tertiary is
     * created on first use and reused by later calls on the same holder. A restricted Context also
     * yields null.
     */
    public final Typeface loadTypeface(int index, int style, ResourcesCompat.FontCallback fontCallback) {
        int resId = ((TypedArray)this.secondary).getResourceId(index, 0);
        Typeface result = null;

        if (resId == 0) {
            return result;
        }

        if (((TypedValue)this.tertiary) == null) {
            this.tertiary = new TypedValue();
        }

        Context ctx = (Context)this.primary;
        TypedValue typedValue = (TypedValue)tertiary;

        result = ctx.isRestricted() ? null : FontLoader.loadFont(ctx, resId, typedValue, style, fontCallback, true, false);
        return result;

    }

    public final int getIntAt(int index, int defValue) {
        return ((TypedArray) this.secondary).getInt(index, defValue);
    }

    /**
     * Returns null when the provider is disabled. Any exception, such as the SecurityException
     * LocationManager throws without location permission, is logged and also turned into null.
     */
    public final Location getLastKnownLocation2(String provider) {
        try {
            if (((LocationManager) this.secondary).isProviderEnabled(provider)) {
                return ((LocationManager) this.secondary).getLastKnownLocation(provider);
            }
        } catch (Exception ex) {
            Log.d("TwilightManager", "Failed to get last known location", ex);
        }

        return null;
    }

    public final int getResourceIdAt(int index, int defValue) {
        return ((TypedArray) this.secondary).getResourceId(index, defValue);
    }

    public final String getStringAt(int index) {
        return ((TypedArray) this.secondary).getString(index);
    }

    /**
     * Kind 29 starts with two fresh b_2 values and an empty list. Kinds 26 and 27 leave every slot
     * null. Kind 21 holds two immutable empty lists that reject additions. Any other kind gets the
     * lock object, LinkedHashMap and HashSet that addCameras and snapshotCameras rely on.
     */
    public TaggedHolder(int kind, int flags) {
        this.kind = kind;
        switch (kind) {
            case 29: {
                this.primary = new b_2("", 0L, null);
                this.secondary = new b_2("", 0L, null);
                this.tertiary = new ArrayList();
                break;
            }
            case 26:
            case 27: {
                break;
            }
            case 21: {
                this.primary = Collections.emptyList();
                this.secondary = Collections.emptyList();
                break;
            }
            default: {
                this.primary = new Object();
                this.secondary = new LinkedHashMap();
                this.tertiary = new HashSet();
            }
        }
    }

    /**
     * Kind 1: the LocationManager in secondary is what getLastKnownLocation2 queries.
     */
    public TaggedHolder(Context context, LocationManager locationManager) {
        this.kind = 1;
        this.tertiary = new SunState();
        this.primary = context;
        this.secondary = locationManager;
    }

    /**
     * Kind 2: the attribute getters read secondary, and the Context in primary resolves resource
     * ids through AppCompatResources.
     */
    public TaggedHolder(Context context, TypedArray typedArray) {
        this.kind = 2;
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * Sets kind 17 and three arrays of four rows each; every row stays null until assigned
     * elsewhere.
     */
    public TaggedHolder(int kind) {
        this.kind = 17;
        this.primary = new String[4][];
        this.secondary = new int[4][];
        this.tertiary = new int[4][];
    }

    /**
     * Kind 24: null arguments are rejected before any slot is set, and tertiary stays null.
     */
    public TaggedHolder(ImageLoader imageLoader, BitmapReferenceCounter referenceCounter) {
        this.kind = 24;
        Checks.checkNotNullParameter(imageLoader, "imageLoader");
        Checks.checkNotNullParameter(referenceCounter, "referenceCounter");
        this.primary = imageLoader;
        this.secondary = referenceCounter;
        this.tertiary = null;
    }

    /**
     * Kind 25, the layout lookupBitmap expects: counter in primary, strong cache in secondary,
     * weak cache in tertiary.
     */
    public TaggedHolder(BitmapReferenceCounter referenceCounter, StrongMemoryCache strongMemoryCache, WeakMemoryCache weakMemoryCache) {
        this.kind = 25;
        Checks.checkNotNullParameter(referenceCounter, "referenceCounter");
        Checks.checkNotNullParameter(strongMemoryCache, "strongMemoryCache");
        Checks.checkNotNullParameter(weakMemoryCache, "weakMemoryCache");
        this.primary = referenceCounter;
        this.secondary = strongMemoryCache;
        this.tertiary = weakMemoryCache;
    }

    /**
     * General constructor: slots are filled in declaration order and kind is taken as given.
     */
    public TaggedHolder(Object primary, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Kind 28: tertiary holds a fixed label string instead of an object.
     */
    public TaggedHolder(TelemetryClient client, CallNotifier notifier) {
        this.kind = 28;
        this.tertiary = "ClientTelemetry.API";
        this.primary = client;
        this.secondary = notifier;
    }

    /**
     * Kind 29: secondary starts as a clone of the given value, so later changes to criteria do not
     * reach it.
     */
    public TaggedHolder(b_2 criteria) {
        this.kind = 29;
        this.primary = criteria;
        this.secondary = criteria.clone();
        this.tertiary = new ArrayList();
    }

    /**
     * Kind 22: the adapter and statement receive this holder and the database; insertSystemIdInfo
     * and deleteByWorkSpecId use them.
     */
    public TaggedHolder(Database database) {
        this.kind = 22;
        this.primary = database;
        this.secondary = new WorkInsertAdapter(this, database, 2);
        this.tertiary = new WorkStatement(this, database, 2);
    }

    /**
     * Kind 23: secondary is a Handler on the main looper, and primary serializes the work
     * runInBackground submits to the given service.
     */
    public TaggedHolder(ExecutorService executorService) {
        this.kind = 23;
        this.secondary = new Handler(Looper.getMainLooper());
        this.tertiary = new MainThreadExecutor(this);
        this.primary = new SerialExecutorImpl(executorService);
    }

    /**
     * Kind 14: the arguments fill tertiary and secondary, leaving primary null.
     */
    public TaggedHolder(SolverRow arg0, SolverRow arg1) {
        this.kind = 14;
        this.tertiary = arg0;
        this.secondary = arg1;
    }

    /**
     * Kind 19: the Intent's data, action and type become primary, secondary and tertiary, which
     * toString prints.
     */
    public TaggedHolder(Intent intent) {
        this(intent.getData(), intent.getAction(), intent.getType(), 19);
    }

    /**
     * Kind 5: the quirk is looked up once here, so filterSupportedSizes reuses this lookup on
     * every call; the prefix also seeds the exclusion source.
     */
    public TaggedHolder(String prefix) {
        this.kind = 5;
        this.secondary = (ExtraOutputSizeQuirk)DeviceQuirkRegistry.get(ExtraOutputSizeQuirk.class);
        this.primary = prefix;
        this.tertiary = new ExcludedSizesSource(prefix);
    }

    /**
     * Kind 3: construction schedules a TimeoutTask for this holder to run 2000 ms later on the
     * controller's scheduler. primary keeps the handle returned by schedule, and secondary starts
     * false.
     */
    public TaggedHolder(j3_2 owner) {
        this.kind = 3;
        this.tertiary = owner;
        this.secondary = new AtomicBoolean(false);
        this.primary = ((CameraDeviceController)owner.c).scheduler.schedule(new TimeoutTask(this, 0), 2000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Kind 15: the list, MeasureState and container serve collectMatchConstraints, measureWidget
     * and layoutWidget.
     */
    public TaggedHolder(LayoutContainer parent) {
        this.kind = 15;
        this.primary = new ArrayList();
        this.secondary = new MeasureState();
        this.tertiary = parent;
    }
}
