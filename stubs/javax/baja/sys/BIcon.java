// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

/** No rendering: icons are not loaded. */
public final class BIcon {
  public static BIcon std(String name) { return new BIcon(); }
}
