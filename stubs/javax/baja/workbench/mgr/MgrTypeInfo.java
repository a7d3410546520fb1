// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.workbench.mgr;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public final class MgrTypeInfo {
  public static MgrTypeInfo make(Type type) { return new MgrTypeInfo(type); }

  private MgrTypeInfo(Type type) { this.type = type; }

  public Type getType() { return type; }

  public BComponent newInstance() { return (BComponent) type.getInstance(); }

  private final Type type;
}
