/*
 * Under Robolectric, checks that the bridge stores a posted token in preferences and in the shared
 * static field, and runs its callback only for a non-empty token.
 */
package com.talrotia.gameclubandroid.tool;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.talrotia.gameclubandroid.data.gameDataCentral;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebviewJsTokenTest {
    /**
     * Counts callback runs, because the lambda increments it.
     */
    int calls;

    @Test
    public void savesNotifiesAndClearsToken() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("p", 0);
        WebviewJsToken bridge = new WebviewJsToken(prefs, () -> calls++);

        bridge.postMessage("{\"data\":{\"token\":\"abc\"}}");
        assertEquals("abc", prefs.getString("token", null));
        assertEquals("abc", gameDataCentral.userToken);
        assertEquals(1, calls);

        // A message with no token field leaves an empty string stored.
        bridge.postMessage("{\"data\":{}}");
        assertEquals("", prefs.getString("token", null));

        bridge.postMessage("{\"data\":{\"token\":\"\"}}");
        assertEquals("", gameDataCentral.userToken);
        // The count is still one, so neither the missing-token message nor the empty-token message
        // ran the callback.
        assertEquals(1, calls);
    }
}
