package com.branerio.httpClient.datatypes.options;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BString;
import javax.baja.sys.BStruct;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMultiAddOptions is the argument of the addMore action: the instance to duplicate and the copies to create.
 */
@NiagaraType
public class BMultiAddOptions extends BStruct {

  //region /*+------ Slots ------+*/

  /**
   * The copies to create as JSON, {name: {dotted.property.path: encoded value}}.
   */
  public static final Property toCreate = newProperty(0, BString.make("{}"));

  public String getToCreate() { return ((BString) get(toCreate)).getString(); }

  public void setToCreate(String value) { set(toCreate, BString.make(value)); }

  //endregion

  public BMultiAddOptions() { this(null); }

  public BMultiAddOptions(BComplex instanceToDuplicate) { this.instanceToDuplicate = instanceToDuplicate; }

  public BComplex getInstanceToDuplicate() { return instanceToDuplicate; }

  /**
   * @throws BajaRuntimeException if there is no instance to duplicate
   */
  public void validateInput() {
    if (instanceToDuplicate == null) {
      throw new BajaRuntimeException("No instance to duplicate");
    }
  }

  private final BComplex instanceToDuplicate;

  //region /*+------ Type ------+*/

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BMultiAddOptions.class);

  //endregion
}
