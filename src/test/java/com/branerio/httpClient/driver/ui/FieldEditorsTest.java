/*
 * Exercises the httpClient field editors on their own: the property picker that splits a comma
 * list, the header and media type editors whose text fields pop up completions as keys are typed,
 * and the file ord editor's browse chooser. Completion is driven key by key through each field's
 * controller and read back from the UI's open popups, which are cleared after each test.
 */
package com.branerio.httpClient.driver.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tridium.ui.UiEnv;
import com.tridium.workbench.ord.BFileOrdChooser;

import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.BOrd;
import javax.baja.sys.BString;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.list.BList;

import org.junit.After;
import org.junit.Test;

public class FieldEditorsTest {
  /**
   * Popups stay open across editors, so without this popup() could see one left over from an
   * earlier test.
   */
  @After
  public void closePopups() { UiEnv.get().getOpenPopups().clear(); }

  /** Types the text into the editor's field, key by key, through its controller. */
  private static BTextField type(BAutoCompleteFieldEditor editor, String text) {
    BTextField field = (BTextField) editor.getContent();
    // Each char goes through keyTyped rather than setText, since the tests expect completion to
    // react to typed keys; setText is used only to clear the field.
    text.chars().forEach(key -> field.getController().keyTyped(new BKeyEvent(0, (char) key)));
    return field;
  }

  private static BList popup() {
    // Only the first open popup is read, and null stands for no popup.
    return UiEnv.get().getOpenPopups().isEmpty() ? null : (BList) UiEnv.get().getOpenPopups().iterator().next();
  }

  private static List<String> items(BList list) {
    List<String> items = new ArrayList<>();
    for (int i = 0; i < list.getItemCount(); i++) {
      items.add(list.getItem(i).toString());
    }
    return items;
  }

  @Test
  public void propertyPickerPicksOneOfTheNamesOrNone() throws Exception {
    BPropertyPickerFE picker = new BPropertyPickerFE();
    // The empty entry between the commas is dropped, leaving three names; with nothing selected
    // the saved value is the empty string, and index 1 saves method.
    picker.loadValue(BString.make("url,,method,body"));
    BList list = ((BListDropDown) picker.getContent()).getList();
    assertEquals(List.of("url", "method", "body"), items(list));
    assertEquals("", picker.saveValue().toString());
    list.setSelectedIndex(1);
    assertEquals("method", picker.saveValue().toString());
  }

  @Test
  public void headerEditorCompletesFromHeadersAndLearnsSavedValues() throws Exception {
    BHeaderFieldEditor editor = new BHeaderFieldEditor();
    editor.loadValue(BString.DEFAULT);
    BTextField field = type(editor, "con");
    List<String> offered = items(popup());
    // Typing con offers Connection and Content-Type, and every item offered starts with con when
    // lowercased.
    assertTrue(offered.containsAll(List.of("Connection", "Content-Type")));
    assertTrue(offered.stream().allMatch(item -> item.toLowerCase().startsWith("con")));
    // The popup opens directly below the field, so its y equals the field's y plus its height.
    assertEquals(field.getY() + field.getHeight(), popup().getY(), 0);

    field.setText("");
    type(editor, "X-Trace-Id");
    // Saving a typed header makes it available to later editors: a new editor given x-t offers
    // only X-Trace-Id.
    editor.saveValue();
    BHeaderFieldEditor next = new BHeaderFieldEditor();
    type(next, "x-t");
    assertEquals(List.of("X-Trace-Id"), items(popup()));
  }

  @Test
  public void mediaTypeEditorCompletesFromMediaTypes() {
    // No value is loaded here, so typing alone must bring up the completions.
    type(new BMediaTypeFieldEditor(), "application/j");
    List<String> offered = items(popup());
    assertTrue(offered.contains("application/json"));
    assertTrue(offered.stream().allMatch(item -> item.startsWith("application/j")));
  }

  @Test
  public void completionKeysTakeAnItemOrReturnToTheField() {
    BHeaderFieldEditor editor = new BHeaderFieldEditor();
    BTextField field = type(editor, "content-t");
    // Tab takes the match for content-t, which is Content-Type, and closes the popup.
    field.getController().keyPressed(new BKeyEvent(BKeyEvent.VK_TAB, '\t'));
    assertEquals("Content-Type", field.getText());
    assertEquals(null, popup());

    field.setText("");
    type(editor, "con");
    BList list = popup();
    // Down moves focus into the list at item 0, and Escape hands focus back without changing the
    // typed con.
    field.getController().keyPressed(new BKeyEvent(BKeyEvent.VK_DOWN, ' '));
    assertEquals(0, list.getSelectedIndex());
    assertTrue(list.hasFocus());
    list.getController().keyPressed(new BKeyEvent(BKeyEvent.VK_ESCAPE, ' '));
    assertTrue(field.hasFocus());
    assertEquals("con", field.getText());
    field.getController().keyPressed(new BKeyEvent(BKeyEvent.VK_DOWN, ' '));
    // Enter on item 0 replaces con with Connection, the first item offered for that prefix, and
    // closes the popup.
    list.getController().keyPressed(new BKeyEvent(BKeyEvent.VK_ENTER, '\n'));
    assertEquals("Connection", field.getText());
    assertEquals(null, popup());

    // The field then holds Connectionzz, which nothing matches, so no popup opens.
    type(editor, "zz");
    assertEquals(null, popup());
  }

  @Test
  public void fileOrdEditorBrowsesWithTheFileOrdChooser() throws Exception {
    BFileOrdFE editor = new BFileOrdFE();
    // The editor offers exactly one chooser, the file ord chooser, and after loading its default
    // browse uses that same type info; the ord saves back unchanged.
    assertArrayEquals(new Object[] {BFileOrdChooser.TYPE.getTypeInfo()}, editor.loadTypes());
    editor.loadValue(BOrd.make("file:^config/points.json"));
    assertSame(BFileOrdChooser.TYPE.getTypeInfo(), editor.defaultBrowse.info);
    assertEquals("file:^config/points.json", editor.saveValue().toString());
  }
}
