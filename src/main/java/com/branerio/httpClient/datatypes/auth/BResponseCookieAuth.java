package com.branerio.httpClient.datatypes.auth;

import com.branerio.httpClient.util.HttpClientUtils;

import java.util.HashMap;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BResponseCookieAuth is the response cookie authentication of an HTTP client; its client is chosen with BHttpClientChooserFE.
 */
@NiagaraType
public class BResponseCookieAuth extends BComponent {

  /**
   * RPC: the station's HTTP clients.
   *
   * @see HttpClientUtils#findAllClients
   */
  public HashMap<String, String> findAllClients() { return HttpClientUtils.findAllClients(this); }

  //region /*+------ Type ------+*/

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BResponseCookieAuth.class);

  //endregion
}
