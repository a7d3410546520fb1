package com.branerio.httpClient.driver.ui;

import com.tridium.workbench.fieldeditors.BOrdFE;
import com.tridium.workbench.ord.BFileOrdChooser;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Ord field editor whose default browse dialog uses the {@link BFileOrdChooser}.
 */
@NiagaraType
public class BFileOrdFE extends BOrdFE {

  /**
   * Offers only the file ord chooser as a browse type.
   */
  @Override
  public TypeInfo[] loadTypes() {
    return new TypeInfo[] {BFileOrdChooser.TYPE.getTypeInfo()};
  }

  @Override
  protected void doLoadValue(BObject value, Context cx) {
    // Each load leaves the default browse on the file chooser, because the assignment follows the
    // super call.
    super.doLoadValue(value, cx);
    // Make the default browse use the file ord chooser
    defaultBrowse.info = BFileOrdChooser.TYPE.getTypeInfo();
  }

  //region /*+------ Type ------+*/
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BFileOrdFE.class);

//endregion
}
