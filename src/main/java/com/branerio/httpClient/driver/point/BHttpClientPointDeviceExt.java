package com.branerio.httpClient.driver.point;

import com.tridium.ndriver.point.BNPointDeviceExt;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHttpClientPointDeviceExt holds a device's HTTP client points, each with a {@link BHttpClientProxyExt}.
 */
@NiagaraType
public class BHttpClientPointDeviceExt extends BNPointDeviceExt {

  @Override
  public Type getProxyExtType() { return BHttpClientProxyExt.TYPE; }

  //region /*+------ Type ------+*/

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BHttpClientPointDeviceExt.class);

  //endregion
}
