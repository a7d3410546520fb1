// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.control;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStringPoint extends BControlPoint {
  public static final Type TYPE = Sys.loadType(BStringPoint.class);
}
