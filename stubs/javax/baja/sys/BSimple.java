// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

public abstract class BSimple extends BValue {
  public static final Type TYPE = Sys.loadType(BSimple.class);

  public abstract String encodeToString();

  public abstract BSimple decodeFromString(String encoded);
}
