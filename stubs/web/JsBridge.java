// Stand-in for the web bridge that the bridge-call reply (camera/compat/JsBridgeCall) is sent through.
package web;

public interface JsBridge {
    /** Runs script, then the call expression call, in the page. */
    void runScript(String script, String call);
}
