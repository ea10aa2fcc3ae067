/*
 * Names used in push extras: ExtraParamName holds the keys read from the extra JSON and Actions
 * holds values of its action key. Receivers compare against name(), so each constant must match
 * the pushed spelling exactly.
 */
package com.veldalin.garage.jpush;

/**
 * 极光推送专用常量
 */

public class JpushConstants {

    /**
     * 极光推送中 extra 的字段名
     */
    public enum ExtraParamName {
        action,
        url,
        orderSn,
        alert,
        serviceMode,
        status
        ;
    }


    /**
     * 动作 action 常量
     */
    public enum Actions {
        url,
        orderDetail,
        secondResult
    }


}
