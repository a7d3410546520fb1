// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.ui;

import javax.baja.sys.Topic;

public abstract class BDropDown extends BWidget {
  public static final Topic valueModified = newTopic(0);
  public static final Topic actionPerformed = newTopic(0);
}
