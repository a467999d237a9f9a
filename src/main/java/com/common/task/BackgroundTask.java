package com.common.task;

/**
 * An AsyncTask whose work may be written as run() or as run(Object); the latter gets null.
 */
public abstract class BackgroundTask extends AsyncTask<Object> {

    @Override
    public Object run() {
        return run(null);
    }

    public Object run(Object data) {
        return null;
    }
}
