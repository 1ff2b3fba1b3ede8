/*
 * Takes a JSON message from web page JavaScript, copies data.token into the shared
 * gameDataCentral.userToken and into preferences under "token", and calls the listener only for a
 * non-empty token. On bad JSON, only the stored preference is reset to an empty string; the
 * in-memory token keeps its earlier value.
 */
package com.talrotia.gameclubandroid.tool;

import android.content.SharedPreferences;
import android.webkit.JavascriptInterface;

import com.talrotia.gameclubandroid.data.gameDataCentral;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewJsToken {
    SharedPreferences preferences;
    private IWebviewJsToken mListener;

    public WebviewJsToken(SharedPreferences _preferences, IWebviewJsToken mListener) {
        preferences = _preferences;
        this.mListener = mListener;
    }

    @JavascriptInterface
    public void postMessage(String json) {// 供网页 JS 调用，传入含 data.token 的 JSON，解析失败时清空已存的 token
        try {
            gameDataCentral.userToken = new JSONObject(json).getJSONObject("data").getString("token");

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("token", gameDataCentral.userToken);
            // commit writes synchronously, so the token is saved before the listener runs.
            editor.commit();

            // An empty token is still saved but does not trigger the callback.
            if (!gameDataCentral.userToken.isEmpty()) {
                mListener.getToken();
            }
        } catch (JSONException e) {
            e.printStackTrace();

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("token", "");
            editor.commit();
        }
    }

    public interface IWebviewJsToken {
        void getToken();
    }
}
