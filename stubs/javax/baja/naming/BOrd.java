// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.naming;

import javax.baja.sys.BSimple;

public final class BOrd extends BSimple {
  public static BOrd make(String ord) { return new BOrd(ord); }

  private BOrd(String ord) { this.ord = ord; }

  @Override
  public String encodeToString() { return ord; }

  @Override
  public BSimple decodeFromString(String encoded) { return make(encoded); }

  @Override
  public String toString() { return ord; }

  private final String ord;
}
