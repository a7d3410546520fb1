// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

public abstract class BObject {
  public Type getType() { return Sys.loadType(getClass()); }

  public <T> T as(Class<T> cls) { return cls.cast(this); }

  public BComplex asComplex() { return (BComplex) this; }

  public BValue asValue() { return (BValue) this; }
}
