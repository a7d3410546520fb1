package com.branerio.httpClient.driver.ui;

import com.tridium.json.JSONObject;
import com.branerio.httpClient.datatypes.options.BMultiAddOptions;
import com.branerio.httpClient.util.MultiAddUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BButtonStyle;
import javax.baja.ui.pane.BFlowPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * A {@link BWbFieldEditor} for {@link BMultiAddOptions} which builds a form to create several copies of a
 * component at once, each with its own name and its own values for the selected properties.
 */
@NiagaraType(agent = @AgentOn(types = "httpClient:MultiAddOptions"))
public class BMultiAddFieldEditor extends BWbFieldEditor
{
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BMultiAddFieldEditor.class);

  private static final Lexicon LEXICON = Lexicon.make(BMultiAddFieldEditor.class);

  /**
   * The maximum nesting depth of properties offered for editing.
   */
  public static final int MAX_PROPERTY_DEPTH = 4;

  private BComplex instanceToDuplicate;
  private BMultiAddOptions state;

  /**
   * Create the field editor with its layout and elements.
   */
  public BMultiAddFieldEditor()
  {
    // Layout is one column of rows: the total field, then the property picker with its add button,
    // then the form.
    final BScrollPane scrollPane = new BScrollPane();
    final BFlowPane flowPane = new BFlowPane();
    final BGridPane outerGrid = new BGridPane(1);
    final BGridPane totalGrid = new BGridPane(2);

    final BLabel totalLabel = new BLabel(LEXICON.getText("totalLabel"));
    totalGrid.add("totalLbl", totalLabel);
    // Starts at one copy. The field is three characters wide.
    total = new BTextField("1", 3);
    totalGrid.add("total", total);
    outerGrid.add("totalGrid", totalGrid);

    final BGridPane slotsPickerGrid = new BGridPane(3);
    final BLabel slotsLabel = new BLabel(LEXICON.getText("slotsLabel"));
    slotsPickerGrid.add("slotsLbl", slotsLabel);

    slotsWithDifferences = new BListDropDown();
    slotsPickerGrid.add("slots", slotsWithDifferences);
    final BButton addButton = new BButton(addCommand = new AddCommand());
    addButton.setButtonStyle(BButtonStyle.toolBar);
    addButton.setPadding(BInsets.NULL);
    slotsPickerGrid.add("addButton", addButton);

    outerGrid.add("slotsPickerGrid", slotsPickerGrid);

    // Four columns: the name column plus up to MAX_COLS (3) property columns.
    formPane = new BGridPane(4);
    formPane.add("colName", colNameGrid);

    outerGrid.add("formPane", formPane);

    flowPane.add("outerGrid", outerGrid);

    scrollPane.setBounds(0, 0, 400, 300);
    scrollPane.setContent(flowPane);
    setContent(scrollPane);
  }

  /**
   * Recursively looks through properties and adds the property path to the slotsWithDifferences
   * @param complex parent property which properties paths are being taken from
   * @param parentName concatenated property path respective to parent
   * @param depth current depth of method calls
   */
  private void buildEditablePropertiesList(final BComplex complex, final String parentName, int depth)
  {
    // The two masks together pass only properties whose default flags are exactly zero.
    Arrays.stream(complex.getPropertiesArray())
        .filter(prop -> (prop.getDefaultFlags() & ~4) == 0 && (prop.getDefaultFlags() & ~1) == 0)
        .forEach(prop -> {
          if (prop.getType().is(BSimple.TYPE))
          {
            // parentName already ends with a dot, so nesting a, b, c gives the item "a.b.c".
            slotsWithDifferences.getList().addItem(parentName + prop.getName());
          }
          else if (depth < MAX_PROPERTY_DEPTH)
          {
            final BComplex childComplex = complex.get(prop).asComplex();
            buildEditablePropertiesList(childComplex, parentName.isEmpty() ? prop.getName() + '.' : parentName + prop.getName() + '.', depth + 1);
          }
        });
  }

  /**
   * Calls validate input then gets and sets the instance to duplicate.
   * Then lists its editable properties and resets the values to create.
   *
   * @param value BMultiAddOptions instance about to be edited
   * @param context Context for reading this object (never null)
   */
  @Override
  protected void doLoadValue(final BObject value, final Context context)
  {
    // Values of any other type are ignored and the form stays empty.
    if (value instanceof BMultiAddOptions)
    {
      state = value.as(BMultiAddOptions.class);
      state.validateInput();
      instanceToDuplicate = state.getInstanceToDuplicate();
      buildEditablePropertiesList(instanceToDuplicate, "", 1);
      addButtonEnabledState();
      // Clears any earlier result, so nothing is created unless a later save fills it.
      state.setToCreate("{}");
    }
  }

  /**
   * Creates a JSON string which has the name of the new point and a child JSON object with keys being the property path,
   * and the value being those set by the user.
   *
   * @param value The BObject instance that this is currently saving values for. The
   * current value is the instance that was passed through "loadValue".
   * @return The same BObject that was passed into loadValue with updated user
   * specified runtime properties
   * @throws CannotSaveException if anything goes wrong
   */
  @Override
  protected BObject doSaveValue(final BObject value, Context cx) throws Exception
  {

    // The first child is the "name" label, so the remaining children are the name fields. The
    // count comes from the built form, not from the total field.
    final BWidget[] nameWidgets = colNameGrid.getChildWidgets();
    final int totalToCreate = nameWidgets.length - 1 ;
    // Accepts 1 to 100 copies. An empty form gives 0 and is rejected.
    if (totalToCreate < 1 || totalToCreate > 100)
    {
      throw new CannotSaveException(LEXICON.get("createTotalError"));
    }

    final JSONObject toCreateJson = new JSONObject();

    for (int i = 0; i < totalToCreate; i++)
    {
      final BTextField nameField = colNameGrid.get(NAME_TEXTFIELD + i).as(BTextField.class);
      if (nameField.getText().isEmpty())
      {
        throw new CannotSaveException("Missing name value");
      }
      final JSONObject newSlotValues = new JSONObject();

      for (final Map.Entry<String, BGridPane> column : columns.entrySet())
      {
        final BGridPane gridPane = column.getValue();
        // Editors are found by index, so every column must hold editors "editor0".."editorN-1" in
        // step with the name fields.
        final BWbFieldEditor editor = gridPane.get(EDITOR + i).as(BWbFieldEditor.class);
        final BValue saveValue = editor.saveValue().asValue();
        // Each value must be a BSimple and is stored in its encoded string form, keyed by the
        // dotted property path.
        newSlotValues.put(column.getKey(), saveValue.as(BSimple.class).encodeToString());
      }

      // Keys are escaped slot names. Two rows with the same escaped name leave only the last one
      // in the JSON. Result shape: {"name":{"a.b":"value"}}.
      toCreateJson.put(SlotPath.escape(nameField.getText()), newSlotValues);
    }
    state.setToCreate(toCreateJson.toString());
    return state;
  }

  /**
   * Enables the add button while properties are left to pick and the column limit is not reached.
   */
  private void addButtonEnabledState()
  {
    // Enabled only while unpicked properties remain and fewer than three property columns exist.
    addCommand.setEnabled(slotsWithDifferences != null && slotsWithDifferences.getList().getItemCount() > 0
        && columns.size() < MAX_COLS);
  }

  /**
   * Command to add another slot to have its value edited on top of the currently selected one.
   */
  private class AddCommand extends Command
  {
    AddCommand()
    {
      super(BMultiAddFieldEditor.this, "", BImage.make(BIcon.std("add.png")), null, "");
      // Starts enabled. doLoadValue and each add recompute the real state.
      setEnabled(true);
    }

    @Override
    public CommandArtifact doInvoke()
    {
      addSelectedSlot();
      return null;
    }

    /**
     * Builds the slot name column by making a new column using "name" as the column name.
     */
    private void buildNameColumn()
    {
      buildColumn("name", colNameGrid, null, NAME_TEXTFIELD);
    }

    /**
     * Builds a column with the property path as the column name.
     * @param propPath String path of the property in the form x.y.z
     * @param gridPane Column name and editors column being built.
     */
    private void buildEditorColumn(final String propPath, final BGridPane gridPane)
    {
      // The template's current value seeds every editor in this column.
      final BSimple simple = MultiAddUtil.getSimpleAtDottedPath(instanceToDuplicate, propPath);
      buildColumn(propPath, gridPane, simple, EDITOR);
    }

    /**
     * Builds a column by first adding the name if required, then adding as many field editors as required.
     * @param columnName Name at the top of the column
     * @param gridPane {@link BGridPane} which has the name being displays and the field editors
     * @param editorValue {@link BSimple} to edit
     * @param editorPrefix Prefix of the id of the editor to differentiate the different type of editors in the form.
     */
    private void buildColumn(final String columnName, final BGridPane gridPane, final BSimple editorValue, final String editorPrefix)
    {
      // The label is added only once, so every later child count minus one is the number of
      // editors.
      if (gridPane.getChildComponents().length == 0)
      {
        BLabel nameLabel = new BLabel(columnName);
        gridPane.add("nameLbl", nameLabel);
      }
      int existingEditors = gridPane.getChildComponents().length - 1;
      int totalRequested = getTotalToCreate();
      // Grows or shrinks the column to the requested total.
      if (totalRequested > existingEditors)
      {
        for (int i = existingEditors; i < totalRequested; i++)
        {
          BValue value;
          // A null value means the name column, which uses plain text fields instead of field
          // editors.
          if (editorValue == null)
          {
            value = new BTextField("", 14);
          }
          else
          {
            value = BWbFieldEditor.makeFor(editorValue, null, BWbShell.getWbShell(BMultiAddFieldEditor.this));
          }
          gridPane.add(editorPrefix + i, value);

          if (value instanceof BWbFieldEditor && editorValue != null)
          {
            value.as(BWbFieldEditor.class).loadValue(editorValue);
          }
        }
      }
      else
      {
        // Removes the highest indexes first, so the remaining ids stay contiguous from 0 for
        // doSaveValue.
        for (int i = existingEditors; i > totalRequested; i--)
        {
          gridPane.remove(editorPrefix + (i - 1));
        }
      }
    }

    private void buildForm()
    {
      // Rebuilding the name column first keeps all columns the same length.
      buildNameColumn();
      columns.forEach(this::buildEditorColumn);
      BMultiAddFieldEditor.this.getContent().relayout();
      BMultiAddFieldEditor.this.getContent().computePreferredSize();
    }

    /**
     * Removes the currently selected slot from dropdown, and creates a new column, then updating the form and button enabled states.
     */
    private void addSelectedSlot()
    {
      if (slotsWithDifferences != null && slotsWithDifferences.getSelectedIndex() > -1)
      {
        final String propPath = (String) slotsWithDifferences.getSelectedItem();
        // Taking the path out of the list means it cannot become a second column.
        slotsWithDifferences.getList().removeItem(propPath);
        slotsWithDifferences.setSelectedIndex(0);

        final BGridPane newColumnGrid = new BGridPane(1);
        columns.put(propPath, newColumnGrid);

        formPane.add("colGrid?", newColumnGrid);

        buildForm();
        setModified();
      }
      addButtonEnabledState();
    }

    /**
     * An empty or non-numeric total counts as 0, which clears the editors on the next rebuild.
     */
    private int getTotalToCreate()
    {
      final String totalStr = total.getText();
      try
      {
        return totalStr.isEmpty() ? 0 : Integer.parseInt(total.getText());
      }
      catch (NumberFormatException e)
      {
        return 0;
      }
    }
  }

  /**
   * Maximum number of columns.
   */
  private static final int MAX_COLS = 3;

  /**
   * The total grid where the form resides.
   */
  private final BGridPane formPane;

  /**
   * Private prefix for the name editors id.
   */
  private static final String NAME_TEXTFIELD = "nameTextField";

  /**
   * The name column which has the same dimensions and editors as the editor columns.
   */
  private final BGridPane colNameGrid = new BGridPane(1);

  /**
   * Private prefix for the field editors id.
   */
  private static final String EDITOR = "editor";
  private final BTextField total;
  private final BListDropDown slotsWithDifferences;
  private final Map<String, BGridPane> columns = new HashMap<>(MAX_COLS);
  private final Command addCommand;
}
