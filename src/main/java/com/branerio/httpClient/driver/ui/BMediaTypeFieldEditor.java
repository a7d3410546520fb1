package com.branerio.httpClient.driver.ui;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BMediaTypeFieldEditor is a field editor for selecting a media type from a list of known mime types.
 */
@NiagaraType(
        agent = @AgentOn(
                types = "httpClient:RequestBody",
                defaultAgent = AgentOn.Preference.NOT_PREFERRED
        )
)
public class BMediaTypeFieldEditor extends BAutoCompleteFieldEditor {
    /**
     * Returns the static TYPE so the framework resolves this editor to its registered Niagara
     * type.
     */
    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BMediaTypeFieldEditor.class);

    /**
     * Returns the path to the file containing the media types.
     * @return Path to the text file with the media types.
     */
    @Override
    protected String getCandidatesPath() {
        // The leading slash makes this an absolute path. The file is read as the list of candidate
        // media types offered while typing.
        return "/MediaTypes.txt";
    }
}
