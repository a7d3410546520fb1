// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

public final class Topic extends Slot {
  Topic(int flags) { super(null, flags); }
}
