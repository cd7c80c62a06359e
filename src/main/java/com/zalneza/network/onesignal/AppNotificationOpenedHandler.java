/*
 * Handles a tapped push notification by reading type, message, link and title from the payload's
 * additional data, letting a nested "data" JSON string replace them, then choosing an activity to
 * start from the stored context: a store page for update types, the link itself for ads types that
 * have one, and otherwise the splash screen with the fields as extras.
 */
package com.zalneza.network.onesignal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalneza.apps.activity.SplashScreenActivity;
import com.zalneza.lib.controller.Util;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class AppNotificationOpenedHandler   implements OneSignal.NotificationOpenedHandler {
	Context ctx;
    public AppNotificationOpenedHandler(Context ctx) {
        this.ctx = ctx;
    }

    @Override 
    
    public void notificationOpened(OSNotificationOpenResult result) { 
        OSNotificationAction.ActionType actionType = result.action.type; 
        JSONObject data = result.notification.payload.additionalData; 
        // A null payload becomes an empty object so the optString calls fall back to their
        // defaults; type defaults to "" so the contains checks below cannot fail on null.
        if (data == null) data = new JSONObject();
        String type = data.optString("type", ""); 
        String message = data.optString("message", null);  
        String url = data.optString("link", null); 
        String titleNews = data.optString("title", null);
        JsonParser parser =new JsonParser();  
    	 Intent intent=null;
        	try {
				// values nested in the "data" JSON string override the top-level ones
				JsonObject	json= parser.parse(data.getString("data")).getAsJsonObject();
    		 if(json!=null) {
    			type=json.get("type").getAsString();
    			url=json.get("link").getAsString();
    			message = json.get("message").getAsString();
    			titleNews=json.get("title").getAsString();
    		     }
  			} catch (Exception e) {
  				e.printStackTrace();
  			} 
        	// Matching is by substring and update is tested first, so a type containing both words
        	// opens the store.
        	if(type.contains("update")) {
              intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "bradatra.zalneza.android"));
        	}else if (type.contains("ads") && Util.isNotNull(url)) {
        		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			} else {
        	      intent = new Intent(ctx, SplashScreenActivity.class);
				  intent.putExtra("from", "notification");
				  intent.putExtra("type", type);
				  intent.putExtra("message", message);
				  intent.putExtra("link", url);
				  intent.putExtra("title", titleNews);
				  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        	}
        	
		// ctx is not an activity, so every intent needs a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);

        // Logging happens only after the activity has been started.
        if (actionType == OSNotificationAction.ActionType.ActionTaken) 
            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
    } 
}
