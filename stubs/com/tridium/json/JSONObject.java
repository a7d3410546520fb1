// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.json;

/** org.json's JSONObject under Niagara's name. */
public class JSONObject extends org.json.JSONObject {
  public JSONObject() {
  }

  public JSONObject(String source) { super(source); }
}
