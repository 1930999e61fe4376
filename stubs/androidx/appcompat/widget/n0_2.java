// Stand-in for AppCompat's font-load callback under its renamed form: a ResourcesCompat.FontCallback.
package androidx.appcompat.widget;

import androidx.core.content.res.ResourcesCompat;

public abstract class n0_2 extends ResourcesCompat.FontCallback {
}
