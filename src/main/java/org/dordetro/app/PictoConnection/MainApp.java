/*
 * Sets up the Parse SDK when the app process starts, then saves this device's installation record
 * in the background.
 */
package org.dordetro.app.PictoConnection;

import android.app.Application;

import com.parse.Parse;
import com.parse.ParseInstallation;

public class MainApp extends Application {
	@Override
	public void onCreate() {
		super.onCreate();

		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID",
				"YOUR_PARSE_CLIENT_KEY");
				
		ParseInstallation.getCurrentInstallation().saveInBackground();
	}
}
