/*
 * Cordova plugin that lets the web layer pick content through the system chooser: execute keeps
 * the caller's callback and starts an ACTION_GET_CONTENT intent filtered by the MIME type passed
 * in the single argument object. onActivityResult later answers that same stored callback with the
 * chosen URI string or an error.
 */
package org.lanvono.app.PictoConnection.filebrowser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileBrowser extends CordovaPlugin {

	public static final String ACTION_ADD_FILESYSTEM_ENTRY = "getAndroidFileSystem";

	PluginResult result;
	CallbackContext callbackContext;

	public static final int CODE_FILESYSTEM_ENTRY = 1;

	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		// A call with any argument count other than one falls through and returns false without
		// reporting an error.
		if (args.length() == 1) {
			try {

				if (ACTION_ADD_FILESYSTEM_ENTRY.equals(action)) {

					JSONObject arg_object = args.getJSONObject(0);
					Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.setType(arg_object.getString("type"));
					this.callbackContext = callbackContext;
					// Sends the chooser's result back to this plugin's onActivityResult rather
					// than to the activity.
					cordova.setActivityResultCallback(this);
					cordova.getActivity().startActivityForResult(intent,
							CODE_FILESYSTEM_ENTRY);
					result = new PluginResult(PluginResult.Status.OK);
					result.setKeepCallback(true);
					return true;

				} else {

					callbackContext.error("Invalid action");
					return false;
				}

			} catch (Exception e) {
				System.err.println("Exception: " + e.getMessage());
				callbackContext.error(e.getMessage());
			}
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Uri uri;
		switch (requestCode) {
		case CODE_FILESYSTEM_ENTRY:
			if (resultCode == Activity.RESULT_OK) {
				uri = data.getData();
				String FilePath = uri.getPath();
				if (this.callbackContext != null) {
					System.out.println(data);
					System.out.println(FilePath);
					// Success returns the full content URI as a string, not the path printed
					// above.
					this.callbackContext.success(data.getData().toString());
				}
			} else {
				this.callbackContext.error("Cancelled");
			}
			break;

		default:
			this.callbackContext.error("Invalid Result");
			break;
		}
	}
}
