// Stand-in for CameraX's ExifData, reduced to its Builder.
package androidx.camera.core.impl.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ExifData {
    private ExifData() {
    }

    /** Stand-in for CameraX's ExifData.Builder: EXIF tags collected per IFD (a holds the primary IFD's map). */
    public static final class Builder {
        public final ArrayList mAttributes = new ArrayList();

        public Builder() {
            this.mAttributes.add(new HashMap<String, String>());
        }

        /** Sets tag to value in the first IFD of attributes. */
        public void c(ArrayList attributes, String tag, String value) {
            ((Map<String, String>) attributes.get(0)).put(tag, value);
        }
    }
}
