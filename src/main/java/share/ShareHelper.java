package share;

/**
 * Texts of the image share sheet.
 */
public final class ShareHelper {
    /** Title of the share chooser. */
    public static final String title = "share password";

    /**
     * No instances; the class holds constants only.
     */
    private ShareHelper() {
    }
}
