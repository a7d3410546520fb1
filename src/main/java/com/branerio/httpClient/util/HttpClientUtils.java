package com.branerio.httpClient.util;

import com.branerio.httpClient.driver.point.BHttpClientProxyExt;

import java.util.HashMap;

import javax.baja.naming.BOrd;
import javax.baja.sys.BComplex;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;

/**
 * Helpers of the httpClient module.
 */
public final class HttpClientUtils {
  private HttpClientUtils() {
  }

  /**
   * @return the nearest ancestor of the complex that is of that class, or null
   */
  public static BComplex getParent(BComplex complex, Class<?> cls) {
    BComplex parent = complex.getParent();
    while (parent != null && !cls.isInstance(parent)) {
      parent = parent.getParent();
    }
    return parent;
  }

  /**
   * Finds every HTTP client (an HttpClientProxyExt) in the station that holds the component.
   *
   * @return each client's ord as a string, with a display name unique in the station: its point's slot path
   */
  public static HashMap<String, String> findAllClients(BComplex component) {
    BComplex root = component;
    while (root.getParent() != null) {
      root = root.getParent();
    }
    HashMap<String, String> clients = new HashMap<>();
    addClients(root, clients);
    return clients;
  }

  private static void addClients(BComplex complex, HashMap<String, String> clients) {
    for (Property property : complex.getPropertiesArray()) {
      BValue value = complex.get(property);
      if (value instanceof BHttpClientProxyExt) {
        clients.put(BOrd.make("slot:" + value.asComplex().getSlotPath()).toString(), complex.getSlotPath());
      }
      else if (value instanceof BComplex) {
        addClients(value.asComplex(), clients);
      }
    }
  }
}
