// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

public final class BString extends BSimple {
  public static final BString DEFAULT = new BString("");

  public static BString make(String value) { return new BString(value); }

  private BString(String value) { this.value = value; }

  public String getString() { return value; }

  @Override
  public String encodeToString() { return value; }

  @Override
  public BSimple decodeFromString(String encoded) { return make(encoded); }

  @Override
  public String toString() { return value; }

  private final String value;
}
