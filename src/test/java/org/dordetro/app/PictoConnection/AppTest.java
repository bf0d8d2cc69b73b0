/*
 * Robolectric tests that start MainActivity and check three things: the start page URL, that the
 * Parse installation gets an object id, and that the FileBrowser plugin's getAndroidFileSystem
 * action opens a GET_CONTENT picker and reports picks, cancels and errors. Results come back
 * through a callback that records them. JUnit builds a fresh instance per test, so each test gets
 * its own activity and an empty results list.
 */
package org.dordetro.app.PictoConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.parse.ParseInstallation;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
    List<String> sent = new ArrayList<>();
    /**
     * Records each result as its status code and message; in Cordova's PluginResult, code 1 is OK
     * and code 9 is ERROR.
     */
    CallbackContext callback = new CallbackContext("1", appView) {
        @Override
        public void sendPluginResult(PluginResult result) {
            sent.add(result.getStatus() + " " + result.getStrMessage());
        }
    };

    void pick(String action, String args) throws Exception {
        appView.getPluginManager().getPlugin("FileBrowser").execute(action, new JSONArray(args), callback);
    }

    @Test
    public void launchLoadsTheStartPageFromAssets() throws Exception {
        assertEquals("file:///android_asset/www/index.html", appView.getUrl());
        // Opening the asset throws if the bundled page is missing, so the URL check alone is not
        // enough.
        activity.getAssets().open("www/index.html").close();
    }

    @Test
    public void startSavesTheInstallationOnTheServer() throws Exception {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        // Polls up to 100 times at 100 ms, about ten seconds, for the background save to assign an
        // object id.
        for (int i = 0; i < 100 && installation.getObjectId() == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(installation.getObjectId());
    }

    @Test
    public void pickedFileComesBackToThePage() throws Exception {
        pick("getAndroidFileSystem", "[{\"type\":\"image/*\"}]");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://a/7")));
        pick("getAndroidFileSystem", "[{\"type\":\"image/*\"}]");
        // The cancel is answered against a second pick, reusing the first picker intent.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("1 content://a/7", "9 Cancelled"), sent);
    }

    @Test
    public void pickErrorsGoBackToThePage() throws Exception {
        pick("other", "[{}]");
        pick("getAndroidFileSystem", "[{}]");
        // The empty options object has no type key, so org.json's lookup fails with the message
        // shown.
        assertEquals(List.of("9 Invalid action", "9 No value for type"), sent);
    }
}
