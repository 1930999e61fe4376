/*
 * Gathers unrelated helpers in one class. Static methods percent-encode and percent-decode URL
 * text, split and join query strings, convert between strings and byte values (Base64, hex,
 * UTF-8), and build an image loader sized from the device's memory class. Instances implement
 * several interfaces with small behaviours: a bitmap store that never pools, a
 * first-strong-character direction check, host lookup through InetAddress, a cipher-suite registry
 * lookup, a Task continuation and camcorder profile queries. TlsCipher.registry is the state
 * shared by registerCipherSuite and getCipherSuite. parseQueryString produces, and
 * appendQueryString consumes, one flat list of alternating names and values.
 */
package app.state;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.CamcorderProfile;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.dispatch.DispatchLambda;
import app.support.AppUtils;
import kotlin.collections.ArraysKt;
import bitmap.BitmapStore;
import bitmap.CountingReferenceCounter;
import bitmap.EmptyReferenceCounter;
import bitmap.LruBitmapStore;
import bitmap.ReferenceCounter;
import bytes.Base64Alphabet;
import bytes.ByteQueue;
import bytes.ImmutableBytes;
import cache.RealStrongMemoryCache;
import cache.RealWeakMemoryCache;
import cache.StrongMemoryCache;
import cache.WeakBackedStrongCache;
import cache.WeakMemoryCache;
import camera.ProfileSource;
import card.RoundedBackground;
import card.ShadowMath;
import checks.Bounds;
import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.j7_2;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import androidx.core.content.ContextCompat;
import config.EncoderSetup;
import coroutines.CoroutineUtils;
import encoders.EncoderRegistry;
import okhttp3.internal.Util;
import http.HostResolver;
import http.TlsCipher;
import okhttp3.OkHttpClient;
import http.WebUrl;
import image.Capability;
import jsonenc.JsonEncoderRegistry;
import lazy.SynchronizedLazy;
import lifecycle.Shutdownable;
import loader.ContextHolder;
import loader.LoaderDefaults;
import loader.RealImageLoader;
import logging.LogConfig;
import lookup.StringLookup;
import network.LazyCallFactory;
import network.NetworkDefaults;
import options.OptionsProvider;
import coil.request.DefaultRequestOptions;
import utils.SharedPreferencesUtil;
import ranges.StepRange;
import registry.ComponentRegistry;
import runtime.MemoryCacheBundle;
import kotlinx.coroutines.CoroutineDispatcher;
import shared.Callback;
import shared.EmptyMemoryCache;
import shared.FlagSuppliers;
import shared.ValueSupplier;
import strings.StringSearch;
import kotlin.text.Charsets;
import coil.target.ViewTarget;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import text.DirectionAlgorithm;
import text.DirectionHeuristic;
import text.DirectionHeuristics;
import util.Numbers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

public final class UrlHelper implements HostResolver,
        Callback,
        ValueSupplier,
        BitmapStore,
        DirectionAlgorithm,
        StringLookup,
        Continuation,
        ProfileSource,
        Capability,
        OptionsProvider,
        EncoderSetup,
        LoggerInterface, Shutdownable {

    public UrlHelper() {
    }

    /**
     * The class declares no instance fields, so these eagerly created instances differ only in
     * identity, not in behaviour.
     */
    public static final UrlHelper defaultInstance;
    public static final UrlHelper cipherInstance;
    public static final UrlHelper dnsInstance;
    public static final UrlHelper bitmapInstance;
    public static final UrlHelper rpcInstance;
    public static final UrlHelper camcorderInstance;
    public static final UrlHelper recyclerInstance;
    public static final UrlHelper loggerInstance;

    static {
        defaultInstance = new UrlHelper();
        cipherInstance = new UrlHelper();
        dnsInstance = new UrlHelper();
        bitmapInstance = new UrlHelper();
        rpcInstance = new UrlHelper();
        camcorderInstance = new UrlHelper();
        recyclerInstance = new UrlHelper();
        loggerInstance = new UrlHelper();
    }

    public static UrlHelper lastInstance;

    /**
     * Reads list as name, value, name, value; a null value writes the bare name. For example ["a",
     * "1", "b", null] appends "a=1&b". An empty list appends nothing.
     */
    public static void appendQueryString(List list, StringBuilder stringBuilder) {
        Checks.checkParameterNotNull(list, "$this$toQueryString");
        // Visits only even indexes 0, 2, 4 … below list.size(), so index is always a name and
        // index + 1 its value.
        StepRange range = Numbers.step(Numbers.until(0, list.size()), 2);
        int index = range.first;
        int last = range.last;
        int step = range.step;
        if (step >= 0 ? index <= last : index >= last) {
            while (true) {
                String name = (String) list.get(index);
                String value = (String) list.get(index + 1);
                // The '&' goes between pairs only, so no separator is written before the first
                // pair even when stringBuilder already holds text.
                if (index > 0) {
                    stringBuilder.append('&');
                }
                stringBuilder.append(name);
                if (value != null) {
                    stringBuilder.append('=');
                    stringBuilder.append(value);
                }
                if (index == last) {
                    return;
                }
                index += step;
            }
        }
    }

    // Checks that data[start, end) is well-formed UTF-8
    public static boolean isUtf8(byte[] data, int start, int end) {
        // Bytes are signed, so every ASCII byte is non-negative; this fast scan skips a plain
        // ASCII prefix before any multi-byte checks.
        int index = start;
        while (index < end && data[index] >= 0) {
            index++;
        }
        while (index < end) {
            int next = index + 1;
            byte lead = data[index];
            if (lead >= 0) {
                index = next;
                continue;
            }
            // A lead from -64 to -33 (0xC0 to 0xDF) starts a two-byte sequence.
            if (lead < -32) {
                if (next >= end) {
                    return false;
                }
                // Rejecting -64 and -63 (0xC0, 0xC1) bars overlong forms; a continuation byte must
                // be at most -65, that is 0x80 to 0xBF.
                if (lead >= -62 && data[next] <= -65) {
                    index = next + 1;
                    continue;
                }
            } else if (lead < -16) {
                // When the three-byte sequence does not fit before end, the answer rests entirely
                // on a7_2.a returning 0.
                if (next >= end - 1) {
                    return a7_2.a(data, next, end) == 0;
                }
                int thirdIndex = next + 1;
                byte second = data[next];
                // After 0xE0 the second byte must be at least 0xA0, which bars overlong forms;
                // after 0xED it must be below 0xA0, which bars surrogate code points; the third
                // byte must be a continuation.
                if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96) && data[thirdIndex] <= -65) {
                    index = thirdIndex + 1;
                    continue;
                }
            } else {
                if (next >= end - 2) {
                    return a7_2.a(data, next, end) == 0;
                }
                int thirdIndex = next + 1;
                int second = data[next];
                // second + 112 is second minus 0xF0 in signed terms; with lead shifted left 28
                // places, the sum shifted right 30 places is zero only for leads 0xF0 to 0xF4
                // whose second byte keeps the code point between U+10000 and U+10FFFF.
                if (second <= -65 && (((lead << 28) + (second + 112)) >> 30) == 0) {
                    int fourthIndex = thirdIndex + 1;
                    if (data[thirdIndex] <= -65 && data[fourthIndex] <= -65) {
                        index = fourthIndex + 1;
                        continue;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Stores the new cipher under the exact name, replacing any entry already there, and does not
     * try the TLS_/SSL_ alternate that getCipherSuite checks.
     */
    public static final TlsCipher registerCipherSuite(UrlHelper helper, String javaName) {
        TlsCipher cipher = new TlsCipher(javaName);
        TlsCipher.registry.put(javaName, cipher);
        return cipher;
    }

    // Percent-encodes the characters of input[startIndex, endIndex) that are not allowed as they are
    public static String canonicalize(String input, int startIndex, int endIndex, String encodeSet, boolean alreadyEncoded, boolean strict, boolean encodePlus, boolean unicodeAllowed, int defaults) {
        // Each set bit in defaults replaces an argument with its default: 1 start 0, 2 end
        // input.length(), 8, 16, 32 and 64 turn the four flags off. Bit 4 is not read because
        // encodeSet has no default here.
        if ((defaults & 1) != 0) {
            startIndex = 0;
        }
        if ((defaults & 2) != 0) {
            endIndex = input.length();
        }
        if ((defaults & 8) != 0) {
            alreadyEncoded = false;
        }
        if ((defaults & 16) != 0) {
            strict = false;
        }
        if ((defaults & 32) != 0) {
            encodePlus = false;
        }
        if ((defaults & 64) != 0) {
            unicodeAllowed = false;
        }
        Checks.checkParameterNotNull(input, "$this$canonicalize");
        int index = startIndex;
        while (index < endIndex) {
            int codePoint = input.codePointAt(index);
            // A code point stays as written when it is printable, ASCII unless unicodeAllowed,
            // absent from encodeSet, not a '%' that must be encoded and not a '+' under
            // encodePlus. If every code point passes, the substring is returned without copying
            // into a buffer.
            if (codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed)
                    && StringSearch.indexOf(encodeSet, (char) codePoint, 0, false, 2) < 0
                    && (codePoint != 37 || alreadyEncoded && (!strict || isPercentEncoded(index, endIndex, input)))
                    && (codePoint != 43 || !encodePlus)) {
                index += Character.charCount(codePoint);
                continue;
            }
            // The first code point needing work was found, so the prefix already checked is copied
            // as it stands and the rest is rebuilt one code point at a time.
            ByteQueue out = new ByteQueue();
            out.writeUtf8Range(startIndex, index, input);
            ByteQueue encoded = null;
            int current;
            for (; index < endIndex; index += Character.charCount(current)) {
                current = input.codePointAt(index);
                // With alreadyEncoded, tab, line feed, form feed and carriage return are dropped;
                // nothing is written for them.
                if (!alreadyEncoded || current != 9 && current != 10 && current != 12 && current != 13) {
                    // Under encodePlus, a '+' in already-encoded input stays '+', while in raw
                    // input it becomes "%2B" so it cannot later be read as a space.
                    if (current == 43 && encodePlus) {
                        out.writeUtf8(alreadyEncoded ? "+" : "%2B");
                    } else if (current >= 32 && current != 127 && (current < 128 || unicodeAllowed)
                            && StringSearch.indexOf(encodeSet, (char) current, 0, false, 2) < 0
                            && (current != 37 || alreadyEncoded && (!strict || isPercentEncoded(index, endIndex, input)))) {
                        out.writeCodePoint(current);
                    } else {
                        // The scratch queue is made once and reused for every code point that
                        // needs escaping.
                        if (encoded == null) {
                            encoded = new ByteQueue();
                        }
                        encoded.writeCodePoint(current);
                        while (!encoded.exhausted()) {
                            // Each UTF-8 byte becomes '%' and two hex digits, high nibble first;
                            // for example 'é' is bytes 0xC3 0xA9, giving '%' followed by the
                            // digits of 0xC3 and then of 0xA9.
                            int value = encoded.readByte() & 0xff;
                            out.writeByte(37);
                            char[] hexDigits = WebUrl.HEX_DIGITS;
                            out.writeByte(hexDigits[value >> 4 & 0xf]);
                            out.writeByte(hexDigits[value & 0xf]);
                        }
                    }
                }
            }
            return out.readUtf8();
        }
        String substring = input.substring(startIndex, endIndex);
        Checks.checkValueNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * Sizes the memory caches from the per-app heap limit, chooses each cache part from the
     * holder's switches, and hands them to RealImageLoader together with a call factory built
     * lazily.
     */
    public static RealImageLoader createImageLoader(Context context) {
        Checks.checkParameterNotNull(context, "context");
        ContextHolder contextHolder = new ContextHolder(context);
        Context appContext = contextHolder.context;
        Checks.checkParameterNotNull(appContext, "context");
        // 256 stays as the fallback when the service lookup throws; the IllegalStateException
        // thrown for a missing service is caught by the same block.
        int memoryClass = 256;
        try {
            Object systemService = ContextCompat.getSystemService(appContext, ActivityManager.class);
            if (systemService != null) {
                ActivityManager activityManager = (ActivityManager) systemService;
                // When the application flags carry the tested bit, the large memory class is used
                // in place of the normal one.
                memoryClass = (appContext.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
            } else {
                throw new IllegalStateException(("System service of type " + String.valueOf(ActivityManager.class) + " was not found.").toString());
            }
        } catch (Exception ignored) {
        }
        // The memory class is in megabytes, so multiplying by 1048576 gives bytes. For example,
        // 256 with a fraction of 0.25 gives 67108864 bytes.
        long maxSize = (long) (((double) memoryClass) * contextHolder.memoryFraction * ((double) 1048576));
        // The pool takes its fraction of maxSize only when pooling is on; with 67108864 bytes and
        // a pool fraction of 0.5 the pool gets 33554432 bytes and the memory cache the remaining
        // 33554432.
        int bitmapPoolSize = (int) ((contextHolder.bitmapPoolingEnabled ? contextHolder.bitmapPoolFraction : 0.0d) * maxSize);
        int memoryCacheSize = (int) (maxSize - bitmapPoolSize);
        // With no pool budget, a plain UrlHelper serves as the store: it allocates a new bitmap on
        // each request and recycles each bitmap put back.
        BitmapStore bitmapStore = bitmapPoolSize == 0 ? new UrlHelper() : new LruBitmapStore(bitmapPoolSize);
        WeakMemoryCache weakCache = contextHolder.weakReferencesEnabled ? new RealWeakMemoryCache() : AppUtils.emptyInstance;
        ReferenceCounter referenceCounter = contextHolder.bitmapPoolingEnabled ? new CountingReferenceCounter(weakCache, bitmapStore) : EmptyReferenceCounter.INSTANCE;
        // A positive budget gives a real strong cache; with no budget the strong side falls back
        // to the weak cache when one exists, otherwise to an empty cache.
        StrongMemoryCache strongCache = memoryCacheSize > 0 ? new RealStrongMemoryCache(weakCache, referenceCounter, memoryCacheSize) : weakCache instanceof RealWeakMemoryCache ? new WeakBackedStrongCache(weakCache) : EmptyMemoryCache.INSTANCE;
        MemoryCacheBundle memoryCache = new MemoryCacheBundle(strongCache, weakCache, referenceCounter, bitmapStore);
        Context loaderContext = contextHolder.context;
        DefaultRequestOptions requestDefaults = contextHolder.defaults;
        BitmapStore pool = (BitmapStore) memoryCache.bitmapStore;
        DispatchLambda initializer = new DispatchLambda(1, contextHolder);
        OkHttpClient defaultClient = NetworkDefaults.client;
        // The initializer runs inside SynchronizedLazy, so the call factory's client is built on
        // first use and not while the loader is being constructed.
        LazyCallFactory callFactory = new LazyCallFactory(new SynchronizedLazy(initializer));
        CoroutineDispatcher dispatcher = LoaderDefaults.dispatcher;
        return new RealImageLoader(loaderContext, requestDefaults, pool, memoryCache, callFactory, new ComponentRegistry(6), contextHolder.options);
    }

    /**
     * Accepts both the standard and the URL-safe alphabet and skips whitespace; returns null on
     * any other character or on a count of symbols that cannot form whole bytes.
     */
    public static ImmutableBytes decodeBase64(String input) {
        Checks.checkParameterNotNull(input, "$this$decodeBase64");
        byte[] alphabet = Base64Alphabet.STANDARD;
        int length = input.length();
        // Trailing '=' padding and whitespace are trimmed before decoding, so padding never
        // reaches the symbol loop.
        while (length > 0) {
            char charAt = input.charAt(length - 1);
            if (charAt != '=' && charAt != 10 && charAt != 13 && charAt != ' ' && charAt != 9) {
                break;
            }
            length--;
        }
        // Six bits per input character gives an upper bound; whitespace inside the input also
        // counts, which is why the result may be shortened later.
        int outLength = (int) ((((long) length) * 6) / 8);
        byte[] out = new byte[outLength];
        int inPos = 0;
        int word = 0;
        int outPos = 0;
        int inCount = 0;
        while (true) {
            if (inPos >= length) {
                // One leftover symbol holds only 6 bits, too few for a byte, so the input is
                // rejected.
                int remainder = inCount % 4;
                if (remainder == 1) {
                    return null;
                }
                if (remainder != 2) {
                    if (remainder == 3) {
                        // Three leftover symbols hold 18 bits; shifting by 6 aligns them as if a
                        // fourth symbol were present, and the top two bytes are kept. For "TWE=",
                        // T, W and E give 19, 22 and 4, word 79236, shifted 5071104, bytes 77 and
                        // 97, that is "Ma".
                        int shifted = word << 6;
                        int nextPos = outPos + 1;
                        out[outPos] = (byte) (shifted >> 16);
                        outPos = nextPos + 1;
                        out[nextPos] = (byte) (shifted >> 8);
                    }
                } else {
                    // Two leftover symbols hold 12 bits; shifting left 12 places and then right 16
                    // places keeps the top 8 bits as one byte.
                    out[outPos] = (byte) ((word << 12) >> 16);
                    outPos++;
                }
                // The array is returned as it is when it was filled exactly; otherwise it is
                // copied down to the bytes written.
                if (outPos == outLength) {
                    return new ImmutableBytes(out);
                }
                byte[] copyOf = Arrays.copyOf(out, outPos);
                Checks.checkValueNotNull(copyOf, "java.util.Arrays.copyOf(this, newSize)");
                return new ImmutableBytes(copyOf);
            }
            // Maps 'A' to 'Z' to 0 to 25, 'a' to 'z' to 26 to 51 ('a' is 97, minus 71 gives 26)
            // and '0' to '9' to 52 to 61 (48 plus 4).
            int bits = input.charAt(inPos);
            if (65 <= bits && 90 >= bits) {
                bits -= 65;
            } else if (97 <= bits && 122 >= bits) {
                bits -= 71;
            } else if (48 <= bits && 57 >= bits) {
                bits += 4;
            } else if (bits == 43 || bits == 45) {
                bits = 62;
            } else if (bits == 47 || bits == 95) {
                bits = 63;
            } else if (bits == 10 || bits == 13 || bits == 32 || bits == 9) {
                inPos++;
                continue;
            } else {
                return null;
            }
            inPos++;
            // The word collects 6 bits per symbol; after every fourth symbol its low 24 bits are
            // written out as three bytes.
            word = (word << 6) | bits;
            inCount++;
            if (inCount % 4 == 0) {
                int second = outPos + 1;
                out[outPos] = (byte) (word >> 16);
                int third = second + 1;
                out[second] = (byte) (word >> 8);
                outPos = third + 1;
                out[third] = (byte) word;
            }
        }
    }

    /**
     * Throws on odd length; each pair of characters makes one byte, high digit shifted four places
     * plus low digit, so digits 4 and 10 give 74.
     */
    public static ImmutableBytes decodeHex(String hexString) {
        int index = 0;
        if (!(hexString.length() % 2 == 0)) {
            throw new IllegalArgumentException(("Unexpected hex string: " + hexString).toString());
        }
        int length = hexString.length() / 2;
        byte[] result = new byte[length];
        while (index < length) {
            int charIndex = index * 2;
            int high = Numbers.hexDigit(hexString.charAt(charIndex)) << 4;
            result[index] = (byte) (Numbers.hexDigit(hexString.charAt(charIndex + 1)) + high);
            index++;
        }
        return new ImmutableBytes(result);
    }

    /**
     * Returns 80 for "http", 443 for "https" and -1 for any other scheme; the comparison is
     * case-sensitive.
     */
    public static int defaultPort(String scheme) {
        Checks.checkParameterNotNull(scheme, "scheme");
        // The hash only picks a branch; equals confirms the match, so another string with an equal
        // hash still gets -1.
        int hashCode = scheme.hashCode();
        if (hashCode != 3213448) {
            return (hashCode == 99617003 && scheme.equals("https")) ? 443 : -1;
        }
        return !scheme.equals("http") ? -1 : 80;
    }

    /**
     * Encodes as UTF-8 and also stores the source string in result.utf8 next to the bytes.
     */
    public static ImmutableBytes encodeUtf8(String input) {
        Checks.checkParameterNotNull(input, "$this$encodeUtf8");
        Object empty = ImmutableBytes.EMPTY;
        byte[] bytes = input.getBytes(Charsets.UTF_8);
        Checks.checkValueNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        ImmutableBytes result = new ImmutableBytes(bytes);
        result.utf8 = input;
        return result;
    }

    /**
     * True only when input[index] is '%' and the two characters after it, both before endIndex,
     * are hex digits.
     */
    public static boolean isPercentEncoded(int index, int endIndex, String input) {
        int lastIndex = index + 2;
        if (lastIndex >= endIndex || input.charAt(index) != '%' || Util.decodeHexDigit(input.charAt(index + 1)) == -1 || Util.decodeHexDigit(input.charAt(lastIndex)) == -1) {
            return false;
        }
        return true;
    }

    /**
     * Copies the whole array, so later writes to data do not change the returned value.
     */
    public static ImmutableBytes toByteString(byte[] data) {
        ImmutableBytes empty = ImmutableBytes.EMPTY;
        int length = data.length;
        Bounds.checkOffsetAndCount(data.length, 0, length);
        return new ImmutableBytes(ArraysKt.copyOfRange(data, 0, 0 + length));
    }

    /**
     * Bits in defaults replace arguments: 1 start 0, 2 end input.length(), 4 plusIsSpace false. If
     * nothing needs decoding, the substring is returned without building a buffer.
     */
    public static String percentDecode(String input, int startIndex, int endIndex, boolean plusIsSpace, int defaults) {
        if ((defaults & 1) != 0) {
            startIndex = 0;
        }
        if ((defaults & 2) != 0) {
            endIndex = input.length();
        }
        if ((defaults & 4) != 0) {
            plusIsSpace = false;
        }
        Checks.checkParameterNotNull(input, "$this$percentDecode");
        int index = startIndex;
        // The scan stops at the first '%', or at '+' when plusIsSpace; everything before it is
        // copied through unchanged.
        while (index < endIndex) {
            char charAt = input.charAt(index);
            if (charAt == '%' || (charAt == '+' && plusIsSpace)) {
                ByteQueue out = new ByteQueue();
                out.writeUtf8Range(startIndex, index, input);
                while (index < endIndex) {
                    int codePoint = input.codePointAt(index);
                    // A '%' needs two characters after it before endIndex to be decoded; otherwise
                    // it falls through and is written literally.
                    if (codePoint != 37 || index + 2 >= endIndex) {
                        if (codePoint == 43 && plusIsSpace) {
                            out.writeByte(32);
                            index++;
                            continue;
                        }
                    } else {
                        // A '%' followed by anything but two hex digits is also kept literally,
                        // together with the characters after it.
                        int high = Util.decodeHexDigit(input.charAt(index + 1));
                        int low = Util.decodeHexDigit(input.charAt(index + 2));
                        if (high != -1 && low != -1) {
                            // Decoded bytes collect in the queue and are read back as UTF-8 at the
                            // end, so "%C3%A9" becomes 'é' and "a+b%20c" with plusIsSpace becomes
                            // "a b c".
                            out.writeByte((high << 4) + low);
                            // Skips the '%' and both hex digits, three characters in all.
                            index = Character.charCount(codePoint) + index + 2;
                            continue;
                        }
                    }
                    out.writeCodePoint(codePoint);
                    index += Character.charCount(codePoint);
                }
                return out.readUtf8();
            }
            index++;
        }
        String substring = input.substring(startIndex, endIndex);
        Checks.checkValueNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return substring;
    }

    /**
     * Splits on '&' and then on the first '='; a part with no '=' yields its name with a null
     * value. For example "a=1&b&c=x=y" gives [a, 1, b, null, c, x=y].
     */
    public static ArrayList parseQueryString(String query) {
        ArrayList arrayList = new ArrayList();
        int pos = 0;
        // The loop runs while pos is at most the length, so an empty query gives ["", null] and a
        // trailing '&' adds a final empty name.
        while (pos <= query.length()) {
            int ampersandIndex = StringSearch.indexOf(query, '&', pos, false, 4);
            if (ampersandIndex == -1) {
                ampersandIndex = query.length();
            }
            int equalsIndex = StringSearch.indexOf(query, '=', pos, false, 4);
            // An '=' found after the next '&' belongs to a later pair, so the current pair has no
            // value.
            if (equalsIndex == -1 || equalsIndex > ampersandIndex) {
                String substring = query.substring(pos, ampersandIndex);
                Checks.checkValueNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                arrayList.add(substring);
                arrayList.add(null);
            } else {
                String name = query.substring(pos, equalsIndex);
                Checks.checkValueNotNull(name, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                arrayList.add(name);
                String value = query.substring(equalsIndex + 1, ampersandIndex);
                Checks.checkValueNotNull(value, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                arrayList.add(value);
            }
            // Moves past the '&'; at the last pair ampersandIndex is the length, so pos goes past
            // the end and the loop stops.
            pos = ampersandIndex + 1;
        }
        return arrayList;
    }

    @Override
    public void trimMemory(int level) {
    }

    /**
     * Returns null for every key and fallback.
     */
    @Override
    public String lookup(String key, String fallback) {
        return null;
    }

    @Override
    public Object get() {
        List flags = FlagSuppliers.all;
        ((j7_2) h7_2.b.c()).getClass();
        // The cast and unboxing throw if j7_2.x.b() does not return a non-null Long.
        return Long.valueOf(((Long) j7_2.x.b()).longValue());
    }

    /**
     * Returns 0 when the first strongly directional character among the first count characters is
     * right-to-left, 1 when it is left-to-right, and 2 when none is found; count must not exceed
     * sequence.length().
     */
    @Override
    public int checkRtl(CharSequence sequence, int count) {
        int state = 2;
        // The loop stops as soon as state leaves 2, so only the first strong character decides.
        for (int index = 0; index < count + 0 && state == 2; index++) {
            byte directionality = Character.getDirectionality(sequence.charAt(index));
            DirectionHeuristic heuristic = DirectionHeuristics.DEFAULT;
            // Directionalities 0, 14 and 15 (left-to-right, and its embedding and override marks)
            // skip this block and fall through to set 1.
            if (!(directionality == 0 || directionality == 14 || directionality == 15)) {
                if (directionality != 1 && directionality != 2) {
                    switch (directionality) {
                        case 16:
                        case 17:
                            state = 0;
                            continue;
                        default:
                            state = 2;
                            continue;
                    }
                } else {
                    state = 0;
                    continue;
                }
            }
            // Reached only by the left-to-right cases; every other case uses continue, which
            // resumes the for loop.
            state = 1;
        }
        return state;
    }

    /**
     * Allocates a new bitmap on every call; hardware configs are refused because a bitmap created
     * this way must be mutable.
     */
    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        Checks.checkParameterNotNull(config, "config");
        if (!CoroutineUtils.isHardware(config)) {
            Bitmap createBitmap = Bitmap.createBitmap(width, height, config);
            Checks.checkValueNotNull(createBitmap, "createBitmap(width, height, config)");
            return createBitmap;
        }
        throw new IllegalArgumentException("Cannot create a mutable hardware bitmap.".toString());
    }

    /**
     * Returns the Bundle on success; otherwise it may log and then throws an IOException whose
     * cause is the task's exception.
     */
    @Override
    public Object then(Task task) {
        try {
            if (task.isSuccessful()) {
                return (Bundle) task.getResult();
            }
            // Level 3 is Log.DEBUG; the builder's extra 22 characters are the length of the fixed
            // prefix.
            if (Log.isLoggable("Rpc", 3)) {
                String valueOf = String.valueOf(task.getException());
                int length = valueOf.length();
                Log.d("Rpc", new StringBuilder(length + 22).append("Error making request: ").append(valueOf).toString());
            }
            throw new IOException("SERVICE_NOT_AVAILABLE", task.getException());
        } catch (Throwable thrown) {
            // rethrow lets the checked IOException leave then even though its signature declares
            // no exceptions.
            throw rethrow(thrown);
        }
    }

    /**
     * No bitmaps are kept, so a dirty bitmap is just a new one from getBitmap.
     */
    @Override
    public Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config) {
        Checks.checkParameterNotNull(config, "config");
        return getBitmap(width, height, config);
    }

    /**
     * Nothing is pooled; a returned bitmap is recycled at once and must not be used afterwards.
     */
    @Override
    public void putBitmap(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Both camcorder methods pass cameraId and quality straight to CamcorderProfile.
     */
    @Override
    public CamcorderProfile getProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public boolean hasProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public void log(String message) {
        int level = LogConfig.level;
    }

    /**
     * Registers six encoders, each for a type and for its Value type, so both kinds of object
     * encode the same way.
     */
    public void configure(EncoderRegistry registry) {
        telemetry.LogBatchEncoder batchEncoder = telemetry.LogBatchEncoder.INSTANCE;
        // The registry must be a JsonEncoderRegistry; any other EncoderRegistry fails here with a
        // ClassCastException.
        JsonEncoderRegistry jsonRegistry = (JsonEncoderRegistry) registry;
        jsonRegistry.registerEncoder(telemetry.LogBatch.class, batchEncoder);
        jsonRegistry.registerEncoder(telemetry.LogBatchValue.class, batchEncoder);
        telemetry.LogRequestEncoder requestEncoder = telemetry.LogRequestEncoder.INSTANCE;
        jsonRegistry.registerEncoder(telemetry.LogRequestInfo.class, requestEncoder);
        jsonRegistry.registerEncoder(telemetry.LogRequestInfoValue.class, requestEncoder);
        telemetry.ClientDetailsEncoder clientEncoder = telemetry.ClientDetailsEncoder.INSTANCE;
        jsonRegistry.registerEncoder(telemetry.ClientDetails.class, clientEncoder);
        jsonRegistry.registerEncoder(telemetry.ClientDetailsValue.class, clientEncoder);
        telemetry.DeviceDetailsEncoder deviceEncoder = telemetry.DeviceDetailsEncoder.INSTANCE;
        jsonRegistry.registerEncoder(telemetry.DeviceDetails.class, deviceEncoder);
        jsonRegistry.registerEncoder(telemetry.DeviceDetailsValue.class, deviceEncoder);
        telemetry.LogEntryEncoder entryEncoder = telemetry.LogEntryEncoder.INSTANCE;
        jsonRegistry.registerEncoder(telemetry.LogEntry.class, entryEncoder);
        jsonRegistry.registerEncoder(telemetry.LogEntryValue.class, entryEncoder);
        telemetry.ConnectionDetailsEncoder connectionEncoder = telemetry.ConnectionDetailsEncoder.INSTANCE;
        jsonRegistry.registerEncoder(telemetry.ConnectionDetails.class, connectionEncoder);
        jsonRegistry.registerEncoder(telemetry.ConnectionDetailsValue.class, connectionEncoder);
    }

    @Override
    public void setTag(String tag) {
        int level = LogConfig.level;
    }

    @Override
    public void shutdown() {
    }

    /**
     * Synchronized so the look-up, alias check and insert happen as one step against other calls
     * to this method.
     */
    public synchronized TlsCipher getCipherSuite(String javaName) {
        TlsCipher cipher;
        String alternateName;
        Checks.checkParameterNotNull(javaName, "javaName");
        LinkedHashMap registry = TlsCipher.registry;
        cipher = (TlsCipher) registry.get(javaName);
        if (cipher == null) {
            // Names differing only in a TLS_ or SSL_ prefix are treated as the same suite; the
            // other spelling is tried next.
            if (StringSearch.startsWith(javaName, "TLS_", false)) {
                String substring = javaName.substring(4);
                Checks.checkValueNotNull(substring, "(this as java.lang.String).substring(startIndex)");
                alternateName = "SSL_".concat(substring);
            } else if (StringSearch.startsWith(javaName, "SSL_", false)) {
                String substring = javaName.substring(4);
                Checks.checkValueNotNull(substring, "(this as java.lang.String).substring(startIndex)");
                alternateName = "TLS_".concat(substring);
            } else {
                alternateName = javaName;
            }
            cipher = (TlsCipher) registry.get(alternateName);
            if (cipher == null) {
                cipher = new TlsCipher(javaName);
            }
            // Whichever cipher was found or created is stored under the requested name. For
            // example, asking for SSL_X when only TLS_X is registered returns the TLS_X object and
            // then maps SSL_X to it too.
            registry.put(javaName, cipher);
        }
        return cipher;
    }

    /**
     * Returns every address InetAddress finds; an UnknownHostException from the lookup passes
     * through unchanged.
     */
    public List resolveHost(String hostname) {
        try {
            Checks.checkParameterNotNull(hostname, "hostname");
            try {
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                Checks.checkValueNotNull(allByName, "InetAddress.getAllByName(hostname)");
                return ArraysKt.toList(allByName);
            } catch (NullPointerException e) {
                // A NullPointerException from the lookup is reported as an UnknownHostException
                // carrying the original as its cause.
                Throwable unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * value is stored as the background's shadowSize; the padding passed to cardDelegate.D is then
     * recomputed from the background's current shadow size and corner radius.
     */
    public void setCardRadius(j3_2 cardDelegate, float value) {
        RoundedBackground background = (RoundedBackground) ((Drawable) cardDelegate.b);
        boolean useCompatPadding = ((CardView) cardDelegate.c).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView) cardDelegate.c).getPreventCornerOverlap();
        // The background changes only if the shadow size or either CardView flag differs; only
        // then are bounds updated and a redraw requested.
        if (value != background.shadowSize || background.compatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.shadowSize = value;
            background.compatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Without compat padding, zero is passed for all four sides.
        if (!((CardView) cardDelegate.c).getUseCompatPadding()) {
            cardDelegate.D(0, 0, 0, 0);
            return;
        }
        RoundedBackground current = (RoundedBackground) ((Drawable) cardDelegate.b);
        float shadowSize = current.shadowSize;
        float radius = current.cornerRadius;
        float horizontal;
        // Preventing corner overlap adds the part of the corner radius left after scaling by
        // CORNER_FACTOR; otherwise only the shadow counts horizontally.
        if (((CardView) cardDelegate.c).getPreventCornerOverlap()) {
            horizontal = (float) ((1.0d - ShadowMath.CORNER_FACTOR) * radius + shadowSize);
        } else {
            int mode = ShadowMath.MODE;
            horizontal = shadowSize;
        }
        // Rounded up so the padding never falls short of the shadow; a horizontal of 6.4 gives 7.
        int horizontalPadding = (int) Math.ceil(horizontal);
        // The same horizontal and vertical values are passed for the left and right and for the
        // top and bottom.
        int verticalPadding = (int) Math.ceil(ShadowMath.verticalPadding(shadowSize, radius, ((CardView) cardDelegate.c).getPreventCornerOverlap()));
        cardDelegate.D(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public UrlHelper(Object o) {
    }

    @Override
    public void log(String message, Throwable throwable) {
        int level = LogConfig.level;
        Log.e("MiPush-u", message, throwable);
    }

    public UrlHelper(androidx.fragment.app.FragmentActivity host, RelativeLayout layout, SharedPreferencesUtil preferences) {
    }

    /**
     * Only checks that target is non-null; neither argument is kept.
     */
    public UrlHelper(UUID uuid, ViewTarget target) {
        Checks.checkParameterNotNull(target, "target");
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so any Throwable, checked or not,
        // leaves through this cast; the RuntimeException return type lets callers write throw
        // rethrow(...), and no value is ever returned.
        throw (T) thrown;
    }
}
