/*
 * Holds the app-scoped custom permission string that the push library needs.
 */
package com.lanleria.android;

public final class Manifest {
  public static final class permission {
    /**
     * Permission required for JPush.
     */
    public static final String JPUSH_MESSAGE = "com.lanleria.android.permission.JPUSH_MESSAGE";
  }
}
