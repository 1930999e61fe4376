// Stand-in for CameraX's ExifData.Builder: EXIF tags collected per IFD (a holds the primary IFD's map).
package v;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class k_2 {
    public final ArrayList a = new ArrayList();

    public k_2() {
        this.a.add(new HashMap<String, String>());
    }

    /** Sets tag to value in the first IFD of attributes. */
    public void c(ArrayList attributes, String tag, String value) {
        ((Map<String, String>) attributes.get(0)).put(tag, value);
    }
}
