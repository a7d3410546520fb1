// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.nre.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AgentOn {
  String[] types();

  Preference defaultAgent() default Preference.NOT_PREFERRED;

  enum Preference { PREFERRED, NOT_PREFERRED }
}
