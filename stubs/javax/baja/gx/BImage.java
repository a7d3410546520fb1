// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.gx;

import javax.baja.sys.BIcon;

/** No rendering: images are not loaded. */
public final class BImage {
  public static BImage make(BIcon icon) { return new BImage(); }
}
