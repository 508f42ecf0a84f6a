/*
 * Builds a fixed-layout page with a title header and one bordered section that holds a
 * word-wrapping text area inside a scroll pane. Clearing and validating go to CBData.Intervencoes.
 * Printing scales a CHPrint handler to the section's width and adds a header and footers built
 * from the current page caption. A table getter also exists, and it is bound to the section panel.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Frame_PG7_Intervencoes extends DefaultFrame implements Pagina_Base    {
  
  private static final long serialVersionUID = 1L;

  
  private JPanel jContentPane = null;

  public static final int box_left =14;
  public static final int box_width=610;
  public static final int one_width=43;
  public static final int all_width=127; 


  public String ambito=null;
  
  /**
   * Preferred height 470 covers the section, which ends at 50 + 391 = 441, plus a margin.
   */
  private int my_height=470;
  private int my_width=670;
  
  private JPanel jPanel_Header = null;
  private JLabel jLabel_title = null;
  private JTable_Tip jTable_qca = null;
  private JPanel jPanel_qca = null;
  private JScrollPane jScrollPaneT = null;
  private JLabel jLabel_Hist = null;
  private JTextArea jTextArea_Txt = null;

  /**
   * This is the default constructor
   */

  public Frame_PG7_Intervencoes() {
      super();
      initialize();
  }
  
  /**
   * Public and never assigned here; clear_page and validar_pg work on CBData.Intervencoes, not on
   * this field.
   */
  public CBRegisto_Intervencoes Intervencoes = null;

  @Override
  public void set_params(HashMap p){
    super.set_params(p);
    // A missing key gives an empty string, while a non-String value makes the cast throw
    // ClassCastException.
    ambito=(p.get("ambito")==null)?"":(String)p.get("ambito");
  }

  @Override
  public Dimension getPreferredSize() {
      return new Dimension(my_width,my_height);
  }
  
  private void initialize() {
      this.setSize(670, 495);
      this.setContentPane(getJContentPane());
      this.setResizable(false);
      this.setBorder(null);
      this.getContentPane().setLayout(null);
      this.setDebugGraphicsOptions(0);
      this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  /**
   * This method initializes jContentPane
   * 
   * @return javax.swing.JPanel
   */
  private JPanel getJContentPane() {
      if (jContentPane == null) {
          
          jContentPane = new JPanel();
          jContentPane.setLayout(null);
          jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
          jContentPane.setSize(new Dimension(655, 454));
          jContentPane.add(getJPanel_Header(), null);
          jContentPane.add(getJPanel_QCA(), null);
      }
      return jContentPane;
  }
  /*** PRINTING INTERFACE ****/
  public void print_page() {
    String caption=fmeFrame.Paginas.getCaption();
    print_handler = new CHPrint(this);
    print_handler.start();
    // jPanel_qca exists from construction on, so the scale target is 1.05 × 640 = 672.
    print_handler.scaleToWidth((int)(1.05*jPanel_qca.getWidth()));
    // No orientation or margem_x is set here, unlike the locations page, so the handler keeps its
    // own settings for them.
    print_handler.margem_y=50;
    print_handler.header=_lib.get_titulo(caption);
    print_handler.footer_medida="Formulário PRODER";
    print_handler.footer_pag=_lib.get_pagina(caption);
    print_handler.footer_promotor=  CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  public int print(Graphics g,PageFormat pf, int pg) {
    // Relies on print_handler having been built by print_page.
    return print_handler.print(g, pf, pg);
  }

  /*** PAGINA BASE INTERFACE ****/
  public void clear_page(){
    CBData.Intervencoes.clear();  
  }
  
  public CHValid_Grp validar_pg(){
    // Uses a literal page tag for the caption, because this class defines no getPageTag.
    CHValid_Grp ret_val=new CHValid_Grp(fmeFrame.Paginas.getCaption("PG7_Intervencoes"));
    ret_val.add_grp(CBData.Intervencoes.validar());
    return ret_val;
  }

  /**
   * This method initializes jPanel_Header	
   * 	
   * @return javax.swing.JPanel	
   */

  private JPanel getJPanel_Header() {
    if (jPanel_Header == null) {
      jLabel_title = new JLabel();
      jLabel_title.setBounds(new Rectangle(6, 5, 328, 15));
      jLabel_title.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
      jPanel_Header = new JPanel();
      jPanel_Header.setLayout(null);
      jPanel_Header.setBounds(new Rectangle(15, 15, 638, 25));
      jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Header.add(jLabel_title, null);
    }
    return jPanel_Header;
  }

  /**
   * This method initializes jTable_qca	
   * 	
   * @return javax.swing.JTable	
   */

  public JTable_Tip getJTable_Tip() {
    if (jTable_qca == null) {
      // Gets whatever jPanel_qca holds at call time, so calling this before getJPanel_QCA would
      // pass null.
      jTable_qca=new JTable_Tip(2*30,31,jPanel_qca);
      jTable_qca.setRowHeight(18);
      jTable_qca.setFont(fmeFrame.letra);
    }
    return jTable_qca;
  }

  
      private JPanel getJPanel_QCA() {
      if (jPanel_qca == null) {
          jLabel_Hist = new JLabel();
          jLabel_Hist.setText(" Intervenções a Implementar - Descrição e objectivos");
          jLabel_Hist.setSize(new Dimension(311, 16));
          jLabel_Hist.setLocation(new Point(15, 14));
          jLabel_Hist.setFont(fmeFrame.letra_titulo);
          jPanel_qca = new JPanel();
          jPanel_qca.setLayout(null);
          jPanel_qca.setBorder(fmeFrame.bordo_gravado);
          jPanel_qca.setSize(new Dimension(640, 391));
          jPanel_qca.setLocation(new Point(15, 50));
          jPanel_qca.setName("qca_texto");
          jPanel_qca.add(jLabel_Hist, null);
          // The scroll pane is the section's only content below the title label; the text area
          // lives inside it.
          jPanel_qca.add(getjScrollPaneT(), null);
      }
      return jPanel_qca;
  }

      /**
       * This method initializes jScrollPaneT	
       * 	
       * @return javax.swing.JScrollPane	
       */
      public JScrollPane getjScrollPaneT() {
          if (jScrollPaneT == null) {
              jScrollPaneT = new JScrollPane();
              // 36 + 341 = 377, which fits inside the 391-high section.
              jScrollPaneT.setBounds(new Rectangle(15, 36, 610, 341));
              jScrollPaneT.setPreferredSize(new Dimension(250, 250));
              jScrollPaneT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
              jScrollPaneT.setBorder(BorderFactory.createLineBorder(Color.black));
              // The text area is the viewport's view, so its on-screen size is managed by the
              // viewport rather than by the bounds set in getJTextArea.
              jScrollPaneT.setViewportView(getJTextArea());
          }
          return jScrollPaneT;
      }
      public JTextArea getJTextArea() {
          if (jTextArea_Txt == null) {
              jTextArea_Txt = new JTextArea();
              jTextArea_Txt.setFont(fmeFrame.letra);
              // With line wrap on, a JTextArea tracks the viewport width, so long lines wrap at
              // word boundaries instead of needing a horizontal scroll bar.
              jTextArea_Txt.setLineWrap(true);
              jTextArea_Txt.setWrapStyleWord(true);
              jTextArea_Txt.setMargin(new Insets(5, 5, 5, 5)); 
              jTextArea_Txt.setBounds(new Rectangle(15, 30, 609,300));
              jTextArea_Txt.setBorder(fmeFrame.bordo_simples);
          }
          return jTextArea_Txt;
      }
}  //  @jve:decl-index=0:visual-constraint="10,10"
