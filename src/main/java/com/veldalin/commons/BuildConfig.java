package com.veldalin.commons;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veldalin.commons";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final Integer REQUEST_RETRY_INTERVAL = 5000;
  public static final String QQ_PKG_NAME = "com.tencent.mobileqq";
  public static final String SERVICE_BASE_URL_PRODUCT = "http://api.example/";
  public static final String SOCKET_HOST_PRODUCT = "order.example";
  public static final String WE_CHAT_PKG_NAME = "com.tencent.mm";
  public static final String IMAGE_SERVER_URL = "http://images.example/";
  public static final Integer SOCKET_PORT_PRODUCT = 8888;
  public static final String SERVICE_BASE_URL_DEBUG = "http://dev.example:8282/service-web/";
  public static final String SOCKET_HOST_DEBUG = "dev.example";
  public static final Integer SOCKET_PORT_DEBUG = 9999;
}
