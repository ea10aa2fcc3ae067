package com.veldalin.garage;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.veldalin.garage";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "defaultChannel";
  public static final int VERSION_CODE = 10000;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from build type: release
  /**
   * 微信的app_id
   */
  public static final String WECHAT_APP_ID = "WECHAT_APP_ID_PLACEHOLDER";
  /**
   * tencent QQ 的app id
   */
  public static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
  //version code = major*10000+minor*100+patch
  public static final Integer MAJOR_VERSION = 1;
  public static final Integer MINOR_VERSION = 0;
  public static final Integer PATCH_VERSION = 0;
  /**
   * bugly的app id
   */
  public static final String TENCENT_BUGLY_APP_ID = "BUGLY_APP_ID_PLACEHOLDER";
  /**
   * 客服电话
   */
  public static final String CONSUMER_HOTLINE = "4000000000";
  /**
   * socket心跳连接失败重连次数
   */
  public static final Integer SOCKET_HEART_BEAT_FAIL_TIMES = 3;
  /**
   * socket心跳连接失败时间间隔,单位：毫秒
   */
  public static final Integer SOCKET_HEART_BEAT_INTERVAL_MILLIS = 30*1000;
}
