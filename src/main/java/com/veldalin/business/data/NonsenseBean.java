package com.veldalin.business.data;

/**
 * Placeholder bean with two private fields and no accessors, used as the list element type in
 * TestService.
 */
public class NonsenseBean {

    private Integer intField;

    private String stringFIeld;

    public NonsenseBean(){}

}
