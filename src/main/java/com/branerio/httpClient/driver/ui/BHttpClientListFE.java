package com.branerio.httpClient.driver.ui;

import com.tridium.fox.util.FoxRpcUtil;
import com.branerio.httpClient.util.trigger.BTargetClientList;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.BajaRuntimeException;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BButtonStyle;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Edits a TargetClientList of handle ords: a picker with an add button, above one row per selected
 * client with its own delete button.
 */
@NiagaraType(
  agent = @AgentOn(types = "httpClient:TargetClientList")
)
public class BHttpClientListFE extends BWbFieldEditor {

    //region Constructors

    public BHttpClientListFE() {
        // add the main editing fields
        clientPicker = new BListDropDown();
        clientPickerPane.add("slotsPicker", clientPicker);

        selectedClientsPane = new BGridPane(1);
        selectedClientsPane.add("clientPickerPane", clientPickerPane);

        // add the buttons
        BButton addButton = new BButton(addCommand = new AddCommand());
        addButton.setButtonStyle(BButtonStyle.toolBar);
        addButton.setPadding(BInsets.NULL);
        clientPickerPane.add("add", addButton);

        // add the selected clients
        selectedClients = new HashSet<>();

        // set the content
        BGridPane outerGrid = new BGridPane(1);

        outerGrid.setRowAlign(BValign.top);

        // adding the selectedPane component to the grid
        outerGrid.add("manualPane", selectedClientsPane);
        setContent(outerGrid);
    }

    //endregion

    //region BWbFieldEditor

    @Override
    protected void doSetReadonly(boolean isReadonly) {
        // Only the add command follows the read-only state.
        addCommand.setEnabled(!isReadonly);
    }

    //endregion


    //region Load/Save

    @Override
    protected void doLoadValue(BObject value, Context cx) {
        BTargetClientList targetList = (BTargetClientList) value;

        try {
            populateListComponents(targetList);
        } catch (Exception exception) {
            // Load failures are rethrown, so the editor never shows a partially loaded list.
            throw new BajaRuntimeException("Cannot load the clients: " + exception);
        }

        // disable the add button if there are no more clients to add
        addButtonEnabledState();
    }


    @Override
    protected BObject doSaveValue(BObject oldValue, Context cx) {
        // The old list is emptied and refilled in place, and that same instance is returned.
        BTargetClientList clientList = (BTargetClientList) oldValue;

        // Clean out old Ords from list
        clientList.removeAll();

        // Display names are mapped back to handles by reverse lookup. A name without a matching
        // handle is dropped.
        selectedClients.forEach(name -> {
            // Find selectedClient handle
            Optional<BOrd> clientHandleOrd = clients.entrySet().stream()
                .filter(entry -> entry.getValue().equals(name))
                .map(entry -> BOrd.make(entry.getKey()))
                .findFirst();

            // The trailing ? lets add choose a unique slot name for each ord.
            clientHandleOrd.ifPresent(ord -> clientList.add("client?", ord));
        });

        return oldValue;
    }

    //endregion

    //region Components

    /**
     * Fills the client picker with the clients not yet in the list and shows the ones already in it.
     * Assumes clientList is not null.
     */
    protected void populateListComponents(BTargetClientList clientList) throws Exception {

      // Existing entries are compared as ord strings against the handles returned by the station.
      clientPicker.getList().removeAllItems();
      // handles of the clients already present in the clientList
      List<String> alreadyPickedHandles = Arrays.stream(clientList.getChildren(BOrd.class))
          .map(BObject::toString)
          .collect(Collectors.toList());

				// ask the station for all known clients
				Optional<HashMap<String,String>> foundClients = FoxRpcUtil.doRpc(clientList, "findAllClients", new Object[0]);
			  // Only clients not already in the list go into the picker. An already listed handle
			  // the station does not know is mapped to itself, so it is shown and saved under its
			  // handle.
			  foundClients.ifPresent(map -> {
			  clients = map;
			  clients.keySet().stream()
			    .filter(handle -> !alreadyPickedHandles.contains(handle))
			    .forEach(handle -> clientPicker.getList().addItem(clients.get(handle)));
			    });
			  // add the already present values (clients) to the FieldEditor
				alreadyPickedHandles
					.forEach(handle -> addSelectedClientName(clients.computeIfAbsent(handle, missing -> missing)));
    }

    //endregion

    //region Variables


    private Map<String, String> clients = new HashMap<>();

    /**
     * The set skips duplicate names, but the layout refresh and setModified still run.
     */
    private void addSelectedClientName(String clientDisplayName) {
        // add clientDisplayName to the selectedClients set (if not already present)
        if (selectedClients.add(clientDisplayName)) {
            // create a name lbl and delete button
            BGridPane pane = new BGridPane(2);
            BLabel lbl = new BLabel();
            lbl.setText(clientDisplayName);
            Command deleteCommand = new DeleteCommand(clientDisplayName);

            BButton delButton = new BButton(deleteCommand);
            delButton.setButtonStyle(BButtonStyle.toolBar);
            delButton.setPadding(BInsets.NULL);

            // now add the lbl and delBtn to the pane
            pane.add("lbl", lbl);
            pane.add("delButton", delButton);
            // Slot name is the prefix plus the escaped display name, so any name is legal.
            // DeleteCommand removes by the same form, so both must change together.
            selectedClientsPane.add(SAFE_PREFIX + SlotPath.escape(clientDisplayName), pane);

            // remove it from the picker list
            if (clientPicker != null) {
                clientPicker.getList().removeItem(clientDisplayName);
                // After the removal the first remaining item is selected.
                clientPicker.setSelectedIndex(0);
            }
        }

        addButtonEnabledState();

        getContent().relayout();
        getContent().computePreferredSize();
        setModified();
    }


    /*
     * Disable the add command if the entire picker list has been deleted...
     */
    private void addButtonEnabledState() {
        // Add is enabled only while the picker still has items.
        addCommand.setEnabled(clientPicker != null && clientPicker.getList().getItemCount() > 0);
    }

    private class DeleteCommand extends Command {
        private final String itemToDelete;

        DeleteCommand(String itemToDelete) {
            // Icon-only command bound to one display name.
            super(BHttpClientListFE.this, "", BImage.make(BIcon.std("delete.png")), null, "");
            this.itemToDelete = itemToDelete;
        }

        @Override
        public CommandArtifact doInvoke() {
            // remove it from the selected list
            selectedClients.remove(itemToDelete);
            // remove it from the selected pane
            selectedClientsPane.remove(SAFE_PREFIX + SlotPath.escape(itemToDelete));
            // add it back into the picker list as a choice
            if (clientPicker != null) {
                // A deleted client goes back into the picker so it can be added again.
                clientPicker.getList().addItem(itemToDelete);
            }

            addButtonEnabledState();
            setModified();

            // sort out the panel layout
            relayout();

            return null;
        }
    }

    private class AddCommand extends Command {
        AddCommand() {
            super(BHttpClientListFE.this, "", BImage.make(BIcon.std("add.png")), null, "");
            setEnabled(true);
        }

        @Override
        public CommandArtifact doInvoke() {
            // Nothing happens without a selection. Picker items are display-name strings.
            if (clientPicker != null && clientPicker.getSelectedIndex() > -1) {
                String selectedClient = (String) clientPicker.getSelectedItem();
                addSelectedClientName(selectedClient);
            }
            return null;
        }
    }

    /**
     * The button used to add items to the selected client list
     */
    private final Command addCommand;

    /**
     * The drop down list of clients
     */
    private final BListDropDown clientPicker;

    /**
     * The panel that contains the client picker and add button
     */
    private final BFlowPane clientPickerPane = new BFlowPane(BHalign.center);

    /**
     * The main panel that contains a list of selected clients
     */
    private final BGridPane selectedClientsPane;

    /**
     * Maintain a list of the selected client names added into the field editor
     */
    private final Set<String> selectedClients;

    /**
     * Prefix used to create safe slot names
     */
    private static final String SAFE_PREFIX = "slot";

    //endregion

    //region Type

    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BHttpClientListFE.class);

    //endregion

}
