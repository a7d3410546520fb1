// Stand-in of Niagara: only the members that the httpClient module calls.
package com.tridium.ui;

import java.util.HashSet;
import java.util.Set;

import javax.baja.ui.BWidget;

/** Keeps the open popups. */
public final class UiEnv {
  public static UiEnv get() { return INSTANCE; }

  public boolean isPopupOpen(BWidget popup) { return popups.contains(popup); }

  public void openPopup(BWidget popup, BWidget owner, double x, double y, double width, double height) {
    popup.setBounds(x, y, width, height);
    popups.add(popup);
  }

  public void closePopup(BWidget popup) { popups.remove(popup); }

  public Set<BWidget> getOpenPopups() { return popups; }

  private static final UiEnv INSTANCE = new UiEnv();
  private final Set<BWidget> popups = new HashSet<>();
}
