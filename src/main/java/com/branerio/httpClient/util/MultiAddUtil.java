package com.branerio.httpClient.util;

import javax.baja.sys.BComplex;
import javax.baja.sys.BSimple;
import javax.baja.sys.Property;

/**
 * Helpers of the Add More command.
 */
public final class MultiAddUtil {
  private MultiAddUtil() {
  }

  /**
   * @param complex the complex the path starts from
   * @param dottedPath property names joined by dots, such as proxyExt.url
   * @return the simple value at that path
   */
  public static BSimple getSimpleAtDottedPath(BComplex complex, String dottedPath) {
    return (BSimple) getParentAtDottedPath(complex, dottedPath).get(getLastName(dottedPath));
  }

  /**
   * Sets the simple value at a dotted path to the value decoded from its encoding.
   *
   * @param complex the complex the path starts from
   * @param dottedPath property names joined by dots, such as proxyExt.url
   * @param encoded the new value, encoded as {@link BSimple#encodeToString()} writes it
   */
  public static void decodeSimpleAtDottedPath(BComplex complex, String dottedPath, String encoded) {
    BComplex parent = getParentAtDottedPath(complex, dottedPath);
    Property property = parent.getProperty(getLastName(dottedPath));
    parent.set(property, ((BSimple) parent.get(property)).decodeFromString(encoded));
  }

  private static BComplex getParentAtDottedPath(BComplex complex, String dottedPath) {
    String[] names = dottedPath.split("\\.");
    for (int i = 0; i < names.length - 1; i++) {
      complex = complex.get(names[i]).asComplex();
    }
    return complex;
  }

  private static String getLastName(String dottedPath) {
    return dottedPath.substring(dottedPath.lastIndexOf('.') + 1);
  }
}
