// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.gx;

import javax.baja.sys.BIcon;

/** No rendering: an image is only its icon. */
public final class BImage {
  public static BImage make(BIcon icon) { return new BImage(icon); }

  private BImage(BIcon icon) { this.icon = icon; }

  @Override
  public String toString() { return icon.toString(); }

  private final BIcon icon;
}
