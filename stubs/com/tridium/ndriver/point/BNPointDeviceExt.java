// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.ndriver.point;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class BNPointDeviceExt extends BComponent {
  /** @return the type of proxy extension that new points get */
  public abstract Type getProxyExtType();
}
