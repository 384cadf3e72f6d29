/*
 * Volley error handler that logs only when the failure is a missing connection or a timeout; other
 * error types pass silently and nothing is retried.
 */
package com.midevex.locketphotoframes.ActivityandFragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class InternetErrorListener implements Response.ErrorListener {
    InternetErrorListener() {
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if ((error instanceof com.android.volley.NoConnectionError) || (error instanceof com.android.volley.TimeoutError)) {
            Log.e(" Internet problem ", " Loading....................");
        }
    }
}
