/*
 * Unchecked exception for configuration errors, with or without a message.
 */
package com.veldalin.exceptions;

public class ConfigException extends RuntimeException {

    public ConfigException() {
    }

    public ConfigException(String s) {
        super(s);
    }

}
