package com.branerio.httpClient.driver.point;

import com.branerio.httpClient.datatypes.options.BMultiAddOptions;
import com.branerio.httpClient.util.MultiAddUtil;
import com.tridium.json.JSONObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.logging.Logger;

import javax.baja.control.BControlPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.status.BStatusString;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BHttpClientProxyExt is the proxy extension of an HTTP client point: it sends an HTTP GET to its url and
 * puts the response body into its point's out.
 */
@NiagaraType
public class BHttpClientProxyExt extends BAbstractProxyExt {

  //region /*+------ Slots ------+*/

  /**
   * The endpoint that {@link #send()} requests.
   */
  public static final Property url = newProperty(0, BString.DEFAULT);

  public String getUrl() { return ((BString) get(url)).getString(); }

  public void setUrl(String value) { set(url, BString.make(value)); }

  /**
   * Creates copies of this extension's point beside it, as its {@link BMultiAddOptions} argument describes.
   */
  public static final Action addMore = newAction(0, new BMultiAddOptions());

  //endregion

  /**
   * The argument of addMore holds a copy of this extension's point.
   */
  @Override
  public BValue getActionParameterDefault(Action action) {
    if (action == addMore) {
      // The default argument carries a copy of this extension's point, made each time the dialog
      // is opened.
      return new BMultiAddOptions(getParent().newCopy());
    }
    return super.getActionParameterDefault(action);
  }

  /**
   * Adds a copy of this extension's point beside it for each name of the options' toCreate JSON,
   * {name: {dotted.property.path: encoded value}}, with those values. The options' instance to duplicate is not
   * a slot, so it does not reach the station with them.
   */
  public void doAddMore(BMultiAddOptions options) {
    // An empty toCreate object adds nothing. Names are added one at a time, so if a later name
    // fails, the copies added before it stay.
    JSONObject toCreate = new JSONObject(options.getToCreate());
    for (String name : toCreate.keySet()) {
      // Each name gets a new copy of the point, so no two copies share a proxy extension or its
      // url.
      BComplex copy = getParent().newCopy();
      for (String path : toCreate.getJSONObject(name).keySet()) {
        MultiAddUtil.decodeSimpleAtDottedPath(copy, path, toCreate.getJSONObject(name).getString(path));
      }
      ((BComponent) getParent().getParent()).add(name, copy);
    }
  }

  /**
   * Sends an HTTP GET to the url and puts the response body into the point's out. A failure is logged.
   */
  public void send() {
    try {
      // The status code is not checked: any response that arrives puts its body into out. A
      // malformed url throws here and is handled below.
      HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(getUrl())).build(),
          HttpResponse.BodyHandlers.ofString());
      getParent().set(BControlPoint.out, new BStatusString(response.body()));
    }
    catch (Exception exception) {
      // On any failure, out keeps its previous value and the caller gets no exception.
      log.warning("Request to " + getUrl() + " failed: " + exception);
    }
  }

  /**
   * One client is shared by every extension, and send() blocks until the response or the failure
   * arrives.
   */
  private static final HttpClient client = HttpClient.newHttpClient();
  private static final Logger log = Logger.getLogger("httpClient");

  //region /*+------ Type ------+*/

  @Override
  public Type getType() { return TYPE; }

  public static final Type TYPE = Sys.loadType(BHttpClientProxyExt.class);

  //endregion
}
