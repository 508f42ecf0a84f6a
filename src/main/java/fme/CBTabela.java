/*
 * Holds a grid of string cells, one String[] of cols.length per row, with lookup by column tag,
 * emptiness tests, required-cell checks, keyboard row edits, clipboard paste and XML writing and
 * reading. Subclasses set cols first, then call init_dados and init_handler, after which handler
 * shows dados and is refreshed after each change to the rows. Reading XML goes through xmlStart,
 * which counts row tags into linha_xml, and then xmlValue, which writes each cell into that row
 * and calls on_update as an edit would.
 */
package fme;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.Vector;

/**
 * A grid data block: dados holds one String[] per row, one cell per column of cols, shown in a
 * JTable_Tip through handler.
 */
class CBTabela extends XMLDataHandler
{
  CHTabColModel[] cols = new CHTabColModel[0];
  Vector<String[]> dados = new Vector<String[]>();
  /**
   * Row count of the last init_dados; clear rebuilds that many blank rows.
   */
  int df_nlines = 0;
  boolean force_xml = false;
  /**
   * Column whose blank cell marks a row empty; -1 makes every cell count.
   */
  int keyCol = -1;
  boolean started = false;
  GroupableTableHeaderUI ui = null;
  /**
   * Null until init_handler; selectedRow then gives -1, so the row operations return false before
   * using it.
   */
  CHTabela handler = null;

  public String getPagina() { return ""; }

  /**
   * cols must be set before this call, because each new row takes its length.
   */
  void init_dados(int nRows)
  { df_nlines = nRows;
    dados = new Vector<String[]>();
    for (int i = 0; i < nRows; i++) add_row();
  }

  void init_handler(JTable_Tip t) { init_handler(new CHTabela(), t); }

  void init_handler(CHTabela h, JTable_Tip t)
  { handler = h;
    h.bind(this, t);
  }

  /**
   * Cells start as empty strings, never null, so the length() checks on cells hold for new rows.
   */
  String[] novaLinha()
  { String[] l = new String[cols.length];
    for (int i = 0; i < l.length; i++) l[i] = "";
    return l;
  }

  void add_row() { dados.add(novaLinha()); }

  int getColIndex(String colTag)
  { for (int i = 0; i < cols.length; i++)
      if (cols[i] != null && cols[i].col_tag.equals(colTag)) return i;
    return -1;
  }

  String getColValue(String colTag, int row)
  { int c = getColIndex(colTag);
    // An unknown tag or an out-of-range row or column gives "" instead of an exception;
    // setColValue skips the same cases and stores null as "".
    if (c < 0 || row < 0 || row >= dados.size() || c >= dados.elementAt(row).length) return "";
    return dados.elementAt(row)[c];
  }

  void setColValue(String colTag, int row, String v)
  { int c = getColIndex(colTag);
    if (c < 0 || row < 0 || row >= dados.size() || c >= dados.elementAt(row).length) return;
    dados.elementAt(row)[c] = (v == null) ? "" : v;
  }

  double getMax(String colTag)
  { double max = 0;
    for (int i = 0; i < dados.size(); i++) max = Math.max(max, _lib.to_double(getColValue(colTag, i)));
    return max;
  }

  boolean isEmpty()
  { for (int i = 0; i < dados.size(); i++) if (!isRowEmpty(i)) return false;
    return true;
  }

  // With a key column, a row is filled when its key cell is; otherwise when any cell is
  boolean isRowEmpty(int row)
  { if (keyCol >= 0) return dados.elementAt(row)[keyCol].length() == 0;
    return isRowEmptyExcluding(row, null);
  }

  /**
   * A filled cell in column colTag is ignored; with null every filled cell counts, since no
   * col_tag equals null.
   */
  boolean isRowEmptyExcluding(int row, String colTag)
  { String[] l = dados.elementAt(row);
    for (int i = 0; i < l.length; i++)
      if (l[i].length() > 0 && !cols[i].col_tag.equals(colTag)) return false;
    return true;
  }

  boolean isColEmpty(String colTag)
  { for (int i = 0; i < dados.size(); i++) if (getColValue(colTag, i).length() > 0) return false;
    return true;
  }

  // How many rows hold v in the column
  int conta(String colTag, String v)
  { int n = 0;
    for (int i = 0; i < dados.size(); i++) if (getColValue(colTag, i).equals(v)) n++;
    return n;
  }

  // A TabError for each required ('R' in mask) blank cell of a filled row; null when none
  TabError[] isIncompletAll(int row, String mask)
  { if (isRowEmpty(row)) return null;
    Vector<TabError> e = new Vector<TabError>();
    // Mask positions past the last column are ignored, and a short mask leaves later columns
    // unchecked: "RRRR" on a six-column grid checks only columns 0 to 3.
    for (int i = 0; i < mask.length() && i < cols.length; i++)
      if (mask.charAt(i) == 'R' && dados.elementAt(row)[i].length() == 0)
      { TabError err = new TabError(row, i, cols[i].col_tag);
        // The title is cleaned and its runs of whitespace become one space.
        if (cols[i].title != null) err.titulo = fmeFrame.clean(cols[i].title).replaceAll("\\s+", " ").trim();
        e.add(err);
      }
    return e.isEmpty() ? null : e.toArray(new TabError[0]);
  }

  void numerarAll(int col)
  { for (int i = 0; i < dados.size(); i++) dados.elementAt(i)[col] = Integer.toString(i+1);
  }

  void clear()
  { stop_editing();
    init_dados(df_nlines);
    if (handler != null) handler.refresh();
  }

  void after_open() { if (handler != null) handler.refresh(); }

  void stop_editing() { if (handler != null) handler.__garbage_stop_editing(); }

  void on_update(String colTag, int row, String v, String old) {}

  CHValid_Grp validar(CHValid_Grp err_list) { return err_list; }

  // The row's local combo: the distinct local numbers of the investment locations
  void _populate_n_local(SteppedComboBox cboFiltered, int row)
  { CTabela N_local = new CTabela();
    Vector<String> locs = new Vector<String>();
    N_local.dCol = 0;
    N_local.cCol = 0;
    for (int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++)
    { String n = CBData.LocalInvestimentos.getColValue("n_local", i);
      // Blank and repeated local numbers are skipped, so each local is offered once, from its
      // first row.
      if (!n.equals("") && !locs.contains(n))
      { N_local.data_table.add(CBData.LocalInvestimentos.dados.elementAt(i));
        locs.add(n);
      }
    }
    N_local._populateComboBox(cboFiltered, getColValue("n_local", row));
  }

  int selectedRow() { return (handler == null) ? -1 : handler.j.getSelectedRow(); }

  // Row operations from the keyboard (TableKeyListener); true when the rows changed
  boolean on_ins_row()
  { int r = selectedRow();
    // No selection, or a fixed grid, leaves the rows unchanged.
    if (r < 0 || handler.fixo()) return false;
    dados.insertElementAt(novaLinha(), r);
    handler.refresh();
    CBData.setDirty();
    return true;
  }

  boolean on_del_row()
  { int r = selectedRow();
    if (r < 0 || handler.fixo()) return false;
    dados.removeElementAt(r);
    handler.refresh();
    CBData.setDirty();
    return true;
  }

  boolean on_up_row()
  { int r = selectedRow();
    // The first row cannot move up, so r must be at least 1.
    if (r < 1 || handler.fixo()) return false;
    // remove returns the row, put back one place higher; selected row 3 moves to index 2 and the
    // selection follows it.
    dados.insertElementAt(dados.remove(r), r-1);
    handler.refresh();
    handler.j.setRowSelectionInterval(r-1, r-1);
    CBData.setDirty();
    return true;
  }

  boolean on_copy_row()
  { int r = selectedRow();
    if (r < 0 || handler.fixo()) return false;
    // The copy is a clone of the row's array placed just below, so editing it leaves the source
    // row as it was.
    dados.insertElementAt(dados.elementAt(r).clone(), r+1);
    handler.refresh();
    CBData.setDirty();
    return true;
  }

  // Tab-separated lines from the clipboard fill the cells from the selected one on, as if typed
  void paste_clipboard()
  { String s;
    // Any clipboard failure, including content that is not text, makes the paste do nothing.
    try { s = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor); }
    catch (Exception e) { return; }
    stop_editing();
    // With no selection getSelectedRow gives -1, so the paste starts at row 0, column 0.
    int r0 = Math.max(0, handler.j.getSelectedRow()), c0 = Math.max(0, handler.j.getSelectedColumn());
    // The optional \r accepts both line-ending styles.
    String[] linhas = s.split("\r?\n");
    for (int i = 0; i < linhas.length; i++)
    { String[] v = linhas[i].split("\t", -1);
      // Cells past the last row or column, or not editable, are dropped.
      for (int k = 0; k < v.length && c0+k < handler.j.getColumnCount(); k++)
        if (r0+i < handler.j.getRowCount() && handler.j.isCellEditable(r0+i, c0+k)) handler.j.setValueAt(v[k].trim(), r0+i, c0+k);
    }
    handler.refresh();
  }

  // Blank rows are left out, except in a fixed grid, whose rows are known by position
  public String xmlPrint()
  { StringBuffer xml = new StringBuffer();
    boolean fixo = handler != null && handler.fixo();
    for (int i = 0; i < dados.size(); i++)
    { if (!fixo && isRowEmpty(i)) continue;
      xml.append("<row>\n");
      for (int c = 0; c < cols.length; c++)
        xml.append("<"+cols[c].col_tag+">"+xmlEscape(dados.elementAt(i)[c])+"</"+cols[c].col_tag+">\n");
      xml.append("</row>\n");
    }
    return xml.toString();
  }

  /**
   * Index of the row being read; -1 before the first row tag of this block.
   */
  int linha_xml = -1;

  public void xmlStart(String path, String tag)
  { if (tag.equals(this.tag)) linha_xml = -1;
    if (!tag.equals("row")) return;
    linha_xml++;
    // The first row read replaces the rows unless the grid is fixed, where existing rows keep
    // their positions and are overwritten.
    if (linha_xml == 0 && (handler == null || !handler.fixo())) dados = new Vector<String[]>();
    while (dados.size() <= linha_xml) add_row();
  }

  // Cells read back are set and passed through on_update, as if typed (CBData.reading_xml is set)
  public void xmlValue(String path, String tag, String v)
  { if (linha_xml < 0 || getColIndex(tag) < 0) return;
    setColValue(tag, linha_xml, v);
    if (v.length() > 0) on_update(tag, linha_xml, v, "");
  }
}
