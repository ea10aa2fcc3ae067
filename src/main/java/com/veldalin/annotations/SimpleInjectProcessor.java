/*
 * Defines one class with an instance method, process, that takes no arguments.
 */
package com.veldalin.annotations;

public class SimpleInjectProcessor {

    public void process() {
    }
}
