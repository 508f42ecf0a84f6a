/*
 * A single-selection grid that uses a cell's String value as its tooltip and keeps the panel it
 * was given as owner.
 */
package fme;

import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

/**
 * The grid of a CBTabela (tab); a cell's full text shows as its tooltip.
 */
class JTable_Tip extends JTable
{
  private static final long serialVersionUID = 1L;
  CBTabela tab = null;
  JPanel owner;

  JTable_Tip(int a, int b, JPanel _owner)
  { super();
    owner = _owner;
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // A keystroke on a cell starts editing and hands the focus to the editor.
    setSurrendersFocusOnKeystroke(true);
  }

  public String getToolTipText(MouseEvent e)
  { int r = rowAtPoint(e.getPoint()), c = columnAtPoint(e.getPoint());
    // Outside any cell, rowAtPoint or columnAtPoint gives -1; a null return means Swing shows no
    // tooltip.
    if (r < 0 || c < 0) return null;
    Object v = getValueAt(r, c);
    return (v instanceof String && ((String) v).length() > 0) ? (String) v : null;
  }
}
