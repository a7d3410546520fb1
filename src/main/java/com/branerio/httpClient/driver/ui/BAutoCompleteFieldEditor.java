package com.branerio.httpClient.driver.ui;

import com.tridium.ui.UiEnv;
import com.tridium.workbench.logging.BAutocompleteTextField;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.logging.Logger;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.list.BList;
import javax.baja.ui.list.ListController;
import javax.baja.ui.text.TextController;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Text field editor that suggests completions from a candidate list loaded per resource path.
 * Subclasses supply only that path.
 */
@NiagaraType
public abstract class BAutoCompleteFieldEditor extends BWbFieldEditor {
  
  //region Constructors
  
  protected BAutoCompleteFieldEditor() {
    textField.setController(new CompletionController());
    setContent(textField);

    // getCandidatesPath() is called from this constructor, so overrides must not rely on subclass
    // fields being set yet.
    loadCandidates(getCandidatesPath());

    searchResults.setController(new ResultController());
    searchResults.setMultipleSelection(false);
  }

  //endregion

  //region BFieldEditor
  
  /**
   * Loads the FieldEditor with the value passed in.
   *
   * @param current - A reference to the current property value.
   * @param context - A Context object which contains additional information on the load such
   *                as which Property is being edited.  If the BFieldEditor makes a link(),
   *                the Context is used to link to that Property.  The Context can be null.
   */
  @Override
  protected void doLoadValue(BObject current, Context context) {
    if (current != null) {
      textField.setText(current.toString());
    }
  }

  /**
   * Saves the value from this BFieldEditor.
   *
   * @param oldValue - The previous value for the Property before any modifications from this FieldEditor.
   * @param cx       - A Context object which contains additional information on the save such
   *                 as which Property is being edited.  If the BFieldEditor makes a link(),
   *                 the Context is used to link to that Property.  The Context can be null.
   */
  @Override
  protected BObject doSaveValue(BObject oldValue, Context cx) {
    // Non-empty saved values go into the shared in-memory set for this path, so every editor using
    // the same path offers them afterwards.
    if (textField.getText().isEmpty() == false) {
      getCandidates().add(textField.getText());
    }

    return BString.make(textField.getText());
  } 

  //endregion
  //region Controller

  class CompletionController extends TextController {

    /*
     * (non-Javadoc)
     * @see javax.baja.ui.text.TextController#focusGained(javax.baja.ui.event.BFocusEvent)
     */
    @Override
    public void focusGained(BFocusEvent event) {
      getEditor().setCaretBlinking(true);
    }

    /*
     * (non-Javadoc)
     * @see javax.baja.ui.text.TextController#focusLost(javax.baja.ui.event.BFocusEvent)
     */
    @Override
    public void focusLost(BFocusEvent event) {
      getEditor().setCaretBlinking(false);
    }

    //
    // (non-Javadoc)
    // @see javax.baja.ui.text.TextController#keyPressed(javax.baja.ui.event.BKeyEvent)
    //
    @Override
    public void keyPressed(BKeyEvent event) {
      // Any key press marks the editor modified, including navigation keys.
      BAutoCompleteFieldEditor.this.setModified();
      int code = event.getKeyCode();
      // Down arrow moves focus into the suggestion list only while its popup is open. Otherwise
      // the key is dropped.
      if (BKeyEvent.VK_DOWN == code) {
        if (UiEnv.get()
                 .isPopupOpen(searchResults)) {
          searchResults.setSelectedIndex(0);
          searchResults.requestFocus();
          event.consume();
        }
      }
      else if (BKeyEvent.VK_TAB == code) {
        // Tab is consumed so focus stays in the field, and completes to the first suggestion
        // instead.
        doTab();
        event.consume();
      }
      else {
        super.keyPressed(event);
      }
    }

    //
    // (non-Javadoc)
    // @see javax.baja.ui.text.TextController#keyTyped(javax.baja.ui.event.BKeyEvent)
    //
    @Override
    public void keyTyped(BKeyEvent event) {
      super.keyTyped(event);
      updateCandidates();
    }

    /**
     * Takes the first listed suggestion, which is the smallest in case-insensitive order. Does
     * nothing when there are no suggestions.
     */
    void doTab() {
      if (searchResults.getItemCount() == 0) {
        return;
      }

      textField.setText(searchResults.getItem(0)
                                     .toString());
      textField.moveCaretPosition(getModel().getEndPosition());
      updateCandidates();
    }

    void updateCandidates() {
      boolean isOpen = UiEnv.get()
                            .isPopupOpen(searchResults);

      searchResults.removeAllItems();

      String text = textField.getText();

      if (!text.isEmpty()) {
        // The exclusive upper bound bumps the last character, e.g. "Acc" gives "Acd". subSet then
        // returns every candidate starting with the typed text, compared without case.
        String hiValue = text.substring(0, text.length() - 1);
        hiValue += (char) (text.charAt(text.length() - 1) + 1);

        for (String candidate : getCandidates().subSet(text, true, hiValue, false)) {
          // The exact typed text is not offered as its own suggestion.
          if (!candidate.equals(text)) {
            searchResults.addItem(candidate);
          }
        }
      }

      // With no suggestions the popup closes and the list selection is cleared, so a stale item
      // cannot be accepted.
      if (searchResults.getItemCount() == 0) {
        if (isOpen) {
          UiEnv.get()
               .closePopup(searchResults);
        }
        searchResults.getSelection()
                     .deselectAll();
        return;
      }

      searchResults.computePreferredSize();
      double x = textField.getX();
      double y = textField.getY() + textField.getHeight();
      if (!isOpen) {
        // Popup height is fixed at fifteen field heights, e.g. 300 for a field 20 high.
        double fixedHeight = (15.0 * textField.getHeight());
        UiEnv.get()
             .openPopup(searchResults, BAutoCompleteFieldEditor.this.getContent(), x, y, textField.getWidth(), fixedHeight);
        // Focus is handed back to the field so typing continues after the popup opens.
        textField.requestFocus();
      }
    }
  } 

  class ResultController extends ListController {

    //
    // (non-Javadoc)
    // @see javax.baja.ui.list.ListController#keyPressed(javax.baja.ui.event.BKeyEvent)
    //
    @Override
    public void keyPressed(BKeyEvent event) {
      int code = event.getKeyCode();
      if (BKeyEvent.VK_UP == code) {
        // Up arrow on the first item returns focus to the text field; the event still reaches the
        // list.
        if (getSelection().getItem() == 0) {
          textField.requestFocus();
        }
        super.keyPressed(event);
      }
      else if ((BKeyEvent.VK_ENTER == code) || (BKeyEvent.VK_TAB == code)) {
        // Enter and Tab accept the selected suggestion.
        autoCompleteTextSelect();
        event.consume();
      }
      else if (BKeyEvent.VK_ESCAPE == code) {
        // Escape returns to the text field with the caret at the end, without accepting a
        // suggestion.
        textField.requestFocus();
        textField.moveCaretPosition(textField.getModel()
                                             .getEndPosition());
        event.consume();
      }
      else {
        super.keyPressed(event);
      }
    }

    /*
     * (non-Javadoc)
     * @see javax.baja.ui.list.ListController#itemPressed(javax.baja.ui.event.BMouseEvent, int)
     */
    @Override
    protected void itemPressed(BMouseEvent event, int index) {
      super.itemPressed(event, index);
      // A double click accepts the pressed item; a single click only selects it.
      if (event.getClickCount() == 2) {
        autoCompleteTextSelect();
        event.consume();
      }
    }

    private void autoCompleteTextSelect() {
      if (UiEnv.get()
               .isPopupOpen(searchResults)) {
        UiEnv.get()
             .closePopup(searchResults);
      }
      Object item = searchResults.getSelectedItem();
      if (item != null) {
        textField.setText(item.toString());
        textField.moveCaretPosition(textField.getModel()
                                             .getEndPosition());
        textField.getSelection()
                 .deselect();
        // Refreshing after accepting offers longer candidates that share the accepted text. The
        // accepted text itself is excluded.
        BAutoCompleteFieldEditor.this.requestFocus();	// refocus editor
        ((CompletionController) textField.getController()).updateCandidates();
      }
    }

  } 

  //endregion
  //region Candidate Management
  
  private static void loadCandidates(String fileName) {
    // The set is static per path, so the resource is read only while that set is empty. An empty
    // resource is read again by each new editor.
    TreeSet<String> candidates = getCandidates(fileName);
    if (!candidates.isEmpty()) {
      return;
    }
    // Load from the resource at the given path
    try (BufferedReader in = new BufferedReader(new InputStreamReader(
                                                                      BAutoCompleteFieldEditor.class.getResourceAsStream(fileName), StandardCharsets.UTF_8))) {
      String line;
      while ((line = in.readLine()) != null) {
        // Each line of the UTF-8 resource becomes one candidate. Lines differing only in case
        // collapse into one.
        getCandidates(fileName).add(line);
      }
    }
    catch (IOException e) {
      log.warning("Failed to load candidates for autocomplete " + e.getMessage());
    }
  }

  /**
   * @return the resource path of the candidates file
   */
  protected abstract String getCandidatesPath();

  private TreeSet<String> getCandidates() {
    return getCandidates(getCandidatesPath());
  }

  /**
   * @param fileName The candidates resource path
   * @return the shared, case-insensitive candidate set for that path
   */
  private static TreeSet<String> getCandidates(String fileName) {
    // CASE_INSENSITIVE_ORDER makes both lookup and prefix search ignore case.
    return candidatesByPath.computeIfAbsent(fileName, path -> new TreeSet<String>(String.CASE_INSENSITIVE_ORDER));
  }

  /**
   * Shared by all instances and keyed by resource path, so editors with the same path share one
   * set.
   */
  private static final Map<String, TreeSet<String>> candidatesByPath = new HashMap<>();

  //endregion

  //region /*+------ BAutoCompleteFieldEditor Variables ------+*/

  private static final Logger        log           = Logger.getLogger(BAutoCompleteFieldEditor.class.getSimpleName());
  private final BList                searchResults = new BList();
  private final BAutocompleteTextField textField    = new BAutocompleteTextField("", 30);

  //endregion
  
  //region /*+------ Type ------+*/

  @Override
  public Type getType() {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BAutoCompleteFieldEditor.class);
  
  //endregion
  
}
