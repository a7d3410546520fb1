// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.control;

import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.Property;

public abstract class BControlPoint extends BComponent {
  /** The point's value, read-only (flag 1). */
  public static final Property out = newProperty(1, BString.DEFAULT);

  /** The proxy extension, by default one that does nothing. */
  public static final Property proxyExt = newProperty(0, new BComponent());

  public BComponent getProxyExt() { return (BComponent) get(proxyExt); }
}
