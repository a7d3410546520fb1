/*
 * A Workbench point manager for HTTP client point device extensions and point folders, preferred
 * over other views for those types. The manager hands the framework a custom Model, which limits
 * which child components appear as table rows and which types can be created. The Model also
 * replaces the table's cell renderer so the "out" column is drawn wider than the default.
 */
package com.branerio.httpClient.driver.ui;

import com.tridium.ndriver.ui.point.BNPointManager;
import com.tridium.ndriver.ui.point.NPointModel;
import com.branerio.httpClient.driver.point.BHttpClientPointFolder;

import javax.baja.control.BStringPoint;
import javax.baja.control.BStringWritable;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.table.TableCellRenderer;
import javax.baja.workbench.component.table.ComponentTableCellRenderer;
import javax.baja.workbench.mgr.BMgrTable;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * BHttpClientPointManager is a UI agent for BHttpClientPointDeviceExt and {@link BHttpClientPointFolder}
 * <p>
 * This agent is responsible for adding only String points (read-only and writable) to BHttpClientPointDeviceExt
 *
 * @see BNPointManager
 */
@NiagaraType(
        agent = @AgentOn(
                types = {"httpClient:HttpClientPointDeviceExt", "httpClient:HttpClientPointFolder"},
                defaultAgent = AgentOn.Preference.PREFERRED
        )
)
public class BHttpClientPointManager extends BNPointManager {
    @Override
    public Type getType() {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BHttpClientPointManager.class);

    @Override
    protected MgrModel makeModel() {
        // The framework calls this to get the model, so returning Model is what applies the type
        // limits and the wider out column.
        return new Model(this);
    }

    static class Model extends NPointModel {
        public Model(BNPointManager manager) {
            super(manager);
        }

        @Override
        public MgrTypeInfo[] getNewTypes() {
            // Only these two string point types can be created from this view; folders are listed
            // in the table but are not offered here.
            return new MgrTypeInfo[]{
                    MgrTypeInfo.make(BStringPoint.TYPE),
                    MgrTypeInfo.make(BStringWritable.TYPE)
            };
        }

        @Override
        public Type[] getIncludeTypes() {
            // Children whose type is not in this list, such as numeric or boolean points, are left
            // out of the table; the folder type is included so nested folders still show as rows.
            return new Type[] {
                    BStringPoint.TYPE,
                    BStringWritable.TYPE,
                    BHttpClientPointFolder.TYPE
            };
        }

        @Override
        protected BMgrTable makeTable() {
            // The base table keeps its columns and behaviour; only its cell renderer is replaced.
            BMgrTable table =  super.makeTable();
            table.setCellRenderer(new ComponentTableCellRenderer() {
                @Override
                public double getPreferredCellWidth(TableCellRenderer.Cell cell) {
                    // The column name is compared without regard to case, so "Out" or "OUT" also
                    // get the 500 width, while every other column falls back to the renderer's
                    // default width.
                    if (getModel().getColumnName(cell.column).equalsIgnoreCase(OUT_COLUMN)) {
                        return OUT_COLUMN_WIDTH;
                    }
                    return super.getPreferredCellWidth(cell);
                }
            });
            return table;
        }
    }

    private static final String OUT_COLUMN = "out";
    private static final int OUT_COLUMN_WIDTH = 500;
}
