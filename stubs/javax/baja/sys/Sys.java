// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;

/** The registry: the module's type list, /module.types, holds its name, then one class name a line. */
public final class Sys {
  /**
   * A class not in /module.types gets module "baja" here: BStringPoint gives "baja:StringPoint",
   * which Niagara names "control:StringPoint".
   */
  public static synchronized Type loadType(Class<?> cls) {
    return types.computeIfAbsent(cls,
        c -> new Type(c, moduleByClass.getOrDefault(c.getName(), "baja") + ':' + c.getSimpleName().substring(1)));
  }

  /** @return the types of the registered agents on that type, the preferred first */
  public static List<Type> getAgents(Type type) {
    List<Type> agents = new ArrayList<>();
    for (String className : moduleByClass.keySet()) {
      try {
        Class<?> cls = Class.forName(className);
        for (AgentOn agentOn : cls.getAnnotation(NiagaraType.class).agent()) {
          if (Arrays.asList(agentOn.types()).contains(type.toString())) {
            agents.add(agentOn.defaultAgent() == AgentOn.Preference.PREFERRED ? 0 : agents.size(), loadType(cls));
          }
        }
      }
      catch (ClassNotFoundException e) {
        throw new BajaRuntimeException("Missing registered type " + className);
      }
    }
    return agents;
  }

  private static final Map<Class<?>, Type> types = new HashMap<>();
  private static final Map<String, String> moduleByClass = new LinkedHashMap<>();

  static {
    try (BufferedReader in = new BufferedReader(
        new InputStreamReader(Sys.class.getResourceAsStream("/module.types"), StandardCharsets.UTF_8))) {
      String module = in.readLine();
      in.lines().filter(line -> !line.isBlank()).forEach(line -> moduleByClass.put(line.trim(), module));
    }
    catch (IOException e) {
      throw new ExceptionInInitializerError(e);
    }
  }
}
