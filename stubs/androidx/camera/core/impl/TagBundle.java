// Stand-in for CameraX's TagBundle: the tags attached to a capture request; b is the empty bundle.
package androidx.camera.core.impl;

public class TagBundle {
    public static final TagBundle EMPTY_TAGBUNDLE = new TagBundle();
}
