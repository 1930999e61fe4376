package data;

import android.content.Context;

import com.dalronex.usmartgo.util.UserDataUtil.UserData;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads the page's saved user data, one JSON file per hash key under the app's files directory.
 */
public final class UserDataUtil {
    public final Context context;
    public final Gson gson;

    public UserDataUtil(Context context, Gson gson) {
        this.context = context;
        this.gson = gson;
    }

    /** The data saved under hashKey, or null when none is saved. */
    public UserData load(String hashKey) throws IOException {
        // hashKey names the file directly: key "abc" reads files/user_data/abc.json.
        File file = new File(new File(context.getFilesDir(), "user_data"), hashKey + ".json");
        if (!file.exists()) {
            return null;
        }
        // Read as UTF-8 whatever the platform charset is. The reader is closed even when parsing
        // throws.
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, UserData.class);
        }
    }
}
