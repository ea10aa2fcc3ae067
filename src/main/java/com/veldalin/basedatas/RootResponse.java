/*
 * Adds a per-field ResponseError list to Root's payload, reachable directly as a public field or
 * through its getter and setter.
 */
package com.veldalin.basedatas;

import java.util.List;

/**
 * 请求返回的基类
 *
 */
public class RootResponse<T> extends Root<T> {
    public List<ResponseError> formErrors;

    public List<ResponseError> getFormErrors() {
        return formErrors;
    }

    public void setFormErrors(List<ResponseError> formErrors) {
        this.formErrors = formErrors;
    }
}
