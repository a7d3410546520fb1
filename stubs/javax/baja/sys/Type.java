// Stand-in of Niagara: only the members that the httpClient module calls.
package javax.baja.sys;

import javax.baja.registry.TypeInfo;

/** A class with its type name, "module:Name". */
public final class Type {
  Type(Class<?> cls, String name) {
    this.cls = cls;
    this.name = name;
  }

  public boolean is(Type type) { return type.cls.isAssignableFrom(cls); }

  public TypeInfo getTypeInfo() { return typeInfo; }

  public BObject getInstance() {
    try {
      return (BObject) cls.getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new BajaRuntimeException("Cannot make " + name + ": " + e);
    }
  }

  @Override
  public String toString() { return name; }

  private final Class<?> cls;
  private final String name;
  private final TypeInfo typeInfo = new TypeInfo();
}
