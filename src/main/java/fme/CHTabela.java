/*
 * bind builds vis from the visible columns and installs this model with fixed columns and default
 * renderers. The set_col_* methods then size a view column as a fraction of width and give it a
 * renderer and an editor. Reads and writes map view columns through vis to the CBTabela cols.
 * setValueAt normalises the input before storing it, and refresh keeps the trailing blank row and
 * the selection after each change.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Shows a CBTabela in its JTable_Tip: the visible columns, their widths (fractions of width),
 * alignment and editors. A user's edit is checked with the column's value type, stored, passed to
 * on_update and marks the form dirty; a blank row always follows the last filled one.
 */
class CHTabela extends AbstractTableModel
{
  JTable_Tip j;
  int width = 600;
  CBTabela tab;
  int[] vis = new int[0];   // model column of each view column

  void bind(CBTabela _tab, JTable_Tip _j)
  { tab = _tab;
    j = _j;
    int n = 0;
    for (int i = 0; i < tab.cols.length; i++) if (tab.cols[i].visible) n++;
    vis = new int[n];
    n = 0;
    for (int i = 0; i < tab.cols.length; i++) if (tab.cols[i].visible) vis[n++] = i;
    // An open editor is cancelled first, so its pending value is dropped instead of being written
    // through the new model.
    if (j.isEditing()) j.getCellEditor().cancelCellEditing();
    // With auto-creation off, later model events do not rebuild the columns, so the widths,
    // renderers and editors set afterwards stay in place.
    j.setAutoCreateColumnsFromModel(false);
    j.setModel(this);
    j.createDefaultColumnsFromModel();
    j.getTableHeader().revalidate();
    j.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    j.getTableHeader().setReorderingAllowed(false);
    // This Swing property ends a cell edit when the table loses focus.
    j.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
    for (int i = 0; i < vis.length; i++)
    { j.getColumnModel().getColumn(i).setCellRenderer(new Render(vis[i], null));
      // Its own header renderer makes the header tall enough for every title, not only the first
      j.getColumnModel().getColumn(i).setHeaderRenderer(j.getTableHeader().getDefaultRenderer());
    }
    refresh();
  }

  boolean fixo() { return false; }

  int viewCol(String colTag)
  { int c = tab.getColIndex(colTag);
    for (int i = 0; i < vis.length; i++) if (vis[i] == c) return i;
    // Returns -1 when no view column shows that model column.
    return -1;
  }

  // After the rows changed: a growing grid gets its trailing blank row back
  void refresh()
  { int n = tab.dados.size();
    // A growing grid that has no rows, or whose last row has data, gets one blank row. For
    // example, 3 rows with row 2 filled become 4.
    if (!fixo() && (n == 0 || !tab.isRowEmptyExcluding(n-1, null))) tab.add_row();
    // The selection is read before the data-changed event clears it, and it is restored only if
    // that row still exists.
    int r = j.getSelectedRow(), c = j.getSelectedColumn();
    fireTableDataChanged();
    if (r >= 0 && r < getRowCount() && c >= 0) j.changeSelection(r, c, false, false);
    j.repaint();
  }

  public int getRowCount() { return tab.dados.size(); }

  public int getColumnCount() { return vis.length; }

  public String getColumnName(int c)
  { String t = tab.cols[vis[c]].title;
    if (t == null) return "";
    // Wrapping in html lets the header show markup; a title that already starts with <html> is
    // kept as it is.
    return t.startsWith("<html>") ? t : "<html>"+t+"</html>";
  }

  public Object getValueAt(int row, int c)
  { String v = tab.getColValue(tab.cols[vis[c]].col_tag, row);
    // A check cell is ticked only when its stored value is "1".
    return tab.cols[vis[c]].is_check ? Boolean.valueOf(v.equals("1")) : v;
  }

  public boolean isCellEditable(int row, int c) { return tab.cols[vis[c]].editable; }

  public void setValueAt(Object value, int row, int c)
  { CHTabColModel col = tab.cols[vis[c]];
    String nv = (value == null) ? "" : value.toString().trim();
    // A check cell stores "1" or "", whatever its text. Other text is trimmed and, when a type is
    // set, checked by it; a refused value leaves the cell unchanged.
    if (col.is_check) nv = Boolean.TRUE.equals(value) ? "1" : "";
    else if (col.vld != null && nv.length() > 0)
    { if (!col.vld.setText(nv, true)) return;
      nv = col.vld.getString();
    }
    String old = tab.getColValue(col.col_tag, row);
    // An unchanged value fires no on_update and does not mark the form dirty.
    if (nv.equals(old)) return;
    tab.setColValue(col.col_tag, row, nv);
    tab.on_update(col.col_tag, row, nv, old);
    CBData.setDirty();
    refresh();
  }

  TableColumn coluna(int col, double w)
  { int c = -1;
    for (int i = 0; i < vis.length; i++) if (vis[i] == col) c = i;
    // Returns null when the model column is hidden, and then the set_col_* callers do nothing.
    if (c < 0) return null;
    TableColumn tc = j.getColumnModel().getColumn(c);
    // w is a fraction of width: 0.25 with width 600 gives 150 pixels.
    tc.setPreferredWidth((int) (w*width));
    tc.setWidth((int) (w*width));
    return tc;
  }

  static int alinhamento(String align)
  { if ("L".equals(align)) return SwingConstants.LEFT;
    if ("R".equals(align)) return SwingConstants.RIGHT;
    // Any align other than L or R, null included, centres.
    return SwingConstants.CENTER;
  }

  void set_col_text(int col, double w, String align)
  { TableColumn tc = coluna(col, w);
    if (tc == null) return;
    tc.setCellRenderer(new Render(col, align));
    JTextField f = new JTextField();
    f.setHorizontalAlignment(alinhamento(align));
    tc.setCellEditor(new DefaultCellEditor(f));
  }

  void set_col_comboS(int col, double w, String align, CTabela t, int n, int popupWidth)
  { set_col_combo(col, w, align, t, popupWidth, false);
  }

  // The list is refilled for each row by FilteredCellEditor
  void set_col_comboF(int col, double w, String align, CTabela t, int n, int popupWidth)
  { set_col_combo(col, w, align, t, popupWidth, true);
  }

  void set_col_combo(int col, double w, String align, CTabela t, int popupWidth, boolean filtrada)
  { TableColumn tc = coluna(col, w);
    if (tc == null) return;
    SteppedComboBox cb = new SteppedComboBox();
    cb.setPopupWidth(popupWidth);
    t._populateComboBox(cb);
    tc.setCellRenderer(new Render(col, align));
    // A filtered column gets a FilteredCellEditor with the table; a plain column edits over the
    // list filled once above.
    tc.setCellEditor(filtrada ? new FilteredCellEditor(cb, t) : new DefaultCellEditor(cb));
  }

  void set_col_check(int col, double w)
  { TableColumn tc = coluna(col, w);
    if (tc == null) return;
    tc.setCellRenderer(new RenderCheck());
    JCheckBox cb = new JCheckBox();
    cb.setHorizontalAlignment(SwingConstants.CENTER);
    tc.setCellEditor(new DefaultCellEditor(cb));
  }

  // Commits the cell being edited (or drops it when its value is refused)
  void __garbage_stop_editing()
  { if (j != null && j.isEditing() && !j.getCellEditor().stopCellEditing()) j.getCellEditor().cancelCellEditing();
  }

  // Text cells: shown formatted by the column's value type
  class Render extends DefaultTableCellRenderer
  { int col;
    /**
     * col is the model column index, not the view column.
     */
    Render(int _col, String align)
    { col = _col;
      // A null align left-aligns here, although alinhamento alone would centre it.
      setHorizontalAlignment(align == null ? LEFT : alinhamento(align));
    }
    protected void setValue(Object value)
    { String v = (value == null) ? "" : value.toString();
      // A Boolean shows as X or as blank.
      if (value instanceof Boolean) v = Boolean.TRUE.equals(value) ? "X" : "";
      CFType vld = tab.cols[col].vld;
      // The stored canonical string is shown in the type's display form, as CHCampo_Text.show
      // does; a value that setString refuses is shown raw.
      if (vld != null && v.length() > 0 && vld.setString(v)) v = vld.getText();
      super.setValue(v);
    }
  }

  static class RenderCheck extends JCheckBox implements TableCellRenderer
  { RenderCheck() { setHorizontalAlignment(SwingConstants.CENTER); }
    public Component getTableCellRendererComponent(JTable t, Object value, boolean sel, boolean focus, int row, int col)
    { setSelected(Boolean.TRUE.equals(value));
      // The background follows the selection, so a checkbox cell matches its row.
      setBackground(sel ? t.getSelectionBackground() : t.getBackground());
      return this;
    }
  }
}
