// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.gx;

public final class BInsets {
  public static final BInsets NULL = new BInsets();
}
