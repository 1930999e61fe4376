// Stand-in for androidx.core's InputContentInfoCompat implementation: the content, its description and link.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();
}
