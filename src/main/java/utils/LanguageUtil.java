package utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The language the page chose (a tag such as "zh-CN", stored under "app_language") and how it is
 * applied to a context when an activity starts.
 */
public final class LanguageUtil {
    public static final String KEY_APP_LANGUAGE = "app_language";
    /** The preferences file the singleton preferences binding opens. */
    public static final String PREFERENCES_NAME = "USmartGo";

    public SharedPreferencesUtil sharedPreferencesUtil;

    /**
     * Returns base with the stored language applied, or base itself when none is stored.
     */
    public static Context applyStoredLanguage(Context base) {
        // Static and built from base's own preferences, so it needs no injected instance.
        SharedPreferencesUtil preferences = new SharedPreferencesUtil(
                base.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE));
        // The String default makes this a string read. When nothing is stored, base is returned
        // unchanged.
        String tag = preferences.get("", KEY_APP_LANGUAGE);
        if (TextUtils.isEmpty(tag)) {
            return base;
        }
        // Same split as the page's setLanguage: "zh-CN" gives language zh, country CN.
        String[] split = tag.split("-");
        // Only the first two parts are used: "zh-Hant-TW" gives language zh and country Hant.
        Locale locale = new Locale(split[0], split.length > 1 ? split[1] : "");
        // Copied, so base's own configuration is left unchanged.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
