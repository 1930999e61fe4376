package lambda;

import android.util.Size;

import com.dalronex.usmartgo.widget.CameraView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.resolutionselector.ResolutionFilter;

/**
 * Lambdas merged into one class, told apart by kind. Kind 6 is ImageAnalysis's wrapper that passes
 * each frame to the subscribed analyzer (target). Kind 22 is CameraView's resolution filter
 * (target is the view): the offered sizes, closest to the view's configured size first.
 */
public final class IndexedLambda implements ImageAnalysis.Analyzer, ResolutionFilter {
    public final int kind;
    public final Object target;

    public IndexedLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void analyze(ImageProxy image) {
        ((ImageAnalysis.Analyzer) this.target).analyze(image);
    }

    @Override
    public List filter(List supportedSizes, int rotationDegrees) {
        CameraView view = (CameraView) this.target;
        int width = view.previewWidth;
        int height = view.previewHeight;
        // Copied so the offered list stays untouched. The stable sort keeps equally close sizes in
        // their offered order.
        List<Size> sizes = new ArrayList<>((List<Size>) supportedSizes);
        // Distance is the sum of the width and height differences. For a 1280x720 target, 1280x960
        // scores 240 and 1920x1080 scores 1000.
        sizes.sort(Comparator.comparingInt(s -> Math.abs(s.getWidth() - width) + Math.abs(s.getHeight() - height)));
        return sizes;
    }
}
