/*
 * Holds the app's custom JPush message permission name as a constant for use in code.
 */
package com.veldalin.garage;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.veldalin.garage.permission.JPUSH_MESSAGE";
  }
}
