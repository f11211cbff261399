/*
 * Single-method callback that is handed a Result.
 */
package app.callbacks;

import app.results.Result;

public interface ResultCallback {

    void onResult(Result result);
}
