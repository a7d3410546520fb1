/*
 * Drives the point manager's Add More command against a station's points ext, and answers its
 * dialog through the static InvokeActionCommand.dialog hook. One test checks that selection
 * enables the command, which slot names the dialog offers, and that saved copies get their own
 * names and url values. The other checks that a bad total or an empty name makes the editor's save
 * throw and adds no rows.
 */
package com.branerio.httpClient.driver.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.tridium.ndriver.ui.NMgrControllerUtil.NPointMgrAgentCommand;
import com.tridium.ndriver.ui.point.BNPointManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.baja.sys.BComponent;
import javax.baja.ui.BButton;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.commands.InvokeActionCommand;
import javax.baja.ui.list.BList;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import org.junit.After;
import org.junit.Test;

public class AddMoreTest {
  private final Station station = new Station();
  private final BNPointManager manager = Station.open(station.points);
  /**
   * The command is found by its label among the manager's commands; each test gets a new station
   * and manager, but the dialog hook is static and outlives them.
   */
  private final NPointMgrAgentCommand addMore = Station.command(manager, "Add More");

  /**
   * Resets the static hook to a dialog that answers false, so a later invoke in a test that sets
   * no dialog of its own gets that answer.
   */
  @After
  public void cancelDialogs() { InvokeActionCommand.dialog = editor -> false; }

  /** Sets the total, adds proxyExt.url as a column and types a name and a url per copy. */
  private static void fill(BWbFieldEditor editor, String total, String... namesAndUrls) {
    Station.find(editor, "total", BTextField.class).setText(total);
    BList slots = Station.find(editor, "slots", BListDropDown.class).getList();
    slots.setSelectedItem("proxyExt.url");
    Station.find(editor, "addButton", BButton.class).getCommand().invoke();
    // Entries are read two at a time, so fill(editor, "2", "kitchen", u1, "hall", u2) sets row 0
    // to kitchen and row 1 to hall; an odd trailing entry is ignored, and no entries leave every
    // row untouched.
    for (int i = 0; i < namesAndUrls.length / 2; i++) {
      Station.find(editor, "nameTextField" + i, BTextField.class).setText(namesAndUrls[2 * i]);
      BWbFieldEditor urlEditor = Station.find(editor, "editor" + i, BWbFieldEditor.class);
      ((BTextField) urlEditor.getContent()).setText(namesAndUrls[2 * i + 1]);
    }
  }

  private String[] rowNames() {
    // Sorted so the assertions don't depend on the order in which the table lists its rows.
    return Arrays.stream(manager.getModel().getTable().getRows()).map(BComponent::getName).sorted().toArray(String[]::new);
  }

  @Test
  public void addMoreCreatesNamedCopiesWithTheirOwnValues() {
    BComponent first = Station.newPoint(manager, "first", "http://127.0.0.1/first");
    Station.newPoint(manager, "second", "http://127.0.0.1/second");
    // With two rows selected the command is disabled, and with one it is enabled.
    manager.getModel().getTable().select(0, 1);
    assertFalse(addMore.isEnabled());
    manager.getModel().getTable().select(0);
    assertTrue(addMore.isEnabled());

    // Invoked before this test sets a dialog, so the table must keep its two rows.
    addMore.invoke();
    assertArrayEquals(new String[] {"first", "second"}, rowNames());

    List<Object> offered = new ArrayList<>();
    // Records every slot name the dialog offers, then fills in two copies; returning true accepts
    // the dialog.
    InvokeActionCommand.dialog = editor -> {
      BList slots = Station.find(editor, "slots", BListDropDown.class).getList();
      for (int i = 0; i < slots.getItemCount(); i++) {
        offered.add(slots.getItem(i));
      }
      fill(editor, "2", "kitchen", "http://127.0.0.1/kitchen", "hall", "http://127.0.0.1/hall");
      return true;
    };
    addMore.invoke();
    assertTrue(offered.contains("proxyExt.url"));
    // The offered slots include the proxy ext's url but not the point's out.
    assertFalse(offered.contains("out"));
    assertArrayEquals(new String[] {"first", "hall", "kitchen", "second"}, rowNames());
    BComponent kitchen = (BComponent) station.points.get("kitchen");
    assertEquals("http://127.0.0.1/kitchen", Station.proxyExt(kitchen).getUrl());
    assertEquals("http://127.0.0.1/hall", Station.proxyExt((BComponent) station.points.get("hall")).getUrl());
    assertEquals("http://127.0.0.1/first", Station.proxyExt(first).getUrl());
    // Each copy has its own proxy ext, which is why kitchen's url differs from first's.
    assertNotSame(Station.proxyExt(first), Station.proxyExt(kitchen));
  }

  @Test
  public void addMoreRefusesATotalOutsideOneToOneHundredAndAnEmptyName() {
    Station.newPoint(manager, "first", "http://127.0.0.1/first");
    manager.getModel().getTable().select(0);
    // Totals 0 and 101 fall just outside 1 to 100, and the third form has a valid total with one
    // empty name; copyOfRange gives no pairs for the one-entry forms.
    for (String[] form : new String[][] {{"0"}, {"101"}, {"1", "", "http://127.0.0.1/nameless"}}) {
      InvokeActionCommand.dialog = editor -> {
        fill(editor, form[0], Arrays.copyOfRange(form, 1, form.length));
        // The save throws even though the dialog then returns true, and the rows must stay as they
        // were.
        assertThrows(CannotSaveException.class, editor::saveValue);
        return true;
      };
      addMore.invoke();
      assertArrayEquals(new String[] {"first"}, rowNames());
    }
  }
}
