// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.control;

import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BStringWritable extends BStringPoint {
  public static final Type TYPE = Sys.loadType(BStringWritable.class);
}
