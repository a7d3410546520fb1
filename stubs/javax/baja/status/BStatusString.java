// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.status;

import javax.baja.sys.BString;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;

/** A String point's value with its status; the stand-in keeps no status. */
public class BStatusString extends BStruct {
  public static final Property value = newProperty(0, BString.DEFAULT);

  public BStatusString() {
  }

  public BStatusString(String value) { set(BStatusString.value, BString.make(value)); }

  public String getValue() { return ((BString) get(value)).getString(); }

  @Override
  public String toString() { return getValue(); }
}
