/*
 * Groups static helpers with one class that implements many callback interfaces, most of them
 * through empty, constant or pass-through methods. The helpers cover emoji-aware deletion around
 * the cursor, a lazily shared Coil ImageLoader, HTTP header and protocol helpers, an edge-docking
 * animation for a floating window, and logging of profile-install results. The only mutable shared
 * state is cachedComponent, which is guarded by the `lock` instance. The other static instances
 * are plain objects with no state of their own.
 */
package app.support;

import http.Cache;
import http.Listener;
import http.Protocol;
import http.Response;
import http.ResponseBuilder;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Rect;
import android.media.CamcorderProfile;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.t3_2;
import androidx.emoji2.text.EmojiSpan;

import com.google.android.gms.internal.measurement.u3_2;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import coil.Coil;
import coil.ImageLoader;

import callback.ResultCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import coil.memory.MemoryCache.Key;
import cache.WeakMemoryCache;
import coil.memory.RealMemoryCache.Value;

import app.state.Checks;

import camera.Metadata;
import camera.ProfileSource;
import camera.Sink;
import camera.Frame;

import text.Strings;

import state.Helper;
import state.Owner;

import messaging.Parser;
import config.Defaults;
import com.lzf.easyfloat.enums.SidePattern;
import kotlin.Triple;
import animation.UpdateListener;
import collections.Collections;
import io.Buffer;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import core.Holder;
import observe.Observer;
import events.Callback;
import dispatch.Dispatcher;
import provider.Provider;
import hooks.Hook;
import receiver.Receiver;

public class AppUtils implements ProfileSource, Sink, Receiver, Cache, Listener, u3_2, Holder, ResultCallback, Observer, SuccessContinuation, Callback, WeakMemoryCache, Dispatcher, Provider, Hook  {
    public static AppUtils sharedInstance;
    public static final AppUtils defaultInstance = new AppUtils();
    public static final AppUtils emptyInstance = new AppUtils();
    /**
     * Serves as the monitor in getCachedComponent, so any other code that synchronizes on it
     * contends with loader creation.
     */
    public static final AppUtils lock = new AppUtils();
    public static final AppUtils noOpInstance = new AppUtils();
    public static final AppUtils stubInstance = new AppUtils();
    public static final AppUtils baseInstance = new AppUtils();
    public static final AppUtils plainInstance = new AppUtils();
    public static final AppUtils idleInstance = new AppUtils();
    public static final AppUtils inertInstance = new AppUtils();
    public static final AppUtils blankInstance = new AppUtils();
    public static final AppUtils nullInstance = new AppUtils();
    /**
     * Stays null until the first getCachedComponent call, then keeps that loader for as long as
     * the class is loaded, since nothing shown clears it.
     */
    public static volatile ImageLoader cachedComponent;

    public AppUtils() {
    }

    /**
     * Deletes text around a caret only when the range touches an EmojiSpan, and widens the range
     * to whole spans so an emoji is removed in one piece. It returns true only when it deleted
     * something, so on false the caller can fall back to plain deletion. Null arguments, negative
     * lengths or a non-empty selection return false at once.
     */
    public static boolean deleteSurroundingEmoji(InputConnection inputConnection, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        Object emojiState = androidx.emoji2.text.l_2.i;
        if (inputConnection != null && editable != null) {
            if (beforeLength < 0 || afterLength < 0) {
                return false;
            } else {
                int selectionStart = Selection.getSelectionStart(editable);
                int selectionEnd = Selection.getSelectionEnd(editable);
                // Only a collapsed caret is handled; a missing caret (-1) or a selected range
                // leaves the text untouched.
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    int deleteBefore;
                    int deleteAfter;
                    if (inCodePoints) {
                        // walk back over the requested number of code points, rejecting broken surrogate pairs
                        deleteBefore = -1;
                        int remaining = Math.max(beforeLength, 0);
                        int textLength = editable.length();
                        // A caret past the text end leaves deleteBefore at -1, which the check
                        // after both walks turns into false.
                        if (selectionStart >= 0 && textLength >= selectionStart && remaining >= 0) {
                            int index = selectionStart;
                            boolean pendingLowSurrogate = false;
                            while (true) {
                                // Worked case: "a" followed by one surrogate pair, caret at 3,
                                // beforeLength 1. Index 2 is a low surrogate and sets the pending
                                // flag, index 1 is its high surrogate and brings remaining to 0,
                                // so deleteBefore ends at 1. One code point here spans two chars.
                                if (remaining == 0) {
                                    deleteBefore = index;
                                    break;
                                }
                                index--;
                                if (index < 0) {
                                    // At the text start, fewer code points than requested is
                                    // accepted by clamping to 0, but a dangling low surrogate
                                    // gives -1.
                                    deleteBefore = pendingLowSurrogate ? -1 : 0;
                                    break;
                                }
                                char ch = editable.charAt(index);
                                if (pendingLowSurrogate) {
                                    if (!Character.isHighSurrogate(ch)) {
                                        // A low surrogate without a high one before it leaves
                                        // deleteBefore at -1.
                                        break;
                                    }
                                    remaining--;
                                    pendingLowSurrogate = false;
                                } else if (!Character.isSurrogate(ch)) {
                                    remaining--;
                                } else if (Character.isHighSurrogate(ch)) {
                                    // An unpaired high surrogate leaves -1. This includes a caret
                                    // that sits between the two halves of a pair.
                                    break;
                                } else {
                                    pendingLowSurrogate = true;
                                }
                            }
                        }

                        // walk forward the same way
                        deleteAfter = -1;
                        remaining = Math.max(afterLength, 0);
                        textLength = editable.length();
                        if (selectionEnd >= 0 && textLength >= selectionEnd && remaining >= 0) {
                            int index = selectionEnd;
                            boolean pendingHighSurrogate = false;
                            while (true) {
                                if (remaining == 0) {
                                    deleteAfter = index;
                                    break;
                                }
                                if (index >= textLength) {
                                    // At the text end, clamp to textLength unless a high surrogate
                                    // is still waiting for its low half.
                                    deleteAfter = pendingHighSurrogate ? -1 : textLength;
                                    break;
                                }
                                char ch = editable.charAt(index);
                                if (pendingHighSurrogate) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        break;
                                    }
                                    remaining--;
                                    index++;
                                    pendingHighSurrogate = false;
                                } else if (!Character.isSurrogate(ch)) {
                                    remaining--;
                                    index++;
                                } else if (Character.isLowSurrogate(ch)) {
                                    // A low surrogate met first means the pair is broken or the
                                    // caret splits it, so deleteAfter stays -1.
                                    break;
                                } else {
                                    index++;
                                    pendingHighSurrogate = true;
                                }
                            }
                        }

                        // A broken pair on either side aborts the whole call with no edit.
                        if (deleteBefore == -1 || deleteAfter == -1) {
                            return false;
                        }
                    } else {
                        // In char units the range is only clamped to the text. For example, a
                        // caret at 2 with beforeLength 5 gives 0.
                        deleteBefore = Math.max(selectionStart - beforeLength, 0);
                        deleteAfter = Math.min(selectionEnd + afterLength, editable.length());
                    }
                    // Spans that lie in or at the edges of the range are what make this method
                    // act. Text without emoji returns false below.
                    EmojiSpan[] emojiSpans = editable.getSpans(deleteBefore, deleteAfter, EmojiSpan.class);
                    if (emojiSpans != null && emojiSpans.length > 0) {
                        for (EmojiSpan emojiSpan : emojiSpans) {
                            int start = editable.getSpanStart(emojiSpan);
                            int end = editable.getSpanEnd(emojiSpan);
                            // Each span widens the range to cover all of it. For example, range
                            // [3,5] with a span at [2,6] becomes [2,6], so no emoji is left half
                            // deleted.
                            deleteBefore = Math.min(start, deleteBefore);
                            deleteAfter = Math.max(end, deleteAfter);
                        }

                        // Clamped again because span bounds can lie outside the range computed
                        // above.
                        deleteBefore = Math.max(deleteBefore, 0);
                        deleteAfter = Math.min(deleteAfter, editable.length());
                        // The batch wrapper delivers the deletion to the input method as a single
                        // update instead of piecemeal changes.
                        inputConnection.beginBatchEdit();
                        editable.delete(deleteBefore, deleteAfter);
                        inputConnection.endBatchEdit();
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Lazily builds a single shared component using double-checked locking on the `lock` instance;
     * the second read inside the block stops two threads that both saw null from each creating
     * one. The field is volatile, so the unlocked read never sees a half-built loader.
     */
    public static final ImageLoader getCachedComponent(Context context) {
        // A null context is rejected before any locking.
        Checks.checkParameterIsNotNull(context, "context");
        ImageLoader component = cachedComponent;
        if (component == null) {
            synchronized (lock) {
                component = cachedComponent;
                if (component == null) {
                    context.getApplicationContext();
                    // Coil's process-wide loader, so this and context.imageLoader share one memory
                    // and disk cache.
                    component = cachedComponent = Coil.imageLoader(context);
                }
            }
        }

        return component;
    }

    /**
     * Decides only by the java.vm.name system property.
     */
    public static boolean isDalvikVm() {
        return Checks.areEqual("Dalvik", System.getProperty("java.vm.name"));
    }

    /**
     * Returns false for the eight HTTP/1.1 hop-by-hop header names, compared without regard to
     * case, and true for any other name. This lets callers keep only headers that apply end to end
     * when copying them.
     */
    public static boolean isEndToEndHeader(String name) {
        return !Strings.equalsIgnoreCase("Connection", name)
                && !Strings.equalsIgnoreCase("Keep-Alive", name)
                && !Strings.equalsIgnoreCase("Proxy-Authenticate", name)
                && !Strings.equalsIgnoreCase("Proxy-Authorization", name)
                && !Strings.equalsIgnoreCase("TE", name)
                && !Strings.equalsIgnoreCase("Trailers", name)
                && !Strings.equalsIgnoreCase("Transfer-Encoding", name)
                && !Strings.equalsIgnoreCase("Upgrade", name);
    }

    /**
     * A null response comes back as null. A response without a body comes back as the same object.
     * Only a response with a body is rebuilt, with its body cleared.
     */
    public final static Response stripResponseBody(Response response) {
        Response result;
        if (response != null) {
            if (response.body != null) {
                ResponseBuilder responseBuilder = new ResponseBuilder(response);
                responseBuilder.body = null;
                return responseBuilder.build();
            }

            result = response;
        } else {
            result = null;
        }

        return result;
    }

    // names of the given protocols, leaving out HTTP/1.0
    public static ArrayList<String> filterProtocols(List<? extends Protocol> protocols) {
        // Input order is kept and duplicates are not removed.
        Checks.checkParameterIsNotNull(protocols, "protocols");

        ArrayList<Protocol> result = new ArrayList<>();
        Iterator<? extends Protocol> iterator = protocols.iterator();

        while (iterator.hasNext()) {
            Protocol protocol = iterator.next();
            if (protocol != Protocol.HTTP_1_0) {
                result.add(protocol);
            }
        }

        ArrayList<String> names = new ArrayList<>(Collections.countOf(result));
        for (Protocol protocol : result) {
            names.add(protocol.value);
        }

        return names;
    }

    /**
     * Writes each protocol name with a length prefix before its UTF-8 bytes, HTTP/1.0 left out.
     * The prefix is one byte, as ALPN requires. The length is the char count, which equals the
     * byte count only for ASCII names.
     */
    public static byte[] encodeProtocols(List<? extends Protocol> protocols) {
        Checks.checkParameterIsNotNull(protocols, "protocols");
        Buffer result = new Buffer();
        Iterator<String> names = filterProtocols(protocols).iterator();

        while (names.hasNext()) {
            String name = names.next();
            // A name of 8 chars, for instance, is written as the byte 8 followed by its 8 bytes.
            result.writeByte(name.length());
            result.writeUtf8(name);
        }

        // Drains everything written so far into the returned array.
        return result.readByteArray(result.size);
    }

    public static  Helper createHelper(Owner owner) {
        Checks.checkParameterIsNotNull(owner, "owner");
        return new Helper(owner);
    }

    public static void logError(String tag, String msg) {
        // A null message is logged as an empty string instead of being handed to Log.e.
        if (msg == null) {
            msg = "";
        }

        Log.e(tag, msg);
    }

    /**
     * Builds but does not start an int animator that moves a floating window along one axis,
     * between its current coordinate and a point just past a screen edge. With duck true it runs
     * from the current spot to off-screen; with duck false it runs back in. UpdateListener
     * receives the target, start, axis flag, window objects and the animator itself.
     */
    public static ValueAnimator animateToEdge(final View view, final WindowManager.LayoutParams params, final WindowManager windowService, SidePattern anchor, boolean duck) {
        // docked/animated to edge — compute target coordinate
        Rect displayFrame = new Rect();
        windowService.getDefaultDisplay().getRectSize(displayFrame);

        int posX = params.x;
        // view.getRight() serves as the window width. With a display 1080 wide, x 100 and a right
        // edge of 200, the gap to the right is 780 and leftDist is 100.
        int viewRight = displayFrame.right - (view.getRight() + posX);
        int posY = params.y;
        int viewBottom = displayFrame.bottom - (view.getBottom() + posY);
        int leftDist = Math.min(posX, viewRight);
        int topDist = Math.min(posY, viewBottom);

        boolean propX = false;
        int startPos;
        int targetPos;
        // groups of edge ordinals slide along x or along y
        switch (anchor.ordinal()) {
            case 0:
            case 5:
            case 12:
                startPos = params.x;
                if (posX < viewRight) {
                    // A negative x equal to the right edge puts the whole window past the left
                    // side of the screen.
                    targetPos = -view.getRight();
                } else {
                    targetPos = displayFrame.right;
                }
                propX = true;
                break;
            case 1:
            case 8:
                startPos = params.x;
                targetPos = -view.getRight();
                propX = true;
                break;
            case 2:
            case 9:
                startPos = params.x;
                targetPos = displayFrame.right;
                propX = true;
                break;
            case 3:
            case 10:
                startPos = params.y;
                targetPos = -view.getBottom();
                break;
            case 4:
            case 11:
                startPos = params.y;
                // The status bar height is added so the window clears the bottom fully when its y
                // is measured from the top of the screen.
                targetPos = displayFrame.bottom + getStatusBarHeight(view, params);
                break;
            case 6:
            case 13:
                startPos = params.y;
                if (posY < viewBottom) {
                    targetPos = -view.getBottom();
                } else {
                    targetPos = displayFrame.bottom + getStatusBarHeight(view, params);
                }
                break;
            default:
                // The nearest of all four edges wins, and a tie goes horizontal. With x 100, right
                // gap 780, y 500 and bottom gap 1200, 100 is at most 500, so the window slides off
                // to the left.
                if (leftDist <= topDist) {
                    startPos = params.x;
                    if (posX < viewRight) {
                        targetPos = -view.getRight();
                    } else {
                        targetPos = displayFrame.right;
                    }
                    propX = true;
                } else {
                    startPos = params.y;
                    if (posY < viewBottom) {
                        targetPos = -view.getBottom();
                    } else {
                        targetPos = displayFrame.bottom + getStatusBarHeight(view, params);
                    }
                }
                break;
        }

        // Holds, in order, the end value, the start value and whether x rather than y is animated.
        Triple target = new Triple(targetPos, startPos, propX);

        final ValueAnimator anim;
        if (duck) {
            // Both branches use the same two points; only the direction differs.
            anim = ValueAnimator.ofInt(startPos, targetPos);
        } else {
            anim = ValueAnimator.ofInt(targetPos, startPos);
        }

        UpdateListener listener = new UpdateListener(target, params, windowService, view, anim);
        anim.addUpdateListener(listener);
        return anim;
    }

    /**
     * Returns the status bar height only when the view's on-screen y equals the layout y, meaning
     * its coordinates start at the very top of the screen. In every other case it returns 0.
     */
    public static int getStatusBarHeight(View view, WindowManager.LayoutParams params) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        if (loc[1] == params.y) {
            Context context = view.getContext().getApplicationContext();
            Resources res = context.getResources();
            // Looks up the platform dimension by name at runtime. A result of 0 means it was not
            // found, and the method then returns 0.
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return res.getDimensionPixelSize(resourceId);
            }
        }

        return 0;
    }

    /**
     * A single straight segment from the start point to the end point.
     */
    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Throws NameNotFoundException when no package with that name is installed.
     */
    public Signature[] getPackageSignatures(PackageManager pm, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    @Override
    public void onResultReceived(int i, Object o) {
        String s;
        switch(i) {
            case 1: s = "RESULT_INSTALL_SUCCESS"; break;
            case 2: s = "RESULT_ALREADY_INSTALLED"; break;
            case 3: s = "RESULT_UNSUPPORTED_ART_VERSION"; break;
            case 4: s = "RESULT_NOT_WRITABLE"; break;
            case 5: s = "RESULT_DESIRED_FORMAT_UNSUPPORTED"; break;
            case 6: s = "RESULT_BASELINE_PROFILE_NOT_FOUND"; break;
            case 10: s = "RESULT_INSTALL_SKIP_FILE_SUCCESS"; break;
            case 11: s = "RESULT_DELETE_SKIP_FILE_SUCCESS"; break;
            case 7: s = "RESULT_IO_EXCEPTION"; break;
            case 8: s = "RESULT_PARSE_EXCEPTION"; break;
            default: s = ""; break;
        }

        if (i == 6 || i == 7) {
            Log.e("ProfileInstaller", s, (Throwable)o);
        } else if (i != 8) {
            Log.d("ProfileInstaller", s);
        } else {
            Log.e("ProfileInstaller", s, (Throwable)o);
        }
    }

    /**
     * From here on the interface methods give fixed answers: nothing is supported, flags and modes
     * are ignored, and inputs are returned unchanged.
     */
    public boolean isSupported() { return false; }
    public void setEnabledFlag(boolean z) {}
    public void setVisibleFlag(boolean z) {}
    public TransformationMethod getTransformation(TransformationMethod t) { return t; }
    @Override
    public void setMode(int mode) {}
    @Override
    public Value get(Key k) {
        Checks.checkParameterIsNotNull(k, "key");
        return null;
    }
    @Override
    public Object obtain() {
        throw new IllegalStateException();
    }
    @Override
    public void apply(Metadata metadata) {}
    @Override
    public Frame getFrame() { return null; }
    @Override
    public void set(Key key, Bitmap bitmap, boolean z, int i) {
        Checks.checkParameterIsNotNull(key, "key");
        Checks.checkParameterIsNotNull(bitmap, "bitmap");
    }
    @Override
    public Rect getBounds() { return new Rect(); }
    @Override
    public boolean remove(Bitmap bitmap) {
        Checks.checkParameterIsNotNull(bitmap, "bitmap");
        return false;
    }
    @Override
    public void addFrame(Frame frame) {}
    @Override
    public void setLevel(int level) {}
    @Override
    public CamcorderProfile getProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }
    @Override
    public boolean hasProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }
    @Override
    public Task then(Object o) {
        Bundle bundle = (Bundle)o;
        int defaults = Defaults.value;
        return (bundle != null && bundle.containsKey("google.messenger")) ? Parser.parse(null) : Parser.parse(bundle);
    }
    @Override
    public Object create(t3_2 container) { return AnalyticsConnectorRegistrar._lambda$getComponents$0(container); }
    @Override
    public void clearFrames() {}
    /**
     * Wall-clock milliseconds, which can jump when the system time changes.
     */
    public long getCurrentTime() { return System.currentTimeMillis(); }
    public InputFilter[] passThroughFilters(InputFilter[] inputFilterArr) { return inputFilterArr; }
    @Override
    public void onProfileCompressed() { Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED"); }

    /**
     * The argument is ignored; the object is the same as one from the no-argument constructor.
     */
    public AppUtils(int value) {
    }

    /**
     * Both arguments are ignored.
     */
    public AppUtils(int[] values, ValueAnimator animator) {
    }
}
