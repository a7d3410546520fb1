// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

/** A property, action or topic; a frozen slot is named after its static field. */
public abstract class Slot {
  Slot(String name, int flags) {
    this.name = name;
    this.flags = flags;
  }

  public String getName() { return name; }

  public int getDefaultFlags() { return flags; }

  String name;
  private final int flags;
}
