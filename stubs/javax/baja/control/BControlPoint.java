// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.control;

import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.status.BStatusString;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;

public abstract class BControlPoint extends BComponent {
  /** The point's value, read-only (flag 1). */
  public static final Property out = newProperty(1, new BStatusString());

  /** The proxy extension, by default one that does nothing. */
  public static final Property proxyExt = newProperty(0, new BAbstractProxyExt());

  public BAbstractProxyExt getProxyExt() { return (BAbstractProxyExt) get(proxyExt); }
}
