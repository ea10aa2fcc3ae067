package com.veldalin.business.data.forms.base;

/**
 * 参数类
 */
public interface Form {

}
