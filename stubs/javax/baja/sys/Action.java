// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

public final class Action extends Slot {
  Action(int flags, BValue parameterDefault) {
    super(null, flags);
    this.parameterDefault = parameterDefault;
  }

  final BValue parameterDefault;
}
