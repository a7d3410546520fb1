// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/** Holds its property values in order, frozen ones from its class's static slot fields, and its parent. */
public abstract class BComplex extends BValue {
  protected BComplex() {
    for (Field field : getClass().getFields()) {
      if (Modifier.isStatic(field.getModifiers()) && Slot.class.isAssignableFrom(field.getType())) {
        try {
          Slot slot = (Slot) field.get(null);
          if (slot.name == null) {
            slot.name = field.getName();
          }
          if (slot instanceof Property) {
            put((Property) slot, copyOf(((Property) slot).defaultValue));
          }
        }
        catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
  }

  protected static Property newProperty(int flags, BValue defaultValue) {
    return new Property(null, flags, defaultValue);
  }

  public Property[] getPropertiesArray() { return values.keySet().toArray(new Property[0]); }

  public Property getProperty(String name) {
    return values.keySet().stream().filter(property -> property.name.equals(name)).findFirst().orElse(null);
  }

  public BValue get(Property property) { return values.get(property); }

  public BValue get(String name) { return values.get(getProperty(name)); }

  /**
   * Setting a property on a Niagara component calls its changed callback and fires change events,
   * but this stub only stores the value, so nothing reacts to a set.
   */
  public void set(Property property, BValue value) { put(property, value); }

  public BComplex getParent() { return parent; }

  public String getName() { return name; }

  /** @return the names from the root down to this, each after a slash */
  public String getSlotPath() { return parent == null ? "" : parent.getSlotPath() + "/" + name; }

  public BComplex newCopy() {
    BComplex copy = getType().getInstance().asComplex();
    values.forEach((property, value) -> copy.put(property, copyOf(value)));
    return copy;
  }

  void put(Property property, BValue value) {
    values.put(property, value);
    if (value instanceof BComplex) {
      ((BComplex) value).parent = this;
      ((BComplex) value).name = property.name;
    }
  }

  private static BValue copyOf(BValue value) {
    return value instanceof BComplex ? ((BComplex) value).newCopy() : value;
  }

  final Map<Property, BValue> values = new LinkedHashMap<>();
  private BComplex parent;
  private String name;
}
