package app.main.callbacks;

import android.util.Base64;
import android.util.Size;

import bridge.JsBridge;
import app.state.Checks;
import app.state.TipDisplay;
import com.dalronex.kiwiotbaselib.jsbridge.BridgeWebView;
import com.dalronex.kiwiotbaselib.jsbridge.vo.VideoFrameResponse;
import com.dalronex.usmartgo.ui.main.MainFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.io.Serializable;

/**
 * Three-argument callback; 3 is the arity given to Lambda. Kind 0 sends a JPEG frame to the
 * web page. Other kinds only validate a target size.
 */
public final class VideoFrameHandler extends Lambda implements Function3 {
    public final int kind;
    public final MainFragment fragment;

    public VideoFrameHandler(MainFragment fragment, int kindKinda) {
        super(3);
        this.kind = kindKinda;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        return sendVideoFrame((Serializable) first, (Integer) second, third);
    }

    public final Unit sendVideoFrame(Serializable serializable, Integer num, Object value) {
        Unit unitResult = Unit.INSTANCE;
        int i = this.kind;
        MainFragment fragment = this.fragment;
        switch (i) {
            case 0:
                byte[] jpeg = (byte[]) serializable;
                // Arguments are (jpeg, pts, utc) from FrameAnalyzer. Unboxing a null pts throws
                // NullPointerException before the jpeg check.
                int pts = (num).intValue();
                int utc = ((Number) value).intValue();

                Checks.checkNotNull(jpeg, "jpeg");
                TipDisplay bridge = fragment.getMkWebFunction();
                // Encoded with flag 2, then sent as the receiveVideo event together with pts and
                // utc.
                String encoded = Base64.encodeToString(jpeg, 2);
                Checks.checkNotNullExpressionValue(encoded, "encodeToString(\n        \u2026                        )");
                VideoFrameResponse receiveVideo = new VideoFrameResponse(encoded, pts, utc);
                ((BridgeWebView) (JsBridge) bridge.jsBridge).send("receiveVideo", receiveVideo);
                return unitResult;

            default:
                // Arguments here are (Number, Integer, Size). Only the null check on the size has
                // an effect, and nothing is sent.
                int callId = ((Number) serializable).intValue();
                int callStamp = (num).intValue();
                Size bldPreview = (Size) value;

                Checks.checkNotNull(bldPreview, "targetSize");
                String toString = fragment.tag;
                bldPreview.toString();

                return unitResult;
        }
    }
}
