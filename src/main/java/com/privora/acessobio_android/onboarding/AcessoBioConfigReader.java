/*
 * Each of the four static lookups ignores its key and returns null, so any caller gets a null
 * configuration string whatever source it asks for.
 */
package com.privora.acessobio_android.onboarding;

public abstract class AcessoBioConfigReader {

  public static String getConfigPrimary(final AcessoBioConfigDataSource key) {
    return null;
  }

  public static String getConfigSecondary(final AcessoBioConfigDataSource key) {
    return null;
  }

  public static String getConfigTertiary(final AcessoBioConfigDataSource key) {
    return null;
  }

  public static String getConfigQuaternary(final AcessoBioConfigDataSource key) {
    return null;
  }
}
