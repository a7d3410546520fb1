// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

public class BajaRuntimeException extends RuntimeException {
  public BajaRuntimeException(String message) { super(message); }
}
