/*
 * Tests for CHPrint, which renders a Swing page onto printer sheets. A small DefaultFrame subclass
 * gets a null-layout content panel of a fixed size and a print handler scaled to that width.
 * Printing goes to a 612×792 image through Java's default PageFormat, which is a Letter sheet with
 * one-inch margins. The tests check where the header goes, how many sheets a tall page needs, and
 * how dx_expand lets a clipped scroll pane print its hidden part.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.junit.jupiter.api.Test;

class CHPrintTest {
  static class Pagina extends DefaultFrame implements Pagina_Base {
    JPanel conteudo = new JPanel(null);
    Pagina(int w, int h) {
      conteudo.setSize(w, h);
      setContentPane(conteudo);
      // start() must come before scaleToWidth, so the handler is ready before the page width is
      // fitted to the sheet.
      print_handler = new CHPrint(this);
      print_handler.start();
      print_handler.scaleToWidth(w);
    }
    public void clear_page() {}
    public void print_page() {}
    public CHValid_Grp validar_pg() { return null; }
    public int print(Graphics g, PageFormat pf, int pageIndex) { return print_handler.print(g, pf, pageIndex); }
  }

  /**
   * The image is painted white first, so dark pixels can only come from what print draws.
   */
  static int imprimir(Pagina p, BufferedImage im, int pageIndex) {
    Graphics2D g = im.createGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, im.getWidth(), im.getHeight());
    return p.print(g, new PageFormat(), pageIndex);
  }

  @Test
  void cabecalhoNoTopoEUmaSoFolha() {
    Pagina p = new Pagina(400, 300);
    p.print_handler.header = "Caracterização do investimento";
    BufferedImage im = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
    assertEquals(Printable.PAGE_EXISTS, imprimir(p, im, 0));
    int escuros = 0;
    // The default PageFormat's imageable area starts at 72 points, so the BANDA-high strip below
    // the top margin is where the header text must fall.
    for (int y = 72; y < 72 + CHPrint.BANDA; y++)
      for (int x = 72; x < 540; x++)
        if ((im.getRGB(x, y) & 0xff) < 128) escuros++;
    assertTrue(escuros > 20);
    // A 300-pixel page fits on one sheet, so index 1 does not exist.
    assertEquals(Printable.NO_SUCH_PAGE, imprimir(p, im, 1));
  }

  @Test
  void paginaAltaOcupaVariasFolhas() {
    // 468 points for 400 pixels: a sheet holds about (648 - 40) / 1.17 = 519 pixels of height
    Pagina p = new Pagina(400, 1200);
    BufferedImage im = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
    // 1200 / 519 is about 2.3, so the page needs three sheets, indexed 0 to 2.
    assertEquals(Printable.PAGE_EXISTS, imprimir(p, im, 2));
    assertEquals(Printable.NO_SUCH_PAGE, imprimir(p, im, 3));
  }

  @Test
  void dxExpandMostraAParteEscondidaDaTabela() {
    boolean[] pintada = { false };
    JPanel fim = new JPanel() {
      protected void paintComponent(Graphics g) { pintada[0] = true; }
    };
    // The child sits at x 330 inside a 400-wide view, but the viewport is only 200 wide, so an
    // ordinary print never reaches it.
    fim.setBounds(330, 0, 40, 40);
    JPanel larga = new JPanel(null);
    larga.setPreferredSize(new Dimension(400, 100));
    larga.add(fim);
    JScrollPane sp = new JScrollPane(larga);
    sp.setBounds(10, 10, 200, 150);
    Pagina p = new Pagina(250, 200);
    p.conteudo.add(sp);
    BufferedImage im = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
    imprimir(p, im, 0);
    assertFalse(pintada[0]);
    // Widening by 200 lets the scroll pane show its full 400-wide view while printing, so the
    // hidden child is painted.
    p.print_handler.dx_expand = 200;
    imprimir(p, im, 0);
    assertTrue(pintada[0]);
    // After printing, the scroll pane and the page both have their original sizes again.
    assertEquals(new Dimension(200, 150), sp.getSize());
    assertEquals(new Dimension(250, 200), p.conteudo.getSize());
  }

  // pages whose tables are not showing print too (the print dialog is dismissed)
  @Test
  void paginaQueNaoSeMostra() {
    TestApp.start();
    TestApp.FECHA_DIALOGOS.start();
    try {
      ((Frame_CaractLocais2322) fmeFrame.Paginas.getPage("CaractLocais2322")).print_page();
      ((Frame_PG6_LocalInvestimentos) fmeFrame.Paginas.getPage("PG6_LocalInvestimentos")).print_page();
    } finally {
      // The dialog closer is stopped in finally, so it cannot dismiss dialogs in later tests even
      // if printing throws.
      TestApp.FECHA_DIALOGOS.stop();
    }
  }
}
