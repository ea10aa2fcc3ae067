/*
 * An IOException subtype built from a message alone, so any code catching IOException also catches
 * it.
 */
package com.veldalin.katule.socket.naga.exception;

import java.io.IOException;

public class ProtocolViolationException extends IOException
{
	private static final long serialVersionUID = 6869467292395980590L;

    public ProtocolViolationException(String message)
    {
        super(message);
    }
}
