/*
 * A page sets up a print by calling start, then optional scaleToWidth, margins, texts and
 * dx_expand, then print_page, which gives the job the page itself as Printable. The page's own
 * print then delegates here for each sheet. Each sheet draws the bands, widens scroll panes whose
 * view is wider than the pane, paints one slice of the content pane, and then restores the sizes
 * and view positions.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JViewport;

/**
 * Prints a page: header on top, footer at the bottom, the page's content scaled to the paper
 * width and split over as many sheets as its height needs.
 */
class CHPrint implements Printable {
  static final int BANDA = 20;   // height of the header and footer bands, in points

  DefaultFrame page;
  PrinterJob job;
  PageFormat pageFormat;
  /**
   * Page pixels mapped onto the printable width; 0 uses the content pane's width.
   */
  int largura;
  int dx_expand, margem_x, margem_y;
  String header, footer_medida, footer_pag, footer_promotor;

  CHPrint(DefaultFrame page) {
    this.page = page;
  }

  void start() {
    job = PrinterJob.getPrinterJob();
    pageFormat = job.defaultPage();
    // start resets every setting, so it must come before the setters on each new print.
    largura = 0;
    dx_expand = margem_x = margem_y = 0;
    header = footer_medida = footer_pag = footer_promotor = null;
  }

  // w page pixels fill the printable width
  void scaleToWidth(int w) {
    largura = w;
  }

  void setOrientation(int o) {
    pageFormat.setOrientation(o);
  }

  void print_page() {
    job.setPrintable((Printable) page, pageFormat);
    if (!job.printDialog()) return;
    try {
      job.print();
    } catch (PrinterException e) {
      JOptionPane.showMessageDialog(page, "Não foi possível imprimir a página:\n" + e.getMessage(), "Imprimir", JOptionPane.ERROR_MESSAGE);
    }
  }

  public int print(Graphics g, PageFormat pf, int pageIndex) {
    Container c = page.getContentPane();
    // A content pane that was never laid out has width 0, so it takes the frame's size, or its
    // preferred size when the frame has none.
    if (c.getWidth() == 0) c.setSize(page.getWidth() > 0 ? page.getSize() : page.getPreferredSize());
    if (!c.isShowing()) arrumar(c);
    // s maps page pixels to points, and alt is the content height per sheet. Example: imageable
    // 468 by 648 points, largura 704 and margem_y 20 give s = 0.665 and alt = 914 - 20 = 894, so a
    // pane 700 high prints on sheet 0 and sheet 1 returns NO_SUCH_PAGE.
    double s = pf.getImageableWidth() / (largura > 0 ? largura : c.getWidth());
    int alt = (int) ((pf.getImageableHeight() - 2 * BANDA) / s) - margem_y;
    if (pageIndex * alt >= c.getHeight()) return NO_SUCH_PAGE;

    Graphics2D g2 = (Graphics2D) g.create();
    g2.translate(pf.getImageableX(), pf.getImageableY());
    g2.setColor(Color.black);
    g2.setFont(new Font("Dialog", Font.BOLD, 10));
    texto(g2, header, 0.5, pf, 14);
    g2.setFont(new Font("Dialog", Font.PLAIN, 8));
    // The footer baseline sits 6 points above the imageable bottom, inside the lower band.
    int yf = (int) pf.getImageableHeight() - 6;
    texto(g2, footer_medida, 0, pf, yf);
    texto(g2, footer_pag, 0.5, pf, yf);
    texto(g2, footer_promotor, 1, pf, yf);

    // A table wider than its scroll pane: the pane and its containers grow by dx_expand meanwhile
    Map<Component, Dimension> tam = new LinkedHashMap<Component, Dimension>();
    Map<JViewport, Point> pos = new LinkedHashMap<JViewport, Point>();
    if (dx_expand > 0) alargar(c, c, tam, pos);
    // The content starts below the header band, is scaled, and is shifted by the margins and up by
    // the slices already printed; the clip keeps only this sheet's slice.
    g2.translate(0, BANDA);
    g2.scale(s, s);
    g2.translate(margem_x, margem_y - pageIndex * alt);
    g2.clipRect(0, pageIndex * alt, c.getWidth(), alt);
    c.printAll(g2);
    g2.dispose();
    // These two loops undo alargar: each saved size is restored in insertion order and re-laid
    // out, and then each view position is restored.
    for (Map.Entry<Component, Dimension> e : tam.entrySet()) {
      e.getKey().setSize(e.getValue());
      e.getKey().doLayout();
    }
    for (Map.Entry<JViewport, Point> e : pos.entrySet())
      e.getKey().setViewPosition(e.getValue());
    return PAGE_EXISTS;
  }

  // pos: 0 left, 0.5 centre, 1 right
  void texto(Graphics2D g2, String t, double pos, PageFormat pf, int y) {
    if (t == null) return;
    FontMetrics fm = g2.getFontMetrics();
    // x is pos times the spare width. For example, width 468, a text 100 wide and pos 0.5 give x =
    // 184.
    g2.drawString(t, (int) (pos * (pf.getImageableWidth() - fm.stringWidth(t))), y);
  }

  // Lays the tree out even when the page is not showing (validate() needs a shown window)
  void arrumar(Container c) {
    c.doLayout();
    for (Component x : c.getComponents())
      if (x instanceof Container) arrumar((Container) x);
  }

  void alargar(Container c, Container top, Map<Component, Dimension> tam, Map<JViewport, Point> pos) {
    for (Component x : c.getComponents()) {
      JViewport v = x instanceof JScrollPane ? ((JScrollPane) x).getViewport() : null;
      if (v != null && v.getView() != null && v.getView().getWidth() > v.getWidth()) {
        pos.put(v, v.getViewPosition());
        v.setViewPosition(new Point(0, v.getViewPosition().y));
        // Each ancestor from the scroll pane up to top grows once; the map check stops a shared
        // ancestor from growing twice when two panes are wide.
        for (Component p = x; p != top.getParent(); p = p.getParent())
          if (!tam.containsKey(p)) {
            tam.put(p, p.getSize());
            p.setSize(p.getWidth() + dx_expand, p.getHeight());
            p.doLayout();
          }
      } else if (x instanceof Container) alargar((Container) x, top, tam, pos);
    }
  }
}
