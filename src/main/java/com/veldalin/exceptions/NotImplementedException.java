/*
 * Unchecked exception for a method that must be overridden; the no-argument form supplies a
 * default message.
 */
package com.veldalin.exceptions;

public class NotImplementedException extends RuntimeException{

    public NotImplementedException() {
        this("abstract method is not implemented.or this method is supposed to be overriden!");
    }

    public NotImplementedException(String msg) {
        super(msg);
    }
}
