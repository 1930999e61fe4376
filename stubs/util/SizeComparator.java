// Stand-in for CameraX's CompareSizesByArea: orders sizes by pixel count, largest first when reversed.
package util;

import android.util.Size;

import java.util.Comparator;

public final class SizeComparator implements Comparator<Size> {
    public final boolean reverse;

    public SizeComparator(boolean reverse) {
        this.reverse = reverse;
    }

    @Override
    public int compare(Size a, Size b) {
        int result = Long.signum((long) a.getWidth() * a.getHeight() - (long) b.getWidth() * b.getHeight());
        return this.reverse ? -result : result;
    }
}
