/*
 * Edits a client handle string by showing a drop-down of the HTTP clients the station reports. On
 * load it finds the enclosing response-cookie authenticator, sends it the findAllClients Fox RPC,
 * and gets back a map from handle to display name. It lists the names and selects the one for the
 * current handle. On save it maps the chosen name back to its handle through the same map, so load
 * must run before save.
 */
package com.branerio.httpClient.driver.ui;

import com.tridium.fox.util.FoxRpcUtil;
import com.tridium.workbench.propsheet.BPropertyEntry;
import com.branerio.httpClient.datatypes.auth.BResponseCookieAuth;
import com.branerio.httpClient.util.HttpClientUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDropDown;
import javax.baja.ui.BListDropDown;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

@NiagaraType
public class BHttpClientChooserFE extends BWbFieldEditor {

    //region Constructors

    public BHttpClientChooserFE() {
        setContent(clientPicker);

        // Editing the drop-down marks this editor modified, so the property sheet knows there is
        // something to save.
        linkTo("lk?", clientPicker, BDropDown.valueModified, setModified);
        linkTo("lk?", clientPicker, BDropDown.actionPerformed, actionPerformed);
    }


    //endregion

    //region Load/Save
    @Override
    protected void doLoadValue(BObject value, Context cx) {
        // The value must be a BString holding a client handle, or this cast throws.
        BString clientHandle = (BString) value;

        // If the authenticator lookup or the RPC fails, the error is only printed and the picker
        // may be left empty.
        try {
            populateClientPicker();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (clientHandle != null) {
            // select the current client
            clientPicker.getList().setSelectedItem(clients.get(clientHandle.getString()));
        }
    }

    @Override
    protected BObject doSaveValue(BObject oldValue, Context cx) {
        if (clientPicker.getSelectedIndex() >= 0) {
            String selectedClient = clientPicker.getSelectedItem().toString();

            // This is a reverse lookup by display name. If two handles share a name, whichever
            // entry the hash iteration reaches first is saved.
            Optional<String> clientHandle = clients.entrySet().stream()
                .filter(entry -> entry.getValue().equals(selectedClient))
                .map(Map.Entry::getKey).findFirst();

            if (clientHandle.isPresent()) {
                return BString.make(clientHandle.get());
            }
        }

        // With no selection, or a name that is no longer in the map, BString.DEFAULT is saved
        // instead.
        return BString.DEFAULT;
    }

    //endregion

    //region Utils

    private BResponseCookieAuth getAuthenticator() {
        // The editor's grandparent is expected to be the property-sheet entry it belongs to.
        BComplex parent = getParent().getParent();
        if (parent instanceof BPropertyEntry) {
            BObject target = ((BPropertyEntry) parent).getTarget();
            if (target instanceof BResponseCookieAuth) {
                return target.as(BResponseCookieAuth.class);
            } else if (target instanceof BComplex) {
                // The edited target sits below the authenticator, so the authenticator is found
                // among its ancestors.
                return (BResponseCookieAuth) HttpClientUtils.getParent(target.asComplex(), BResponseCookieAuth.class);
            }
        }

        // Any other layout leaves no authenticator to query, so loading fails here.
        throw new BajaRuntimeException(getClass().getSimpleName() + " unable to detect parent authenticator");
    }

    protected void populateClientPicker() throws Exception {
      clientPicker.getList().removeAllItems();
      BResponseCookieAuth auth = getAuthenticator();
      // The RPC is sent to the authenticator. An empty result leaves the previous client map in
      // place and the list empty.
      Optional<HashMap<String, String>> foundClients = FoxRpcUtil.doRpc(auth, "findAllClients", new Object[0]);
      foundClients.ifPresent(map -> {
        // The whole map is replaced, so the reverse lookup on save uses the same snapshot that
        // filled the list.
        clients = map;
        clients.forEach((handle, displayName) -> clientPicker.getList().addItem(displayName));
      });
    }

    //endregion

    //region Data
    private Map<String, String> clients = new HashMap<>();
    //endregion

    //region Variables
    private final BListDropDown clientPicker = new BListDropDown();
    //endregion

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BHttpClientChooserFE.class);

    //endregion

}
