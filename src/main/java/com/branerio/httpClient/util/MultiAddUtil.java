package com.branerio.httpClient.util;

import javax.baja.sys.BComplex;
import javax.baja.sys.BSimple;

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
    String[] names = dottedPath.split("\\.");
    for (int i = 0; i < names.length - 1; i++) {
      complex = complex.get(names[i]).asComplex();
    }
    return (BSimple) complex.get(names[names.length - 1]);
  }
}
