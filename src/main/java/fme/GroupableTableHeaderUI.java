package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableColumnModel;
import javax.swing.text.View;

/**
 * Table header of several rows, with cells spanning columns and rows. Cells are placed on the
 * table's view columns; a column no cell covers shows its own title over all the rows.
 */
class GroupableTableHeaderUI extends BasicTableHeaderUI {
  int nRows = 1;
  Vector<int[]> celulas = new Vector<int[]>();   // col, row, nCols, nRows
  Vector<String> titulos = new Vector<String>();

  /**
   * The row count used by altura and getPreferredSize. A column that no cell covers spans all of
   * these rows.
   */
  void setH(int nRows, JTable t) {
    this.nRows = nRows;
  }

  void add_col(int col, int row, int nCols, int nRows, String html) {
    celulas.add(new int[] { col, row, nCols, nRows });
    // The HTML wrapper makes the default renderer lay the title out as HTML, so it wraps within
    // the spanned width.
    titulos.add("<html><center>" + html + "</center></html>");
  }

  Component render(Object v, int col) {
    return header.getDefaultRenderer().getTableCellRendererComponent(header.getTable(), v, false, false, -1, col);
  }

  boolean coberta(int col) {
    for (int[] k : celulas)
      if (col >= k[0] && col < k[0] + k[2]) return true;
    return false;
  }

  // Height of a title laid out in the width of the columns it spans (HTML titles wrap there)
  int alturaDe(Object v, int col, int nCols) {
    TableColumnModel cm = header.getColumnModel();
    int w = 0;
    for (int i = col; i < Math.min(col + nCols, cm.getColumnCount()); i++) w += cm.getColumn(i).getWidth();
    Component c = render(v, col);
    View html = (c instanceof JComponent) ? (View) ((JComponent) c).getClientProperty(BasicHTML.propertyKey) : null;
    // Renderers without an HTML view, or a zero width, keep their plain preferred height.
    if (html == null || w <= 0) return c.getPreferredSize().height;
    Insets in = ((JComponent) c).getInsets();
    // Fixing the width and leaving the height at 0 makes the view report the height of the wrapped
    // text.
    html.setSize(w - in.left - in.right, 0);
    return (int) html.getPreferredSpan(View.Y_AXIS) + in.top + in.bottom;
  }

  // Height of one header row: enough for the tallest title shared by the rows it spans
  int altura() {
    TableColumnModel cm = header.getColumnModel();
    int h = 0;
    for (int i = 0; i < celulas.size(); i++) {
      int[] k = celulas.get(i);
      // Ceiling division of the title height over the rows it spans. For example, 40 pixels over 3
      // rows needs rows (40 + 2) / 3 = 14 high.
      h = Math.max(h, (alturaDe(titulos.get(i), k[0], k[2]) + k[3] - 1) / k[3]);
    }
    for (int i = 0; i < cm.getColumnCount(); i++)
      if (!coberta(i))
        h = Math.max(h, (alturaDe(cm.getColumn(i).getHeaderValue(), i, 1) + nRows - 1) / nRows);
    return h;
  }

  void pintar(Graphics g, Object v, int col, int row, int nCols, int nRows, int h) {
    TableColumnModel cm = header.getColumnModel();
    int x = 0, w = 0;
    // x sums the widths before col, and w sums the spanned columns. Columns past the end of the
    // model are ignored.
    for (int i = 0; i < Math.min(col + nCols, cm.getColumnCount()); i++)
      if (i < col) x += cm.getColumn(i).getWidth();
      else w += cm.getColumn(i).getWidth();
    rendererPane.paintComponent(g, render(v, col), header, x, row * h, w, nRows * h, true);
  }

  public void paint(Graphics g, JComponent c) {
    TableColumnModel cm = header.getColumnModel();
    int h = altura();
    // Uncovered columns are painted first, then the grouped cells on top.
    for (int i = 0; i < cm.getColumnCount(); i++)
      if (!coberta(i)) pintar(g, cm.getColumn(i).getHeaderValue(), i, 0, 1, nRows, h);
    for (int i = 0; i < celulas.size(); i++) {
      int[] k = celulas.get(i);
      pintar(g, titulos.get(i), k[0], k[1], k[2], k[3], h);
    }
  }

  public Dimension getPreferredSize(JComponent c) {
    Dimension d = super.getPreferredSize(c);
    // Every header row has the same height, so the header is nRows times the tallest share.
    d.height = nRows * altura();
    return d;
  }
}
