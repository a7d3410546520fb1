package com.branerio.httpClient.util.trigger;

import com.branerio.httpClient.util.HttpClientUtils;

import java.util.HashMap;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BTargetClientList holds the ords of the HTTP clients that a trigger targets, one ord child a client.
 */
@NiagaraType
public class BTargetClientList extends BComponent {

  /**
   * RPC: the station's HTTP clients.
   *
   * @see HttpClientUtils#findAllClients
   */
  public HashMap<String, String> findAllClients() { return HttpClientUtils.findAllClients(this); }

  //region /*+------ Type ------+*/

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BTargetClientList.class);

  //endregion
}
