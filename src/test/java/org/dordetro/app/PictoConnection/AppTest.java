package org.dordetro.app.PictoConnection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.parse.ParseInstallation;

import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");

    @Test
    public void launchLoadsTheStartPageFromAssets() throws Exception {
        assertEquals("file:///android_asset/www/index.html", appView.getUrl());
        activity.getAssets().open("www/index.html").close();
    }

    @Test
    public void startSavesTheInstallationOnTheServer() throws Exception {
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        for (int i = 0; i < 100 && installation.getObjectId() == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(installation.getObjectId());
    }
}
