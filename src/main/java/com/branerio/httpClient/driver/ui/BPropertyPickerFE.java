/*
 * Offers the entries of a comma-separated string in a drop-down and saves only the picked entry as
 * a string. Loading rebuilds the list from the value, and saving returns the current selection, so
 * the saved value replaces the loaded list.
 */
package com.branerio.httpClient.driver.ui;

import java.util.Arrays;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDropDown;
import javax.baja.ui.BListDropDown;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * A field editor to pick one property name from a comma-separated list.
 */
@NiagaraType
public class BPropertyPickerFE extends BWbFieldEditor {

  public BPropertyPickerFE() {
    setContent(propertyPicker);

    // Links the drop-down's valueModified topic to setModified, so a new pick marks the editor as
    // changed.
    this.linkTo(
            "lk?",
            propertyPicker,
            BDropDown.valueModified,
            setModified);

    this.linkTo(
            "lk?",
            propertyPicker,
            BDropDown.actionPerformed,
            actionPerformed);
  }

  @Override
  protected void doLoadValue(BObject value, Context context) throws Exception {
    // Values that are not strings leave the current list unchanged.
    if (value instanceof BString) {
      populatePropertyPicker(value.as(BString.class));
    }
  }

  @Override
  protected BObject doSaveValue(BObject value, Context cx) {
    // With no selection, for example after loading an empty list, BString.DEFAULT is saved.
    if (propertyPicker.getSelectedIndex() >= 0) {
      return BString.make(propertyPicker.getSelectedItem().toString());
    } else {
      return BString.DEFAULT;
    }
  }

  private BListDropDown populatePropertyPicker(final BString propertyList) {
    // The list is cleared first, so loading a value again does not add its entries twice.
    propertyPicker.getList().removeAllItems();
    if (propertyList != null) {
      // Empty entries are dropped, so "a,,b" gives "a" and "b". Entries are not trimmed, so in "a,
      // b" the second item keeps its leading space.
      Arrays.stream(propertyList.getString().split(","))
              .filter(property -> !property.isEmpty())
              .forEach(property -> propertyPicker.getList().addItem(property));
    }
    return propertyPicker;
  }

  private final BListDropDown propertyPicker = new BListDropDown();

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPropertyPickerFE.class);
}
