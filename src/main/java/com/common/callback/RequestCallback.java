package com.common.callback;

/**
 * A ResultCallback that must handle failures too.
 */
public interface RequestCallback<T> extends ResultCallback<T> {

    @Override
    void onFail(Throwable e);
}
