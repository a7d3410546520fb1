// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

public final class Property extends Slot {
  Property(String name, int flags, BValue defaultValue) {
    super(name, flags);
    this.defaultValue = defaultValue;
    dynamic = name != null;
  }

  public Type getType() { return defaultValue.getType(); }

  final BValue defaultValue;
  final boolean dynamic;
}
