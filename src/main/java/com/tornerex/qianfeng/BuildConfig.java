package com.tornerex.qianfeng;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tornerex.qianfeng";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 213;
  public static final String VERSION_NAME = "3.6.0";
  public static final String TENANT_ID = "cTE2MDM=";
}
