// Stand-in for Google App Indexing's AppIndexApi: start and end of a viewed action.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public interface AppIndexApi {
    /**
     * Returns void here; the library returns PendingResult<Status>.
     */
    void start(GoogleApiClient client, Action action);

    void end(GoogleApiClient client, Action action);
}
