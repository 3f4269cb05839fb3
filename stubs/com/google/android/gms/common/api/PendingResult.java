// Stand-in for Google Play services (com.google.android.gms), which is not available here.
package com.google.android.gms.common.api;

/**
 * A result that is already known when the call returns; setResultCallback hands it over at once.
 */
public class PendingResult<R extends Result> {

    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<? super R> callback) {
        callback.onResult(result);
    }
}
