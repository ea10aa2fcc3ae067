/*
 * Holds one immutable error entry: the offending field name, a message, and a status code.
 */
package com.veldalin.basedatas;

import java.io.Serializable;

/**
 * 错误信息表
 *
 */
public class ResponseError implements Serializable {
  public final String field;//错误的字段名

  public final String errorMessage;

  public final Integer exceptionCode;

  public ResponseError(String field, String errorMessage, Integer exceptionCode) {
    this.field = field;
    this.errorMessage = errorMessage;
    this.exceptionCode = exceptionCode;
  }

  public ResponseError(String field, String errorMessage) {
    // Fills the missing code with SYSTEM_UNKNOW_EXCEPTION's code, -1, autoboxed to Integer.
    this(field, errorMessage, StatusCodeConstant.SYSTEM_UNKNOW_EXCEPTION.getCode());
  }
}
