/*
 * Wraps a ServerNewOrder with a type string and an optional message text. The constructors fill
 * none, two or all three fields, and setters can change any of them afterwards.
 */
package com.veldalin.garage.bean;

public class NoticeOrder {
    private String type;
    private ServerNewOrder newOrder;
    private String message;


    public NoticeOrder(){
    }

    /**
     * Leaves message null; the three-argument form is the one that carries text.
     */
    public NoticeOrder(String type,ServerNewOrder newOrder){
        this.type=type;
        this.newOrder=newOrder;
    }
    public NoticeOrder(String type,String message,ServerNewOrder newOrder){
        this.type=type;
        this.message=message;
        this.newOrder=newOrder;
    }
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ServerNewOrder getNewOrder() {
        return newOrder;
    }

    public void setNewOrder(ServerNewOrder newOrder) {
        this.newOrder = newOrder;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
