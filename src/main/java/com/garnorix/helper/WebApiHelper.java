/*
 * Sends authenticated GET and POST requests to the backend, using a new async HTTP client for each
 * call, and routes the outcome back to the calling screen. Both methods append the path to
 * AppConstant.BASE_URL, attach a bearer token read from SecurePreferences and a JSON Accept
 * header, and can show the shared progress dialog while the call runs. On success the body goes to
 * the CallBack as a string. On failure any body is posted on the default EventBus as a
 * ResponseFailEvent and the error message may be toasted. On HTTP 401 the login flag is cleared
 * and the app restarts at SplashActivity.
 */
package com.garnorix.helper;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.garnorix.activity.SplashActivity;
import com.garnorix.event.ResponseFailEvent;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

public class WebApiHelper {

    /**
     * The callback is invoked only from onSuccess, with no null check, so callBack must not be
     * null.
     */
    public static void callPostApi(final Activity activity, String url, RequestParams params, final boolean isLoading, final CallBack callBack) {

        // Only spaces are escaped, so "my file" becomes "my%20file"; any other reserved character
        // must already be encoded by the caller.
        String path = url.replace(" ", "%20");

        AsyncHttpClient client = new AsyncHttpClient();
        // The token is read again on every call, so a token saved after login applies to the next
        // request without rebuilding anything.
        client.addHeader("Authorization", "Bearer " + SecurePreferences.getStringPreference(activity, AppConstant.API_TOKEN));
        client.addHeader("Accept", "application/json");
        // 60 * 1000 milliseconds gives each request a sixty-second timeout.
        client.setTimeout(60 * 1000);
        client.post(AppConstant.BASE_URL + path, params, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                if (isLoading) {
                    // Both onSuccess and onFailure call hideProgressDialog under the same
                    // isLoading flag, so a dialog shown here is closed whichever way the call
                    // ends.
                    AppConstant.showProgressDialog(activity);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (isLoading) {
                    AppConstant.hideProgressDialog();
                }
                // new String(byte[]) decodes the body with the platform default charset.
                callBack.onResponse(new String(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (isLoading) {
                    AppConstant.hideProgressDialog();
                }
                // The CallBack is never called on failure; a screen that needs the error body has
                // to subscribe to ResponseFailEvent instead.
                try {
                    if (responseBody != null) {
                        EventBus.getDefault().post(new ResponseFailEvent(new String(responseBody)));
                    }
                    // Errors whose message is "Unauthorized" or missing get no toast. The 401
                    // branch below handles them.
                    if (error.getMessage() != null && !error.getMessage().equalsIgnoreCase("Unauthorized")) {
                        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Session expired: log out and restart from the splash screen
                    if (statusCode == 401) {
                        // IS_LOGIN is cleared before the restart, so any later read of that flag
                        // sees the user as logged out.
                        SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, false);
                        activity.finish();
                        activity.startActivity(new Intent(activity, SplashActivity.class));
                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the failure is only printed, so it does
                    // not reach the HTTP library or the caller.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Works like callPostApi but sends a GET with no body, so any query parameters must already be
     * in url.
     */
    public static void callGetApi(final Activity activity, String url, final boolean isLoading, final CallBack callBack) {
        String path = url.replace(" ", "%20");

        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader("Authorization", "Bearer " + SecurePreferences.getStringPreference(activity, AppConstant.API_TOKEN));
        client.addHeader("Accept", "application/json");
        client.setTimeout(60 * 1000);
        client.get(AppConstant.BASE_URL + path, new AsyncHttpResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
                if (isLoading) {
                    AppConstant.showProgressDialog(activity);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (isLoading) {
                    AppConstant.hideProgressDialog();
                }
                callBack.onResponse(new String(responseBody));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (isLoading) {
                    AppConstant.hideProgressDialog();
                }
                try {
                    if (responseBody != null) {
                        EventBus.getDefault().post(new ResponseFailEvent(new String(responseBody)));
                    }
                    // Messages equal to "Unauthorized", in any letter case, are not toasted; a 401
                    // is handled by the branch below.
                    if (error.getMessage() != null && !error.getMessage().equalsIgnoreCase("Unauthorized")) {
                        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // Session expired: log out and restart from the splash screen
                    if (statusCode == 401) {
                        SecurePreferences.savePreferences(activity, AppConstant.IS_LOGIN, false);
                        activity.finish();
                        activity.startActivity(new Intent(activity, SplashActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
