/*
 * Static helpers around CameraX use-case configs and images, with no shared state. Most getters
 * read one option from a UseCaseConfig, some with a default and some without. The name helpers
 * turn small integer codes into labels, writeFlashExif turns a capture result's flash state into
 * EXIF tags, and toBitmap converts an ImageProxy in one of three formats. Merging runs through
 * mergeConfigs, which seeds a bundle from the base config and then calls mergeOption once per
 * option of the extended config, so extended values override base ones option by option.
 */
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

import androidx.camera.core.impl.Config;

import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionFilter;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.SessionConfig;

import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.CameraCaptureResult;
import u.q1_2;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

import androidx.camera.core.impl.utils.ExifData;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import androidx.camera.core.internal.utils.ImageUtil;

import androidx.camera.core.internal.TargetConfig;
import y.l_2;

public abstract class ClientUtils {
    /**
     * Falls back to SessionConfig.c when the option is absent, so the result is not null unless that default
     * is.
     */
    public static SessionConfig getSessionConfig(UseCaseConfig config) {
        SessionConfig sessionConfig = (SessionConfig) config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, SessionConfig.c);
        // getClass() throws NullPointerException on a null reference, so a null default fails here
        // instead of in the caller.
        sessionConfig.getClass();
        return sessionConfig;
    }

    public static void writeFlashExif(CameraCaptureResult cameraResult, ExifData.Builder exifData) {
        int flashState = cameraResult.getFlashState();
        // A flash state of 1 returns before any tag is written, so the warning below is never
        // logged for it.
        if (flashState == 1) {
            return;
        }
        int flash;
        // The raw state is mapped through m.b0_2.g first, and only the mapped values 1, 2 and 3
        // choose a flash value; any other result logs a warning naming the raw state and writes
        // nothing.
        int state = m.b0_2.g(flashState);
        if (state == 1) {
            // The values follow the EXIF Flash tag layout, where bit 0 set means the flash fired.
            flash = 32;
        } else if (state == 2) {
            flash = 0;
        } else if (state == 3) {
            flash = 1;
        } else {
            Logger.w("ExifData", "Unknown flash state: ".concat(triggerStateName(flashState)));
            return;
        }
        ArrayList attributes = exifData.mAttributes;
        // The light source is only written when the flash fired.
        if ((flash & 1) == 1) {
            // Of 32, 0 and 1 only 1 has bit 0 set, so 32 and 0 write the Flash tag alone while 1
            // also writes LightSource 4, the EXIF code for flash.
            exifData.c(attributes, "LightSource", String.valueOf(4));
        }
        exifData.c(attributes, "Flash", String.valueOf(flash));
    }

    public static String cameraStateName(int state) {
        // Each name helper maps codes 1 to n in order and returns the string "null", not a null
        // reference, for anything else; cameraStateName(3) gives "OPEN" and cameraStateName(0)
        // gives "null".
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
     * Returns normally only for null; any non-null group raises ClassCastException.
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

    public static CaptureConfig getCaptureConfig(UseCaseConfig config) {
        // No default is passed here, unlike most getters below, so the result depends on how the
        // config treats an absent option.
        return (CaptureConfig) config.retrieveOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG);
    }

    public static void addCallback(ReadableConfig configHolder, Config.OptionMatcher callback) {
        configHolder.getConfig().findOptions(callback);
    }

    public static void emptyTaskA() {
    }

    public static void emptyTaskB() {
    }

    /**
     * Getters that pass 0 or Boolean.FALSE return that default when the option is absent.
     * getIntValue reads the same option as getIntOrDefault but passes no default and unboxes the
     * result, so a null there throws NullPointerException.
     */
    public static int getIntOption(UseCaseConfig config) {
        return ((Integer) config.retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, 0)).intValue();
    }

    public static int getIntValue(UseCaseConfig config) {
        return ((Integer) config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY)).intValue();
    }

    public static String getStringOption(UseCaseConfig config) {
        return (String) config.retrieveOption(TargetConfig.OPTION_TARGET_NAME);
    }

    public static int getIntOrDefault(UseCaseConfig config) {
        return ((Integer) config.retrieveOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, 0)).intValue();
    }

    public static void requireNoCastOption(UseCaseConfig config) {
        b0_2.x(config.retrieveOption(l_2.a1, null));
    }

    public static String getStringOrDefault(TargetConfig config, String defaultValue) {
        return (String) config.retrieveOption(TargetConfig.OPTION_TARGET_NAME, defaultValue);
    }

    public static int getIntRequest(UseCaseConfig config) {
        return ((Integer) config.retrieveOption(UseCaseConfig.OPTION_CAPTURE_TYPE, 0)).intValue();
    }

    public static boolean getFlagOption(UseCaseConfig config) {
        return ((Boolean) config.retrieveOption(UseCaseConfig.OPTION_ZSL_DISABLED, Boolean.FALSE)).booleanValue();
    }

    public static boolean getBooleanOption(UseCaseConfig config) {
        return ((Boolean) config.retrieveOption(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED, Boolean.FALSE)).booleanValue();
    }

    public static Object getOption(ReadableConfig configHolder, Config.Option option) {
        return configHolder.getConfig().retrieveOption(option);
    }

    /**
     * Returns the builder's whole contents, not only the appended part: a builder holding "w="
     * with 640 and "px" gives "w=640px", and the builder keeps the appended text.
     */
    public static String appendIntAndString(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static Object getOption(ReadableConfig configHolder, Config.Option option, Object defaultValue) {
        return configHolder.getConfig().retrieveOption(option, defaultValue);
    }

    public static Bitmap toBitmap(ImageProxy image) {
        Bitmap bitmap;
        // The codes match the platform constants: 1 is PixelFormat.RGBA_8888, 35 is
        // ImageFormat.YUV_420_888 and 256 is ImageFormat.JPEG; every other code throws
        // IllegalArgumentException.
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
            byte[] jpegBytes = ImageUtil.jpegImageToJpegByteArray(image);
            // decodeByteArray returns null for bytes it cannot decode, which the check below turns
            // into an exception instead of a null bitmap.
            bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, null);
            if (bitmap == null) {
                throw new UnsupportedOperationException("Decode jpeg byte array failed");
            }
        }
        return bitmap;
    }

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
     * Every option takes the extended config's priority; only ImageOutputConfig.OPTION_RESOLUTION_SELECTOR combines values from both
     * configs.
     */
    public static void mergeOption(MutableOptionsBundle merged, Config baseConfig, Config extendedConfig, Config.Option option) {
        if (Objects.equals(option, ImageOutputConfig.OPTION_RESOLUTION_SELECTOR)) {
            // Both values are combined field by field; the extended config's set fields win.
            ResolutionSelector extendedValue = (ResolutionSelector) extendedConfig.retrieveOption(option, null);
            // A null base config, which mergeConfigs allows, has no value to combine.
            ResolutionSelector baseValue = baseConfig == null ? null : (ResolutionSelector) baseConfig.retrieveOption(option, null);
            Config.OptionPriority priority = extendedConfig.getOptionPriority(option);
            // For example, an extended selector with only a resolution strategy and mode 0, over a
            // base with an aspect ratio strategy, a filter and mode 1, yields the base's aspect
            // ratio strategy, the extended resolution strategy, the base's filter and mode 1.
            if (extendedValue != null) {
                if (baseValue != null) {
                    AspectRatioStrategy first = extendedValue.a;
                    if (first == null) {
                        first = baseValue.a;
                    }
                    ResolutionStrategy second = extendedValue.b;
                    if (second == null) {
                        second = baseValue.b;
                    }
                    ResolutionFilter third = extendedValue.c;
                    if (third == null) {
                        third = baseValue.c;
                    }
                    int mode = extendedValue.d;
                    // Mode 0 counts as unset, so an extended mode of 0 never overrides a non-zero
                    // base mode.
                    if (mode == 0) {
                        mode = baseValue.d;
                    }
                    extendedValue = new ResolutionSelector(first, second, third, mode);
                }
            } else {
                // With no extended value the base selector is stored unchanged; if both are null,
                // a null value is inserted under the option.
                extendedValue = baseValue;
            }
            merged.insertOption(option, priority, extendedValue);
        } else {
            // The option comes from the extended config's own listing, so the value retrieved
            // without a default is present there.
            merged.insertOption(option, extendedConfig.getOptionPriority(option), extendedConfig.retrieveOption(option));
        }
    }

    /**
     * Both null gives the shared empty OptionsBundle.EMPTY_BUNDLE; otherwise the base is copied and each extended
     * option overrides it.
     */
    public static OptionsBundle mergeConfigs(Config extendedConfig, Config baseConfig) {
        MutableOptionsBundle merged;
        if (extendedConfig == null && baseConfig == null) {
            return OptionsBundle.EMPTY_BUNDLE;
        }
        if (baseConfig != null) {
            merged = MutableOptionsBundle.from(baseConfig);
        } else {
            merged = MutableOptionsBundle.create();
        }
        if (extendedConfig != null) {
            // Only options listed by the extended config are visited, so base-only options keep
            // the values copied above: base {A, B} with extended {B, C} ends with A from the base
            // and B and C from the extended config.
            Iterator it = ((Set<Config.Option>) extendedConfig.listOptions()).iterator();
            while (it.hasNext()) {
                Config.Option option = (Config.Option) it.next();
                mergeOption(merged, baseConfig, extendedConfig, option);
            }
        }
        return OptionsBundle.from(merged);
    }
}
