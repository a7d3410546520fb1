/*
 * Checks the editors that pick HTTP clients by display name: the target client list's field editor
 * and BHttpClientChooserFE. The constructor builds three points, one of them named one inside a
 * folder so that it clashes with the top-level one. It then adds a BTargetClientList and a
 * BResponseCookieAuth under the root and fetches the client map by RPC once. The tests compare
 * editor items with the map's names and saved ords with its keys.
 */
package com.branerio.httpClient.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.branerio.httpClient.datatypes.auth.BResponseCookieAuth;
import com.branerio.httpClient.driver.point.BHttpClientPointFolder;
import com.branerio.httpClient.util.trigger.BTargetClientList;
import com.tridium.fox.util.FoxRpcUtil;
import com.tridium.ndriver.ui.point.BNPointManager;
import com.tridium.workbench.propsheet.BPropertyEntry;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.baja.control.BControlPoint;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import org.junit.Test;

public class ClientEditorsTest {
  private final Station station = new Station();
  private final BNPointManager manager = Station.open(station.points);
  private final BControlPoint[] points = new BControlPoint[3];
  private final BTargetClientList list = new BTargetClientList();
  private final BResponseCookieAuth auth = new BResponseCookieAuth();

  private final Map<String, String> clients;

  public ClientEditorsTest() throws Exception {
    points[0] = Station.newPoint(manager, "one", "http://127.0.0.1/one");
    points[1] = Station.newPoint(manager, "two", "http://127.0.0.1/two");
    BHttpClientPointFolder folder = new BHttpClientPointFolder();
    station.points.add("folder", folder);
    // Reuses the name one a level down, so the names stay unique only because they are full slot
    // paths.
    points[2] = Station.newPoint(Station.open(folder), "one", "http://127.0.0.1/folder/one");
    station.root.add("list", list);
    station.root.add("auth", auth);
    // doRpc finds the list's public findAllClients by name and calls it; the map's keys are client
    // ords and its values are display names.
    clients = FoxRpcUtil.<HashMap<String, String>>doRpc(list, "findAllClients", new Object[0]).get();
  }

  /**
   * Builds the same string that addClients uses as a key: slot: followed by the proxy ext's slot
   * path.
   */
  private static String ord(BControlPoint point) { return "slot:" + point.getProxyExt().getSlotPath(); }

  /**
   * The display name is the point's slot path, so the folder point's name is
   * /network/device/points/folder/one while the top-level one is /network/device/points/one.
   */
  private String name(BControlPoint point) { return clients.get(ord(point)); }

  /** @return a chooser in a property sheet entry of the target */
  private static BListDropDown chooserIn(BObject target) {
    // The chooser sits in a grid inside a property entry for the target, because the tests expect
    // what it offers to depend on that target.
    BPropertyEntry entry = new BPropertyEntry(target);
    BGridPane row = new BGridPane(1);
    entry.add("row", row);
    BHttpClientChooserFE chooser = new BHttpClientChooserFE();
    row.add("client", chooser);
    // Loads an empty handle, which builds the dropdown that the helper returns.
    chooser.loadValue(BString.DEFAULT);
    return (BListDropDown) chooser.getContent();
  }

  @Test
  public void clientListOffersTheOtherClientsAndSavesThePickedOnes() throws Exception {
    assertEquals(Set.of(ord(points[0]), ord(points[1]), ord(points[2])), clients.keySet());
    // Three distinct values, so the two points named one get different names.
    assertEquals(3, new HashSet<>(clients.values()).size());
    // The auth's RPC returns the same map, since both calls walk the whole station from its root.
    assertEquals(clients, FoxRpcUtil.doRpc(auth, "findAllClients", new Object[0]).get());
    // Each key is already in the form that BOrd.make prints, so keys can be compared with saved
    // ords as strings.
    clients.keySet().forEach(key -> assertEquals(key, BOrd.make(key).toString()));

    list.add("client", BOrd.make(ord(points[0])));
    // This ord names no client in the station, and the editor must keep it on save.
    list.add("gone", BOrd.make("slot:/gone/proxyExt"));
    BWbFieldEditor editor = BWbFieldEditor.makeFor(list, null, null);
    editor.loadValue(list);
    BListDropDown picker = Station.find(editor, "slotsPicker", BListDropDown.class);
    // The picker offers only the clients not yet in the list, because points[0] is already picked.
    assertEquals(Set.of(name(points[1]), name(points[2])),
        Set.of(picker.getList().getItem(0), picker.getList().getItem(1)));
    // A picked client shows as a widget named slot plus its escaped display name, with that name
    // in a label called lbl.
    BWidget picked = Station.find(editor, "slot" + SlotPath.escape(name(points[0])), BWidget.class);
    assertEquals(name(points[0]), Station.find(picked, "lbl", BLabel.class).getText());

    Command add = Station.find(editor, "add", BButton.class).getCommand();
    editor.setReadonly(true);
    assertFalse(add.isEnabled());
    editor.setReadonly(false);
    // Adds points[1], removes the row of points[0], then saves; the list should end up holding
    // points[1] and the unknown ord.
    picker.getList().setSelectedItem(name(points[1]));
    add.invoke();
    Station.find(picked, "delButton", BButton.class).getCommand().invoke();
    editor.saveValue();
    assertEquals(Set.of(ord(points[1]), "slot:/gone/proxyExt"),
        Arrays.stream(list.getChildren(BOrd.class)).map(BOrd::toString).collect(Collectors.toSet()));

    // Adding each remaining client empties the picker, and after that add is disabled.
    while (picker.getList().getItemCount() > 0) {
      picker.setSelectedIndex(0);
      add.invoke();
    }
    assertFalse(add.isEnabled());
  }

  @Test
  public void chooserOffersTheStationsClientsAndSavesThePickedHandle() throws Exception {
    BListDropDown picker = chooserIn(auth);
    BHttpClientChooserFE chooser = (BHttpClientChooserFE) picker.getParent();
    // Loading the ord of points[1] selects its display name among all three clients; picking
    // another name saves that client's ord.
    chooser.loadValue(BString.make(ord(points[1])));
    assertEquals(3, picker.getList().getItemCount());
    assertEquals(name(points[1]), picker.getSelectedItem());
    picker.getList().setSelectedItem(name(points[2]));
    assertEquals(ord(points[2]), chooser.saveValue().toString());
  }

  @Test
  public void chooserFindsTheAuthAboveItsTargetAndNoneElsewhere() {
    BComponent inner = new BComponent();
    auth.add("inner", inner);
    // A chooser below the auth, even two levels down, offers all three clients; under the target
    // list it offers none.
    assertEquals(3, chooserIn(inner).getList().getItemCount());
    assertEquals(0, chooserIn(list).getList().getItemCount());
  }
}
