/*
 * Builds a fixed-layout Swing page with a title header and two bordered panels, each holding a
 * table inside a scroll pane. The constructor first builds the content pane through lazy getters,
 * which create each panel, scroll pane and table on their first call and return the cached
 * instance afterwards. positionPanels then stacks those same three panels vertically and sizes the
 * frame to fit them. Printing, clearing and validation act on the prize tables held in CBData, not
 * on the widgets, and a paste button loads clipboard data into CBData.PremioRendimento.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_PG12_Premios extends DefaultFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;

  private JPanel jContentPane_premioManu = null;

  public static final int box_left = 14;
  public static final int box_width = 610;
  public static final int one_width = 43;
  public static final int all_width = 127;

  public String ambito = null;

  /**
   * Starting frame size, replaced once positionPanels runs; my_width is also the preferred width
   * returned before the panel list exists.
   */
  private int my_height = 905;
  private int my_width = 670;
  private JPanel jPanel_Header = null;
  private JLabel jLabel_title = null;
  private JTable_Tip jTable_premioManu = null;
  private JTable_Tip jTable_premioRendi = null;

  private JPanel jPanel_premioManu = null;
  private JScrollPane jScrollPane_premioRendi = null;
  public static CBTabela_PremioManutencao PremioManutencao = null;
  public static CBTabela_PremioRendimento PremioRendimento = null;

  public static CBRegisto_Premios Registos = null;
  private JLabel jLabel = null;
  private JTextField jTextField_anoInicial = null;
  private JLabel jLabel1 = null;
  private JTextField jTextField_anoFinal = null;
  private JLabel jLabel2 = null;
  private JTextField jTextField_Total = null;
  private JPanel jPanel_Header1 = null;
  private JLabel jLabel_title1 = null;
  private JPanel jPanel_premioRendi = null;
  private JScrollPane jScrollPane_premioManu = null;
  private JLabel jLabel21 = null;
  private JTextField jTextField_TotalRendi = null;
  private JLabel jLabel22 = null;
  private JTextField jTextField_TotalRendi2 = null;

  /**
   * Panels in top-to-bottom order, built by positionPanels; the constants below give the first
   * panel's top edge, the shared left edge, the vertical spacing and the common panel width.
   */
  private Vector<JPanel> panels = null;
  private int top = 22;
  private int left = 15;
  private int gap = 10;
  private int width = 640;
  private JPanel jPanel_premioRendiR = null;
  private JPanel jPanel_premioRendiR2 = null;
  private JButton jButton_localInvAgrupadoExcel = null;

  /**
   * initialize must come first: it builds and adds the panels through the lazy getters, and
   * positionPanels then reuses those same cached instances to set their bounds.
   */
  public Frame_PG12_Premios() {
    this.initialize();

    positionPanels(true);
  }

  @Override
  public void set_params( HashMap params ) {
    super.set_params(params);
    // A missing "ambito" key yields an empty string rather than null; a value of any type other
    // than String would fail the cast with ClassCastException.
    this.ambito = params.get("ambito")==null ? "" : (String)params.get("ambito");
  }

  public void positionPanels(boolean state) {
    this.panels = new Vector<JPanel>();

    /* panels stacked vertically, each one below the previous */
    this.panels.add(this.getJPanel_Header());
    this.panels.add(this.getJPanel_premioManu());
    this.panels.add(this.getJPanel_premioRendi());

    // The first panel sits at (left, top) and keeps the height its getter gave it; only its
    // position and width are replaced.
    this.panels.elementAt(0).setBounds(new Rectangle(
      this.left,
      this.top,
      this.width,
      this.panels.elementAt(0).getHeight()));

    // Each later panel starts gap pixels below the bottom of the previous one, e.g. header y=22
    // height 30 gives the maintenance panel y=22+30+10=62, its height 369 ends at 431, so the next
    // panel starts at 441.
    for( int i=1; i < this.panels.size(); i++ ) {
      this.panels.elementAt(i).setBounds(new Rectangle(
        this.left,
        this.panels.elementAt(i-1).getY() + this.panels.elementAt(i-1).getHeight() + this.gap,
        this.width,
        this.panels.elementAt(i).getHeight()));
    }

    // With the default heights the last panel ends at 441+345=786, so the frame becomes 670 by
    // 796.
    setSize(getPreferredSize());
  }

  @Override
  public Dimension getPreferredSize() {
    // Width is the panel width plus equal left and right margins (15+640+15=670); height is the
    // bottom of the last panel plus one gap.
    if( this.panels != null )
      return new Dimension(this.left + this.width + this.left, this.panels.elementAt(this.panels.size()-1).getY() + this.panels.elementAt(this.panels.size()-1).getHeight() + this.gap);
    else
      return new Dimension(this.my_width, 100);
  }

  private void initialize() {
    // Only a starting size; positionPanels overwrites it with the preferred size computed from the
    // stacked panels.
    this.setSize(this.my_width, this.my_height);
    this.setContentPane(getJContentPane_premioManu());
    this.setResizable(false);
    this.setBorder(null);
    // With a null layout, component positions come only from their own bounds, which is what lets
    // positionPanels place the panels directly.
    this.getContentPane().setLayout( null );
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  private JPanel getJContentPane_premioManu() {
    if (this.jContentPane_premioManu == null) {
      this.jContentPane_premioManu = new JPanel();
      this.jContentPane_premioManu.setLayout(null);
      this.jContentPane_premioManu.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
      this.jContentPane_premioManu.setSize(new Dimension(655, 1024));
      // Each add calls a lazy getter, so this is where the header and both table panels are first
      // created.
      this.jContentPane_premioManu.add(getJPanel_Header(), null);
      this.jContentPane_premioManu.add(getJPanel_premioManu(), null);
      this.jContentPane_premioManu.add(getJPanel_premioRendi(), null);
      }
    return jContentPane_premioManu;
  }

public void print_page(){
	// The current page caption is used to look up both the printed header and the page footer.
	String caption =fmeFrame.Paginas.getCaption();


	print_handler=new CHPrint(this);
	print_handler.start();
	// Scales output to 5% wider than the rendimento panel, e.g. 1.05*640 gives 672 once
	// positionPanels has set the width to 640.
	print_handler.scaleToWidth((int)(1.05*this.jPanel_premioRendi.getWidth()));
  print_handler.margem_y=50;


	print_handler.header = _lib.get_titulo(caption);

	print_handler.footer_medida = "Formul\u00E1rio PRODER";
	print_handler.footer_pag =_lib.get_pagina(caption);

  print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;

	print_handler.print_page();
}

/**
 * Delegates to the handler that print_page created, so print_page must run before this callback
 * can produce output.
 */
public int print (Graphics g, PageFormat pf, int pageIndex){
	return print_handler.print(g,pf,pageIndex);
}

/**
 * Clears the shared data tables, not the Swing components, so any other view of those tables sees
 * the empty state too.
 */
public void clear_page(){
	CBData.PremioRendimento.clear();
	CBData.PremioManutencao.clear();
}

/**
 * Collects the results of both tables' validations under one group titled with this page's
 * caption.
 */
public CHValid_Grp validar_pg(){
	CHValid_Grp grp=new CHValid_Grp(fmeFrame.Paginas.getCaption("PG12_Premios"));
	grp.add_grp(CBData.PremioManutencao.validar(null));
	grp.add_grp(CBData.PremioRendimento.validar(null));
  return grp;
}
  private JPanel getJPanel_Header() {
    if (this.jPanel_Header == null) {
      this.jLabel_title = new JLabel();
      this.jLabel_title.setBounds(new Rectangle(6, 7, 264, 15));
      this.jLabel_title.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
      this.jPanel_Header = new JPanel();
      this.jPanel_Header.setLayout(null);
      this.jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
      // Only the height of 30 survives positionPanels; the location set below is replaced there.
      this.jPanel_Header.setSize(new Dimension(640, 30));
      this.jPanel_Header.setLocation(new Point(15, 16));
      this.jPanel_Header.add(jLabel_title, null);
      }
    return this.jPanel_Header;
  }
  public JTable_Tip getJTable_Tip_PremioManu() {
    if (this.jTable_premioManu == null) {

      // The table receives jPanel_premioManu, so that field must already be assigned;
      // getJPanel_premioManu sets it before building the scroll pane that triggers this call.
      this.jTable_premioManu = new JTable_Tip( 60, 31, this.jPanel_premioManu );
	this.jTable_premioManu.setRowHeight(18);
	this.jTable_premioManu.setFont(fmeFrame.letra);
      }
    return this.jTable_premioManu;
  }

  private JPanel getJPanel_premioManu() {
    if (this.jPanel_premioManu == null) {
      // jLabel1 and jLabel2 are created here but added only in getJPanel_premioRendiR, which
      // therefore depends on this getter having run first.
      this.jLabel2 = new JLabel();
      this.jLabel2.setText("Total");
      this.jLabel2.setBounds(new Rectangle(350, 15, 33, 18));
      this.jLabel1 = new JLabel();
      this.jLabel1.setText(" a ");
      this.jLabel1.setBounds(new Rectangle(229, 15, 15, 18));
      this.jLabel = new JLabel();
      this.jLabel.setText("Identificação dos Agrupados");
      this.jLabel.setBounds(new Rectangle(15, 15, 223, 21));
      this.jPanel_premioManu = new JPanel();
      this.jPanel_premioManu.setLayout(null);
      this.jPanel_premioManu.setBorder(fmeFrame.bordo_gravado);
      // Its height of 369 fixes this panel's share of the stacked layout; the width and location
      // are reset by positionPanels.
      this.jPanel_premioManu.setSize(new Dimension(640, 369));
      this.jPanel_premioManu.setLocation(new Point(15, 45));
      this.jPanel_premioManu.add(getJScrollPane_premioManu());
      this.jPanel_premioManu.add(this.jLabel);
      }
    return this.jPanel_premioManu;
  }

  public JScrollPane getJScrollPane_premioRendi() {
    if (this.jScrollPane_premioRendi == null) {
      this.jScrollPane_premioRendi = new JScrollPane();
      this.jScrollPane_premioRendi.setAutoscrolls(true);
      // Both scroll bars are always shown, so the viewport size stays the same whether or not the
      // table overflows.
      this.jScrollPane_premioRendi.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
      this.jScrollPane_premioRendi.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
      this.jScrollPane_premioRendi.setName("premioRendi_ScrollPane");
      this.jScrollPane_premioRendi.setSize(new Dimension(546, 300));
      this.jScrollPane_premioRendi.setLocation(new Point(14, 35));
      this.jScrollPane_premioRendi.setViewportView(getJTable_Tip_PremioRendi());
      }
    return this.jScrollPane_premioRendi;
  }
  public JTextField getJTextField_AnoInicial() {
    if (this.jTextField_anoInicial == null) {
      this.jTextField_anoInicial = new JTextField();
      this.jTextField_anoInicial.setBounds(new Rectangle(144, 15, 82, 19));
      }
    return this.jTextField_anoInicial;
  }
  public JTextField getJTextField_anoFinal() {
    if (this.jTextField_anoFinal == null) {
      this.jTextField_anoFinal = new JTextField();
      this.jTextField_anoFinal.setBounds(new Rectangle(250, 15, 81, 19));
      }
    return this.jTextField_anoFinal;
  }
  public JTextField getJTextField_TotalManu() {
    if (this.jTextField_Total == null) {
      this.jTextField_Total = new JTextField();
      this.jTextField_Total.setEditable(false);
      this.jTextField_Total.setBounds(new Rectangle(382, 15, 186, 19));
      this.jTextField_Total.setBorder(fmeFrame.bordo_simples);
	}
    return this.jTextField_Total;
  }
  /**
   * Builds a separate titled header for the rendimento section; it is not part of the list that
   * positionPanels stacks.
   */
  private JPanel getJPanel_Header1() {
    if (this.jPanel_Header1 == null) {
      this.jLabel_title1 = new JLabel();
      this.jLabel_title1.setBounds(new Rectangle(6, 5, 223, 15));
      this.jLabel_title1.setText("Prémio anual por perda de rendimento");
      this.jPanel_Header1 = new JPanel();
      this.jPanel_Header1.setLayout(null);
      this.jPanel_Header1.setBorder(BorderFactory.createEtchedBorder());
      this.jPanel_Header1.setLocation(new Point(15, 480));
      this.jPanel_Header1.setSize(new Dimension(640, 25));
      this.jPanel_Header1.add(jLabel_title1, null);
      }
    return this.jPanel_Header1;
  }
  private JPanel getJPanel_premioRendi() {
    if (this.jPanel_premioRendi == null) {
      // jLabel22 is created here but is only added to a panel in getJPanel_premioRendiR2.
      this.jLabel22 = new JLabel();
      this.jLabel22.setText("Total para 15 anos");
      this.jLabel22.setBounds(new Rectangle(42, 30, 110, 18));
      this.jLabel21 = new JLabel();
      this.jLabel21.setText("Localização dos investimentos por agrupado");
      this.jLabel21.setBounds(new Rectangle(15, 10, 310, 18));
      // The panel field is assigned before getJScrollPane_premioRendi runs, so the rendimento
      // table built inside it receives this panel and not null.
      this.jPanel_premioRendi = new JPanel();
      this.jPanel_premioRendi.setLayout(null);
      this.jPanel_premioRendi.setBorder(fmeFrame.bordo_gravado);
      // Height 345 sets the bottom of the page; the width 641 is replaced by 640 in
      // positionPanels.
      this.jPanel_premioRendi.setSize(new Dimension(641, 345));
      this.jPanel_premioRendi.setLocation(new Point(15, 512));
      this.jPanel_premioRendi.add(this.jLabel21);
      // The scroll pane's name is passed as the add constraint; it is created by the first call to
      // getJScrollPane_premioRendi in this line and returned cached by the second.
      this.jPanel_premioRendi.add(getJScrollPane_premioRendi(), getJScrollPane_premioRendi().getName());
      this.jPanel_premioRendi.add(getJButton_localInvAgrupadoExcel(), null);
      }
    return this.jPanel_premioRendi;
  }
  public JScrollPane getJScrollPane_premioManu() {
    if (this.jScrollPane_premioManu == null) {
      this.jScrollPane_premioManu = new JScrollPane();
      this.jScrollPane_premioManu.setLocation(new Point(14, 45));
      this.jScrollPane_premioManu.setAutoscrolls(true);
      this.jScrollPane_premioManu.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
      this.jScrollPane_premioManu.setName("premioManu_ScrollPane");
      this.jScrollPane_premioManu.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
      this.jScrollPane_premioManu.setViewportView(getJTable_Tip_PremioManu());
      // Placed at y=45 with height 308, the scroll pane ends at 353, inside the 369-pixel panel.
      this.jScrollPane_premioManu.setSize(new Dimension(612, 308));
      }
    return this.jScrollPane_premioManu;
  }
  public JTextField getJTextField_TotalRendi() {
    if (this.jTextField_TotalRendi == null) {
      this.jTextField_TotalRendi = new JTextField();
      this.jTextField_TotalRendi.setEditable(false);
      this.jTextField_TotalRendi.setBounds(new Rectangle(156, 3, 186, 19));
      }
    return this.jTextField_TotalRendi;
  }
  public JTable_Tip getJTable_Tip_PremioRendi() {
    if (this.jTable_premioRendi == null) {

      // Same precondition as the maintenance table: jPanel_premioRendi must be set before this
      // first call.
      this.jTable_premioRendi = new JTable_Tip( 60, 31, this.jPanel_premioRendi );
	this.jTable_premioRendi.setRowHeight(18);
	this.jTable_premioRendi.setFont(fmeFrame.letra);

      }
    return this.jTable_premioRendi;
  }
  public JTextField getJTextField_TotalRendi2() {
    if (this.jTextField_TotalRendi2 == null) {
      this.jTextField_TotalRendi2 = new JTextField();
      this.jTextField_TotalRendi2.setEditable(false);
      this.jTextField_TotalRendi2.setBounds(new Rectangle(156, 30, 185, 18));
      }
    return this.jTextField_TotalRendi2;
  }
  /**
   * Requires getJPanel_premioManu to have run, because jLabel1 and jLabel2 are created there;
   * adding them while still null would make Container.add throw NullPointerException.
   */
  private JPanel getJPanel_premioRendiR() {
    if (this.jPanel_premioRendiR == null) {
      this.jPanel_premioRendiR = new JPanel();
      this.jPanel_premioRendiR.setLayout(null);
      this.jPanel_premioRendiR.setBounds(new Rectangle(15, 424, 639, 51));
      this.jPanel_premioRendiR.setName("premioRendi_Texto");
      this.jPanel_premioRendiR.setBorder(fmeFrame.bordo_gravado);
      this.jPanel_premioRendiR.add(getJTextField_AnoInicial(), null);
      this.jPanel_premioRendiR.add(jLabel1, null);
      this.jPanel_premioRendiR.add(getJTextField_anoFinal(), null);
      this.jPanel_premioRendiR.add(jLabel2, null);
      this.jPanel_premioRendiR.add(getJTextField_TotalManu(), null);
      }
    return this.jPanel_premioRendiR;
  }
  private JPanel getJPanel_premioRendiR2() {
    if (this.jPanel_premioRendiR2 == null) {
      this.jPanel_premioRendiR2 = new JPanel();
      this.jPanel_premioRendiR2.setLayout(null);
      this.jPanel_premioRendiR2.setBounds(new Rectangle(15, 862, 638, 52));
      this.jPanel_premioRendiR2.setName("premioRendi_Texto");
      this.jPanel_premioRendiR2.setBorder(fmeFrame.bordo_gravado);
      // A Swing component has a single parent, so adding jLabel21 here moves it out of the panel
      // built by getJPanel_premioRendi.
      this.jPanel_premioRendiR2.add(jLabel21, null);
      this.jPanel_premioRendiR2.add(getJTextField_TotalRendi(), null);
      this.jPanel_premioRendiR2.add(getJTextField_TotalRendi2(), null);
      this.jPanel_premioRendiR2.add(jLabel22, null);
      }
    return this.jPanel_premioRendiR2;
  }
  private JButton getJButton_localInvAgrupadoExcel() {
    if (this.jButton_localInvAgrupadoExcel == null) {
      this.jButton_localInvAgrupadoExcel = new JButton(fmeFrame.copyPastExcel);
      this.jButton_localInvAgrupadoExcel.setBounds(new Rectangle(360, 11, 30, 22));
      this.jButton_localInvAgrupadoExcel.setToolTipText("Colar Excel");
      this.jButton_localInvAgrupadoExcel.setBorder(BorderFactory.createEtchedBorder());
       // Listening for mouseClicked means the paste runs on a mouse press and release on the
       // button; keyboard activation of the button does not fire this listener.
       this.jButton_localInvAgrupadoExcel.addMouseListener(new Frame_localInvAgrupado_jButton_copyexcel_mouseAdapter(this));
     }
    return this.jButton_localInvAgrupadoExcel;
  }
    /**
     * Inner adapter that forwards button clicks to the page instance it was given.
     */
    class Frame_localInvAgrupado_jButton_copyexcel_mouseAdapter extends MouseAdapter
     {
       Frame_PG12_Premios adaptee;
    
       Frame_localInvAgrupado_jButton_copyexcel_mouseAdapter(Frame_PG12_Premios adaptee)
       {
         this.adaptee = adaptee;
       }
    
      @Override
      public void mouseClicked(MouseEvent e)
       {
         adaptee.jButton_copyexcel_mouseClicked(e);
       }
     }
     /**
      * Pastes clipboard contents into the shared rendimento data table; the displayed table shows
      * the result only through that data table.
      */
     void jButton_copyexcel_mouseClicked(MouseEvent e    )       {
         CBData.PremioRendimento.paste_clipboard();
    
    
     }
    
}
