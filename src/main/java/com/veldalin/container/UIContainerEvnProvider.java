/*
 * Lets a UI container that also subscribes to events supply its activity context and a Handler.
 */
package com.veldalin.container;

import android.content.Context;
import android.os.Handler;

import com.veldalin.event.interfaces.EventSubscriber;

public interface UIContainerEvnProvider extends EventSubscriber{
    
    public Context getContextActivity();
    
    public Handler getHandler();

}
