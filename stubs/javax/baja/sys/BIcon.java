// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

/** No rendering: an icon is only its name. */
public final class BIcon {
  public static BIcon std(String name) { return new BIcon(name); }

  private BIcon(String name) { this.name = name; }

  @Override
  public String toString() { return name; }

  private final String name;
}
