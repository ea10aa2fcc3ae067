package com.veldalin.commons.callback;

/**
 * Something to run once a task is done.
 */
public interface Callback {

    void call();
}
