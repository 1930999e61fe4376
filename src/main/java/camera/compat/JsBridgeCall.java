/*
 * Carries one call between app code and a web page's JavaScript bridge. The JSONObject constructor
 * keeps the bridge, the action name, its args and a response object holding the action and
 * callback names; respond fills in status, value and message, and runCallback sends that object
 * back as script. Both methods cast the fields to those bridge types, so they need an object built
 * that way; the other constructor stores a session callback and a future instead.
 */
package camera.compat;

import resolve.FutureResolver;

import callback.SessionCallback;

import org.json.JSONException;
import org.json.JSONObject;

import quirk.AsyncQuirk;

import web.JsBridge;

import app.libinfo.ComponentDelegate;
import concurrent.FutureAdapter;
import app.support.AppUtils;
import futures.LogConfig;

public final class JsBridgeCall
{

    public final Object actionName;
    public Object args;
    public boolean callbackInvoked;
    public final Object lock;
    public final Object jsonResult;
    public boolean isAsync;

    /**
     * A missing "args" becomes an empty object; a JSONException while filling the response is
     * swallowed, leaving whatever keys were already put.
     */
    public JsBridgeCall(JsBridge jsBridge, JSONObject params)
    {
        callbackInvoked = false;
        lock = jsBridge;
        actionName = params.optString("action");
        jsonResult = new JSONObject();
        JSONObject obj;
        try
        {
            obj = params.optJSONObject("args");

            if (obj != null)
                args = obj;
            else
                args = new JSONObject();

            ((JSONObject)jsonResult).put("status", "");
            ((JSONObject)jsonResult).put("message", "");
            ((JSONObject)jsonResult).put("action", actionName);
            ((JSONObject)jsonResult).put("callback", params.optString("callback"));
        } catch (JSONException e) { }
    }

    /**
     * With AsyncQuirk present the result is a future from FutureAdapter; otherwise it is an
     * immediate null result.
     */
    public JsBridgeCall(ComponentDelegate componentDelegate)
    {
        lock = new Object();
        actionName = new SessionCallback(this);
        isAsync = componentDelegate.hasFeature(AsyncQuirk.class);
        if (isAsync) {
            jsonResult = FutureAdapter.getFuture(new FutureResolver(5, this));
        } else {
            jsonResult = LogConfig.immediate(null);
        }

    }

    public final void runCallback(boolean isAsync) {

        JsBridge bridge = (JsBridge)this.lock;
        String str = "var json=" + ((JSONObject)this.jsonResult).toString() + ";var postMsg={type:'AppJsBridgeRequest',action:'Call',data:json};";
        String funcName = "AppJsBridgeRequest.Call(json);";
        // The script runs before the checks below, so a misuse is logged but the response is still
        // sent.
        bridge.runScript(str, funcName);
        String msg;
        if (!isAsync && !this.isAsync) {
            msg = (String)this.actionName + "不是异步方法，但调用了回调";
            AppUtils.logError("RecordAppJsBridge", msg);
        }

        // A second call logs a duplicate-callback error; callbackInvoked stays true from then on.
        if (this.callbackInvoked) {
            msg = (String)this.actionName + "重复回调";
            AppUtils.logError("RecordAppJsBridge", msg);
        }

        this.callbackInvoked = true;
    }

    public final void respond(Object value, String msg) {

        Object resultJson = this.jsonResult;
        JSONObject result;
        // A non-null message leaves status as the empty string set by the constructor; no message
        // marks the call as success.
        if (msg != null) {
            result = (JSONObject)resultJson;

            try {
                result.put("value", value);
            } catch (JSONException e) {
            }

            result = (JSONObject)resultJson;
            try {
                result.put("message", msg);
            } catch (JSONException e) {
            }
        } else {
            result = (JSONObject)resultJson;

            try {
                result.put("status", "success");
            } catch (JSONException e) {
            }

            result = (JSONObject)resultJson;

            try {
                result.put("value", value);
            } catch (JSONException e) {
            }
        }

        this.runCallback(false);
    }


}
