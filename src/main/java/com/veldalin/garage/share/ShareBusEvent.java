package com.veldalin.garage.share;

/**
 * A share result posted to SocialShareProxy.SOCIAL_EVENT_REGIS_KEY. type: 0 success, 1 cancel,
 * 2 failure (with the exception); platform is the scene type.
 */
public class ShareBusEvent {

    private int type;
    private int platform;
    private int id;
    // transient: ShareActivity logs the event as JSON, which cannot read a Throwable's fields.
    private transient Exception exception;

    public ShareBusEvent(int type, int platform) {
        this.type = type;
        this.platform = platform;
    }

    public ShareBusEvent(int type, int platform, int id) {
        this(type, platform);
        this.id = id;
    }

    public ShareBusEvent(int type, int platform, Exception exception) {
        this(type, platform);
        this.exception = exception;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public Exception getException() {
        return exception;
    }
}
