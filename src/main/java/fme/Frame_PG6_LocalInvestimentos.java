/*
 * Builds a fixed-layout page with two bordered sections, one for investment locations and one for
 * infrastructure locations. Each section shows a table in a scroll pane, plus a button that pastes
 * clipboard data. The clear, validate and paste actions go to the CBData.LocalInvestimentos and
 * CBData.LocalInfra datasets. Components are built by lazy getters that initialize() reaches
 * through getJContentPane, so each panel is assigned before the table getters read it. Printing
 * first switches the shared localInvestimentos view to its print form, sizes a CHPrint handler
 * from the widest showing table, and switches the view back when done.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

public class Frame_PG6_LocalInvestimentos extends DefaultFrame implements Pagina_Base    {
  
  private static final long serialVersionUID = 1L;

  
  private JPanel jContentPane = null;

  public static final int box_left =14;
  public static final int box_width=610;
  public static final int one_width=43;
  public static final int all_width=127; 


  /**
   * Set by set_params, and an empty string rather than null once a params map has been applied.
   */
  public String ambito=null;
  
  /**
   * Preferred height 870 makes room for the infrastructure panel, which starts at y 467 and is 370
   * tall, so its bottom edge is at 837.
   */
  private int my_height=870;
  private int my_width=670;
  
  private JPanel jPanel_Header = null;
  private JLabel jLabel_title = null;
  private JTable_Tip jTable_LocalInv = null;
  private JPanel jPanel = null;
  private JLabel jLabel_Hist = null;
  private JScrollPane jScrollPane = null;
  private JButton jButton_localInvExcel = null;
  private JButton jButton_localInvExcelInfra = null;
  private JPanel jPanel_infra = null;
  private JLabel jLabel_infra = null;
  private JScrollPane scroll_infra = null;
  JTable_Tip jTable_infra = null;
  /**
   * Holds the header the investments table had when it was created, so resetTableHeader can put it
   * back after another header has been installed.
   */
  JTableHeader originalTableHeader = null;
  /**
   * This is the default constructor
   */

  public Frame_PG6_LocalInvestimentos() {
      super();
      initialize();
  }
  
  /**
   * Static, so every instance shares it; print_page calls it before and after printing, so it must
   * be assigned before any print.
   */
  public static  CBTabela_LocalInvestimentos localInvestimentos = null;
  public static  CBTabela_LocInfra locinfra = null;

@Override
  public void set_params(HashMap p){
    super.set_params(p);
    // A missing key gives an empty string, while a value that is not a String makes the cast throw
    // ClassCastException.
    ambito=(p.get("ambito")==null)?"":(String)p.get("ambito");
  }

  @Override
  public Dimension getPreferredSize() {
      return new Dimension(my_width,my_height);
  }
  
  private void initialize() {
      // The initial height of 495 covers only the header and the investments panel, which ends at
      // 50 + 407 = 457; getPreferredSize asks for the taller 870.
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
          jContentPane.setSize(new Dimension(655, 613));
          jContentPane.add(getJPanel_Header(), null);
          jContentPane.add(getJPanel(), null);
          jContentPane.add(getJPanel_Infra(), null);
      }
      return jContentPane;
  }
  // Shows or hides the infrastructure panel, removing it from the content pane when hidden
  public void showInfra(boolean onOff){
      getJPanel_Infra().setVisible(onOff);
      if(onOff){
          // Removing before adding means the panel is held only once, and it is appended as the
          // last child of the content pane.
          jContentPane.remove(getJPanel_Infra());
          jContentPane.add(getJPanel_Infra());
      }else{
          jContentPane.remove(getJPanel_Infra());
      }
  }
  
  /*** PRINTING INTERFACE ****/
  public void print_page() {
    String caption=fmeFrame.Paginas.getCaption();
    // Paired with updateUIForScreen at the end of this method, so the on-screen table state comes
    // back after the page has been sent to the handler.
    localInvestimentos.updateUIForPrint();
    JPanel my_panel = getJPanel();
    JTable my_table = getJTable_Tip();
    JScrollPane my_scrollpane = getJScrollPane();
    int max_width = 0;
    // The print scale follows the widest visible table, or the investments table when none shows
    if(getJTable_Tip().isShowing() && (getJTable_Tip().getWidth() > max_width)) {
        my_panel = getJPanel();
        my_table = getJTable_Tip();
        my_scrollpane = getJScrollPane();
        max_width = my_table.getWidth(); 
    }
    // The comparison is strict, so when both tables show with equal widths the investments table
    // is kept.
    if(getJTable_Tip_infra().isShowing() && (getJTable_Tip_infra().getWidth() > max_width)) {
        my_panel = getJPanel_Infra();
        my_table = getJTable_Tip_infra();
        my_scrollpane = getJScrollPane_infra();
        max_width = my_table.getWidth(); 
    }
    print_handler = new CHPrint(this);
    print_handler.start();
    // The width of the table that overflows its scroll pane: a 900-wide table in the 609-wide pane
    // gives 291. A table narrower than the pane gives a negative value.
    print_handler.dx_expand = (my_table.getWidth() - my_scrollpane.getWidth());
    int print_width = my_panel.getWidth() + print_handler.dx_expand;
    // Continuing that example, the 640-wide panel plus 291 gives 931, and 0.7 × 931 truncates to
    // 651 as the scale target.
    print_handler.scaleToWidth((int)(0.7*print_width));
    print_handler.margem_y=10;
    print_handler.margem_x=10;
    print_handler.setOrientation(PageFormat.LANDSCAPE);
    print_handler.header=_lib.get_titulo(caption);
    print_handler.footer_medida="Formulário PRODER";
    print_handler.footer_pag=_lib.get_pagina(caption);
    print_handler.footer_promotor=  CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
    localInvestimentos.updateUIForScreen();
  }

  public int print(Graphics g,PageFormat pf, int pg) {
    // Delegates to the handler built by the most recent print_page, so print_page must have run
    // first.
    return print_handler.print(g, pf, pg);
  }

  /*** PAGINA BASE INTERFACE ****/
  public void clear_page(){
    // Clears both datasets behind the page: the investment locations and the infrastructure
    // locations.
    CBData.LocalInvestimentos.clear();  
    CBData.LocalInfra.clear();
  }
  
  public CHValid_Grp validar_pg(){
    // The group caption comes from the page tag, and both datasets' results are added to it,
    // investments first.
    CHValid_Grp ret_val=new CHValid_Grp(fmeFrame.Paginas.getCaption(this.getPageTag()));
    ret_val.add_grp(CBData.LocalInvestimentos.validar(null));
    ret_val.add_grp(CBData.LocalInfra.validar(null));
    return ret_val;
  }
  public String getPageTag(){
    return "PG6_LocalInvestimentos";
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
      jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Header.setLocation(new Point(15, 15));
      jPanel_Header.setSize(new Dimension(640, 25));
      jPanel_Header.add(jLabel_title, null);
    }
    return jPanel_Header;
  }

  /**
   * This method initializes jTable_LocalInv	
   * 	
   * @return javax.swing.JTable	
   */

  public JTable_Tip getJTable_Tip() {
    if (jTable_LocalInv == null) {
      // Reached through getJPanel, jPanel is already assigned, so the table receives its panel.
      jTable_LocalInv=new JTable_Tip(2*30,31,jPanel);
      jTable_LocalInv.setRowHeight(18);
      jTable_LocalInv.setFont(fmeFrame.letra);
      // Taken right after construction, before anything can replace the header.
      originalTableHeader=jTable_LocalInv.getTableHeader();
    }
    return jTable_LocalInv;
  }
  public void resetTableHeader(){
      // Needs getJTable_Tip to have run already, since it reads the table field directly and does
      // not go through the lazy getter.
      jTable_LocalInv.setTableHeader(originalTableHeader);
  }
  public JTable_Tip getJTable_Tip_infra() {
      if (jTable_infra == null) {
          // As with the main table, jPanel_infra is already assigned when getJPanel_Infra gets here.
          jTable_infra=new JTable_Tip(2*30,31,jPanel_infra);
          jTable_infra.setRowHeight(18);
          jTable_infra.setFont(fmeFrame.letra);
      }
      return jTable_infra;
  }

  
      private JPanel getJPanel() {
      if (jPanel == null) {
          jLabel_Hist = new JLabel();
          jLabel_Hist.setText(" Localização dos Investimentos ");
          jLabel_Hist.setSize(new Dimension(521, 16));
          jLabel_Hist.setLocation(new Point(15, 14));
          jLabel_Hist.setFont(fmeFrame.letra_titulo);
          jPanel = new JPanel();
          jPanel.setLayout(null);
          jPanel.setBorder(fmeFrame.bordo_gravado);
          jPanel.setSize(new Dimension(640, 407));
          jPanel.setLocation(new Point(15, 50));
          jPanel.setName("Panel_Quadro");
          jPanel.add(jLabel_Hist, null);
          jPanel.add(getJScrollPane(), null);
          jPanel.add(getJButton_localInvExcel(), null);
      }
      return jPanel;
  }
  
  private JPanel getJPanel_Infra() {
      if(jPanel_infra == null){
          jLabel_infra = new JLabel();
          jLabel_infra.setText(" Localização das Infraestruturas ");
          jLabel_infra.setSize(new Dimension(521, 16));
          jLabel_infra.setLocation(new Point(15, 14));
          jLabel_infra.setFont(fmeFrame.letra_titulo);
          jPanel_infra = new JPanel();
          jPanel_infra.setLayout(null);
          jPanel_infra.setBorder(fmeFrame.bordo_gravado);
          jPanel_infra.setSize(new Dimension(640, 370));
          // y 467 puts this panel 10 pixels below the investments panel, which ends at 50 + 407 =
          // 457.
          jPanel_infra.setLocation(new Point(15, 467));
          jPanel_infra.add(jLabel_infra, null);
          jPanel_infra.add(getJScrollPane_infra(), null);
          jPanel_infra.add(getJButton_localInvExcelInfra(), null);
      }
      return jPanel_infra;
  }

  /**
   * This method initializes jScrollPane	
   * 	
   * @return javax.swing.JScrollPane	
   */

  public JScrollPane getJScrollPane() {
    if (jScrollPane == null) {
      jScrollPane = new JScrollPane();
      jScrollPane.setAutoscrolls(true);
      // Both scroll bars are always shown, so the viewport size stays fixed whether or not the
      // table overflows.
      jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      // At (15, 45), a height of 347 ends at 392, which is inside the 407-high panel; the
      // infrastructure pane does the same with 317 inside 370.
      jScrollPane.setSize(new Dimension(609, 347));
      jScrollPane.setName("j_ScrollPane");
      jScrollPane.setLocation(new Point(15, 45));
      jScrollPane.setViewportView(getJTable_Tip());
    }
    return jScrollPane;
  }
  public JScrollPane getJScrollPane_infra() {
      if (scroll_infra == null) {
          scroll_infra = new JScrollPane();
          scroll_infra.setAutoscrolls(true);
          scroll_infra.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
          scroll_infra.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
          scroll_infra.setSize(new Dimension(609, 317));
          scroll_infra.setName("j_ScrollPane");
          scroll_infra.setLocation(new Point(15, 45));
          scroll_infra.setViewportView(getJTable_Tip_infra());
      }
      return scroll_infra;
  }

  /**
   * This method initializes jButton_localInvExcel	
   * 	
   * @return javax.swing.JButton	
   */

  private JButton getJButton_localInvExcel() {
    if (jButton_localInvExcel == null) {
      jButton_localInvExcel = new JButton(fmeFrame.copyPastExcel);
      jButton_localInvExcel.setBounds(new Rectangle(360, 11, 30, 22));
      jButton_localInvExcel.setToolTipText("Colar Excel");
      jButton_localInvExcel.setBorder(BorderFactory.createEtchedBorder());
      // The adapter is given this frame. The package-private click handlers at the end of the
      // class can be reached from adapters in package fme.
      jButton_localInvExcel.addMouseListener(new fme.Frame_localInv_jButton_copyexcel_mouseAdapter(this));
    }
    return jButton_localInvExcel;
  }

  private JButton getJButton_localInvExcelInfra() {
      if (jButton_localInvExcelInfra == null) {
          jButton_localInvExcelInfra = new JButton(fmeFrame.copyPastExcel);
          jButton_localInvExcelInfra.setBounds(new Rectangle(360, 11, 30, 22));
          jButton_localInvExcelInfra.setToolTipText("Colar Excel");
          jButton_localInvExcelInfra.setBorder(BorderFactory.createEtchedBorder());
          jButton_localInvExcelInfra.addMouseListener(new fme.Frame_localInvInfra_jButton_copyexcel_mouseAdapter(this));
        }
        return jButton_localInvExcelInfra;
    }    
  void jButton_copyexcel_mouseClicked(MouseEvent e) {
    // Pastes the clipboard into the investments dataset, the same one this page clears and
    // validates. The infrastructure handler below does this for LocalInfra.
    CBData.LocalInvestimentos.paste_clipboard();
  }
  void jButton_copyexcelinfra_mouseClicked(MouseEvent e) {
      CBData.LocalInfra.paste_clipboard();
    }

}  //  @jve:decl-index=0:visual-constraint="10,10"
