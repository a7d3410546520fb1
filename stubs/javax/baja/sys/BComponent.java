// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BComponent extends BComplex {
  protected static Action newAction(int flags, BValue parameterDefault) { return new Action(flags, parameterDefault); }

  protected static Topic newTopic(int flags) { return new Topic(flags); }

  /** Adds a dynamic property; a name ending in "?" is made unique with a number. */
  public void add(String name, BValue value) {
    String unique = name.replaceAll("\\?$", "");
    for (int i = 1; name.endsWith("?") && getProperty(unique) != null; i++) {
      unique = name.substring(0, name.length() - 1) + i;
    }
    put(new Property(unique, 0, value), value);
  }

  public void remove(String name) { values.remove(getProperty(name)); }

  /** Removes every dynamic property. */
  public void removeAll() { values.keySet().removeIf(property -> property.dynamic); }

  @SuppressWarnings("unchecked")
  public <T> T[] getChildren(Class<T> cls) {
    return values.values().stream().filter(cls::isInstance).toArray(n -> (T[]) Array.newInstance(cls, n));
  }

  public BComponent[] getChildComponents() { return getChildren(BComponent.class); }

  /** The stand-in runs no links: nothing fires a topic. */
  public void linkTo(String name, BComponent source, Slot sourceSlot, Slot targetSlot) {
  }

  public BValue getActionParameterDefault(Action action) { return action.parameterDefault; }

  /** Runs the action's do method, such as doAddMore for addMore. */
  public void invoke(Action action, BValue argument) throws Exception {
    String name = "do" + Character.toUpperCase(action.name.charAt(0)) + action.name.substring(1);
    for (Method method : getClass().getMethods()) {
      if (method.getName().equals(name)) {
        try {
          method.invoke(this, method.getParameterCount() == 0 ? new Object[0] : new Object[] {argument});
        }
        catch (InvocationTargetException e) {
          throw (Exception) e.getCause();
        }
        return;
      }
    }
    throw new NoSuchMethodException(name);
  }
}
