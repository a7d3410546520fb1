/*
 * Autocomplete editor for AddOptionDetail values, with suggestions loaded from a header-list
 * resource; it is registered as a non-preferred agent, so it is offered without being the default
 * editor.
 */
package com.branerio.httpClient.driver.ui;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType(
  agent = @AgentOn(
    types = "httpClient:AddOptionDetail",
    defaultAgent = AgentOn.Preference.NOT_PREFERRED)
)
public class BHeaderFieldEditor extends BAutoCompleteFieldEditor
  {

  /*
   * (non-Javadoc)
   * @see BAutoCompleteFieldEditor#getCandidatesPath()
   */
  @Override
  protected String getCandidatesPath() {
    // The base class keeps one shared candidate set per path, so all header editors share these
    // suggestions.
    return "/Headers.txt";
  }

  //region /*+------ Type ------+*/

  @Override
  public Type getType() {return TYPE;}

  public static final Type TYPE = Sys.loadType(BHeaderFieldEditor.class);

  //endregion
}
