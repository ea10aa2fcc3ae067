/*
 * Base for message bodies that pairs a command with an untyped data value. Subclasses supply the
 * terminal type and version, and the setters return this for chaining.
 */
package com.veldalin.katule.socket.core;

@SuppressWarnings("FieldCanBeLocal")
public abstract class DataBody {

    public abstract TerminalType getTerminalType();

    public abstract byte getVersion();


    /**
     * transient leaves the command out of Java serialization.
     */
    private transient Command cmd;      //指令

    private Object data;

    public Command getCmd() {
        return cmd;
    }

    public DataBody setCmd(Command cmd) {
        this.cmd = cmd;
        return this;
    }

    public Object getData() {
        return data;
    }

    public DataBody setData(Object data) {
        this.data = data;
        return this;
    }
}
