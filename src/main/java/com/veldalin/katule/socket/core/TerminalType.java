/*
 * Kinds of endpoint a message can report. ClientDataRaw always reports ANDROID.
 */
package com.veldalin.katule.socket.core;

public enum TerminalType {

    SERVER, WEB, ANDROID, IOS,
}
