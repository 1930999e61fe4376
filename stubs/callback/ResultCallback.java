// Stand-in for ProfileInstaller's DiagnosticsCallback (renamed methods): install results and
// the compressed-profile diagnostic.
package callback;

public interface ResultCallback {
    void onResultReceived(int code, Object data);

    void onProfileCompressed();
}
