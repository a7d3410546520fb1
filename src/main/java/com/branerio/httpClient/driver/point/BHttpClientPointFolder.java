package com.branerio.httpClient.driver.point;

import javax.baja.control.BControlPoint;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHttpClientPointFolder groups HTTP client points and folders.
 */
@NiagaraType
public class BHttpClientPointFolder extends BComponent {

  /**
   * Sends the request of every point in this folder and in its folders.
   */
  public void pollAll() {
    for (BControlPoint point : getChildren(BControlPoint.class)) {
      ((BHttpClientProxyExt) point.getProxyExt()).send();
    }
    for (BHttpClientPointFolder folder : getChildren(BHttpClientPointFolder.class)) {
      folder.pollAll();
    }
  }

  //region /*+------ Type ------+*/

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BHttpClientPointFolder.class);

  //endregion
}
