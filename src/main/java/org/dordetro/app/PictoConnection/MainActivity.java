/*
 * Boots a Cordova web app: the base class prepares the web view, then the launch page loads.
 */
package org.dordetro.app.PictoConnection;

import android.os.Bundle;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        loadUrl(launchUrl);
    }
}
