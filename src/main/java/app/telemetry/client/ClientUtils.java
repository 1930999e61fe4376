package app.telemetry.client;

import app.dispatch.b0_2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CaptureResult;

import androidx.camera.core.ImageProcessingUtil;

import g9.g_2;

import java.nio.Buffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.ServiceConfigurationError;
import java.util.Set;

import m.n0_2;

import app.state.m_2;

import s.t0_2;
import s.w_2;

import u.b1_2;
import u.c0_2;
import u.d0_2;
import u.m0_2;
import u.o0_2;
import u.o_2;
import u.q1_2;
import u.s1_2;
import u.u1_2;
import u.v0_2;
import u.x0_2;

import v.k_2;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import w9.v_2;

import y.j_2;
import y.l_2;

public abstract class ClientUtils {
    /**
     * Falls back to w_2.c when the option is absent, so the result is not null unless that default
     * is.
     */
    public static w_2 getSessionConfig(s1_2 config) {
        w_2 sessionConfig = (w_2) config.Q(m0_2.w0, w_2.c);
        sessionConfig.getClass();
        return sessionConfig;
    }

    public static void writeFlashExif(o_2 cameraResult, k_2 exifData) {
        // A flash state of 1 writes no EXIF tags at all.
        int flashState = cameraResult.f();
        if (flashState == 1) {
            return;
        }
        int flash;
        int state = m.b0_2.g(flashState);
        // The flash value is the EXIF Flash bit field; bit 0 set means the flash fired, so only
        // state 3 (value 1) also records LightSource 4.
        if (state == 1) {
            flash = 32;
        } else if (state == 2) {
            flash = 0;
        } else if (state == 3) {
            flash = 1;
        } else {
            // Unrecognised states are logged and nothing is written.
            ja.l_2.n("ExifData", "Unknown flash state: ".concat(triggerStateName(flashState)));
            return;
        }
        ArrayList attributes = exifData.a;
        // The light source is only written when the flash fired.
        if ((flash & 1) == 1) {
            exifData.c(attributes, "LightSource", String.valueOf(4));
        }
        exifData.c(attributes, "Flash", String.valueOf(flash));
    }

    public static String cameraStateName(int state) {
        return state == 1 ? "PENDING_OPEN" : state == 2 ? "OPENING" : state == 3 ? "OPEN" : state == 4 ? "CLOSING" : state == 5 ? "CLOSED" : "null";
    }

    public static String processingStateName(int state) {
        return state == 1 ? "IDLE" : state == 2 ? "QUEUING" : state == 3 ? "QUEUED" : state == 4 ? "RUNNING" : "null";
    }

    public static String errorName(int value) {
        return value == 1 ? "ERROR" : "null";
    }

    public static String triggerStateName(int state) {
        return state == 1 ? "UNKNOWN" : state == 2 ? "NONE" : state == 3 ? "READY" : state == 4 ? "FIRED" : "null";
    }

    public static String qualityName(int quality) {
        return quality == 1 ? "VGA" : quality == 2 ? "s720p" : quality == 3 ? "PREVIEW" : quality == 4 ? "s1440p" : quality == 5 ? "RECORD" : quality == 6 ? "MAXIMUM" : quality == 7 ? "ULTRA_MAXIMUM" : quality == 8 ? "NOT_SUPPORT" : "null";
    }

    public static String imageFormatName(int format) {
        return format == 1 ? "PRIV" : format == 2 ? "YUV" : format == 3 ? "JPEG" : format == 4 ? "RAW" : "null";
    }

    /**
     * Any non-null group throws ClassCastException; only null passes.
     */
    public static void assertNoCastGroup(g_2 group) {
        if (group != null) {
            throw new ClassCastException();
        }
    }

    public static v6.c_2 createTask(int id, y6.d_2 source, q1_2 builder) {
        builder.i(new y6.a_2(id, source));
        return builder.a();
    }

    public static String workResultName(int policy) {
        return policy == 1 ? "RUN_AS_NON_EXPEDITED_WORK_REQUEST" : policy == 2 ? "DROP_WORK_REQUEST" : "null";
    }

    /**
     * The default for a capture result that holds no camera2 CaptureResult.
     */
    public static CaptureResult getCaptureResult() {
        return null;
    }

    public static u1_2 getCaptureConfig(s1_2 config) {
        return (u1_2) config.t(s1_2.Q0);
    }

    public static void addCallback(b1_2 configHolder, n0_2 callback) {
        configHolder.U().f(callback);
    }

    public static void emptyTaskA() {
    }

    public static void emptyTaskB() {
    }

    public static int getIntOption(s1_2 config) {
        return ((Integer) config.Q(s1_2.R0, 0)).intValue();
    }

    public static int getIntValue(s1_2 config) {
        return ((Integer) config.t(s1_2.L0)).intValue();
    }

    public static String getStringOption(s1_2 config) {
        return (String) config.t(j_2.X0);
    }

    public static int getIntOrDefault(s1_2 config) {
        return ((Integer) config.Q(s1_2.L0, 0)).intValue();
    }

    /**
     * The option is read with a null default and passed to b0_2.x.
     */
    public static void requireNoCastOption(s1_2 config) {
        b0_2.x(config.Q(l_2.a1, null));
    }

    public static String getStringOrDefault(j_2 config, String defaultValue) {
        return (String) config.Q(j_2.X0, defaultValue);
    }

    public static int getIntRequest(s1_2 config) {
        return ((Integer) config.Q(s1_2.S0, 0)).intValue();
    }

    public static boolean getFlagOption(s1_2 config) {
        return ((Boolean) config.Q(s1_2.O0, Boolean.FALSE)).booleanValue();
    }

    public static boolean getBooleanOption(s1_2 config) {
        return ((Boolean) config.Q(s1_2.P0, Boolean.FALSE)).booleanValue();
    }

    public static Object getOption(b1_2 configHolder, u.c_2 option) {
        return configHolder.U().t(option);
    }

    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static Object setOption(b1_2 configHolder, u.c_2 option, Object defaultValue) {
        return configHolder.U().Q(option, defaultValue);
    }

    /**
     * Format 1 copies RGBA pixels from plane 0, 35 converts YUV_420_888, 256 decodes JPEG;
     * anything else throws.
     */
    public static Bitmap toBitmap(t0_2 image) {
        Bitmap bitmap;
        int format = image.F();
        if (format == 1) {
            bitmap = Bitmap.createBitmap(image.c(), image.d(), Bitmap.Config.ARGB_8888);
            ((Buffer) image.i()[0].b()).rewind();
            ImageProcessingUtil.d(bitmap, image.i()[0].b(), image.i()[0].a());
        } else if (format == 35) {
            bitmap = ImageProcessingUtil.b(image);
        } else {
            if (format != 256) {
                throw new IllegalArgumentException("Incorrect image format of the input image proxy: " + image.F() + ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported");
            }
            byte[] jpegBytes = v_2.X(image);
            bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, null);
            // BitmapFactory returns null for undecodable bytes, turned here into an exception.
            if (bitmap == null) {
                throw new UnsupportedOperationException("Decode jpeg byte array failed");
            }
        }
        return bitmap;
    }

    /**
     * Any non-null api throws ClassCastException; only null passes.
     */
    public static void assertNoCastApi(n4.a_2 api) {
        if (api != null) {
            throw new ClassCastException();
        }
    }

    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String backoffPolicyName(int policy) {
        return policy == 1 ? "EXPONENTIAL" : policy == 2 ? "LINEAR" : "null";
    }

    /**
     * Always yields a single AndroidDispatcherFactory service; construction failures surface as
     * ServiceConfigurationError.
     */
    public static Iterator loadServices() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Every option takes the extended config's priority; only o0_2.F0 combines values from both
     * configs.
     */
    public static void mergeOption(v0_2 merged, d0_2 baseConfig, d0_2 extendedConfig, u.c_2 option) {
        if (Objects.equals(option, o0_2.F0)) {
            // Both values are combined field by field; the extended config's set fields win.
            d0.a_2 extendedValue = (d0.a_2) extendedConfig.Q(option, null);
            // A null base config, which mergeConfigs allows, has no value to combine.
            d0.a_2 baseValue = baseConfig == null ? null : (d0.a_2) baseConfig.Q(option, null);
            c0_2 priority = extendedConfig.Z(option);
            if (extendedValue != null) {
                if (baseValue != null) {
                    m_2 first = extendedValue.a;
                    if (first == null) {
                        first = baseValue.a;
                    }
                    d0.b_2 second = extendedValue.b;
                    if (second == null) {
                        second = baseValue.b;
                    }
                    i7.d0_2 third = extendedValue.c;
                    if (third == null) {
                        third = baseValue.c;
                    }
                    // A mode of 0 counts as unset, so the base mode is used; e.g. extended 0 and
                    // base 2 give 2.
                    int mode = extendedValue.d;
                    if (mode == 0) {
                        mode = baseValue.d;
                    }
                    extendedValue = new d0.a_2(first, second, third, mode);
                }
            } else {
                // With no extended value the base value is kept, even if it too is null.
                extendedValue = baseValue;
            }
            merged.g(option, priority, extendedValue);
        } else {
            merged.g(option, extendedConfig.Z(option), extendedConfig.t(option));
        }
    }

    /**
     * Both null gives the shared empty x0_2.c; otherwise the base is copied and each extended
     * option overrides it.
     */
    public static x0_2 mergeConfigs(d0_2 extendedConfig, d0_2 baseConfig) {
        v0_2 merged;
        if (extendedConfig == null && baseConfig == null) {
            return x0_2.c;
        }
        if (baseConfig != null) {
            // Copied so the merge never writes into baseConfig.
            merged = v0_2.c(baseConfig);
        } else {
            merged = v0_2.b();
        }
        if (extendedConfig != null) {
            Iterator it = ((Set<u.c_2>) extendedConfig.p()).iterator();
            while (it.hasNext()) {
                u.c_2 option = (u.c_2) it.next();
                mergeOption(merged, baseConfig, extendedConfig, option);
            }
        }
        return x0_2.a(merged);
    }
}
