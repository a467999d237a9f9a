/*
 * Continues the chain of ImageUtils.compressRecursive. A success appends the string to the shared
 * results list and requests the next index, and a failure ends the chain through callback.
 */
package com.pelnora.util;

import java.util.List;

final class ListLoadCallback implements ResultCallback {
    final List results;
    final List paths;
    final int index;
    final ResultCallback callback;
    ListLoadCallback(List results, List paths, int index, ResultCallback callback) {
        this.results = results;
        this.paths = paths;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        callback.onFailure();
    }

    @Override
    public void onSuccess(String path) {
        results.add(path);
        ImageUtils.compressRecursive(paths, index + 1, results, callback);
    }
}
