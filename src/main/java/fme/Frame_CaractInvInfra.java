/*
 * Builds a fixed-layout form page with a title header, a scrolling table of investment entries and
 * a row with a disabled checkbox, and lets that page be cleared, validated and printed. Each panel
 * is created lazily by its getter and placed at absolute pixel bounds inside the content pane that
 * initialize installs. Clearing and validation both act on the shared
 * CBData.InvestimentosInfraestruturas table. print_page creates the CHPrint handler that print
 * then delegates to, so print_page has to run before the page is printed.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class Frame_CaractInvInfra extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_local = null;
	private JLabel jLabel_SubTitle = null;
	private JScrollPane jScrollPane_Locais = null;
	private JTable_Tip  jTable = null;
	private JTable_Tip  jTable_Especie = null;
	private JTable_Tip  jTable_Preparacao = null;
	private JTable_Tip  jTable_Instalacao = null;
	private JTable_Tip  jTable_InstalacaoAprov = null;
	public  static CBTabela_InvestimentosInfraestruturas    InvInfra = null;
	public  static CBTabela_Especies    Especies = null;

	private JPanel jPanel = null;
	private JLabel jLabel_SubTitle1 = null;
	private JPanel jPanel_Especie = null;
	private JLabel jLabel_SubTitle2 = null;
	private JScrollPane jScrollPane_Especies = null;
	private Component component = null;
	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;
	private JLabel jLabel_SubTitleElab = null;
	private JPanel jPanel_Elab = null;
	private JCheckBox jCheckBox_Elab = null;
	/**
	 * This is the default constructor
	 */
	public Frame_CaractInvInfra() {
		super(); 
		initialize();
	}
	@Override
	public Dimension getPreferredSize() {
		// Matches the size set in initialize, so a layout that asks this frame for its preferred
		// size gets the full 670 by 963 page rather than the content pane's 655 width.
		return new Dimension(670, 963);
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		
		this.setSize(new Dimension(670, 963));
	    this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		
		// With no layout manager, each child keeps exactly the bounds its getter sets.
		getContentPane().setLayout(null);
		
		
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
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			jContentPane.setSize(new Dimension(655, 963));
			
			// The panels stack downward: the header at y 14, the table panel from y 50 to 437, and
			// the checkbox panel from y 442 to 492.
			jContentPane.add(getJPanelElab());
			
			jContentPane.add(getJPanel_Locais());
			jContentPane.add(getJPanel_Header(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes 
	 * 
	 * @return javax.swing.JPanel = locais
	 */
	private JPanel getJPanel_Locais() {
		// jPanel_local is assigned before getJScrollPane_Locais runs because the table that call
		// builds is given getJPanel_Locais() as its panel. That re-entrant call then finds the
		// field set and returns this same panel instead of building a second one.
		if (jPanel_local == null) {
			jLabel_SubTitle = new JLabel();
			jLabel_SubTitle.setBounds(new Rectangle(12, 10, 357, 18));
			jLabel_SubTitle.setText("Caracterização de Investimentos - Infraestruturas");
			jLabel_SubTitle.setFont(fmeFrame.letra_titulo);
			jPanel_local = new JPanel();
			jPanel_local.setLayout(null);
			jPanel_local.setBounds(new Rectangle(15, 50, 640, 387));
			jPanel_local.setBorder(BorderFactory.createEtchedBorder());
			jPanel_local.add(jLabel_SubTitle, null);
			jPanel_local.add(getJScrollPane_Locais(), null);
		}
		return jPanel_local;
	}
	
	private JPanel getJPanelElab() {
		if (jPanel_Elab == null) {
			jLabel_SubTitleElab = new JLabel();
			jLabel_SubTitleElab.setBounds(new Rectangle(12, 15, 357, 18));
			jLabel_SubTitleElab.setText("Elaboração e acompanhamento do projecto");
			jLabel_SubTitleElab.setFont(fmeFrame.letra_titulo);
			jPanel_Elab = new JPanel();
			jPanel_Elab.setLayout(null);
			jPanel_Elab.setBounds(new Rectangle(15, 442, 640, 50));
			jPanel_Elab.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Elab.add(jLabel_SubTitleElab, null);
			jPanel_Elab.add(getJCheckbox_Elab(), null);
		}
		return jPanel_Elab;
	}
	
	public JCheckBox getJCheckbox_Elab() {
		if (jCheckBox_Elab == null) {
			jCheckBox_Elab = new JCheckBox();
			// Disabled, so the user cannot change it. Its state can only be reached through this
			// public getter, since the field is private.
			jCheckBox_Elab.setBounds(500, 15, 18, 18);
			jCheckBox_Elab.setEnabled(false);
		}
		return jCheckBox_Elab;
	}
	public void clear_page() {
		// Only the shared investment data table is emptied. No component on this page is reset
		// directly.
		CBData.InvestimentosInfraestruturas.clear();
	}
	public void print_page() {
		
		String caption = fmeFrame.Paginas.getCaption();

		print_handler = new CHPrint(this);
		print_handler.start();
		// dx_expand is how far the table runs past its viewport. A 900-wide table in the 612-wide
		// scroll pane gives 288.
		print_handler.dx_expand = jTable.getWidth() -jScrollPane_Locais.getWidth() ;
		// This widens the page by that overflow and takes off 50. For example, 655 + 288 - 50 =
		// 893, so the scale width below becomes 1.1 × 893 = 982.
		int w = jContentPane.getWidth() + print_handler.dx_expand - 50;

		print_handler.scaleToWidth((int) (1.1 * w));
		print_handler.margem_x = 20;
		print_handler.margem_y = 20;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}
	public CHValid_Grp validar_pg() {

		// The group is titled with the caption of the page registered as CaractInvInfra. It holds
		// the findings from validating the investment table, called with a null argument.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("CaractInvInfra"));
		
		grp.add_grp(CBData.InvestimentosInfraestruturas.validar(null));
	
	
		return grp;


	}
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Uses the handler created by the latest print_page call, so pages come out with the
		// scale, margins and footers set there.
		return print_handler.print(g, pf, pageIndex);
	}
	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Locais() {
		if (jScrollPane_Locais == null) {
			jScrollPane_Locais = new JScrollPane();
			jScrollPane_Locais.setBounds(new Rectangle(15, 46, 612, 329));
			// Both scroll bars are always shown, so the viewport keeps the same size whatever the
			// table's dimensions.
			jScrollPane_Locais.setViewportView(getJTable_Locais());
			jScrollPane_Locais.setName("Locais_ScrollPane");
			jScrollPane_Locais.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Locais.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_Locais;
	}
	/**
	 * This method initializes jTable	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Locais() {
		if (jTable == null) {
			// The panel passed in comes from getJPanel_Locais. During first construction, that
			// call returns the panel already assigned there.
			jTable = new JTable_Tip(60, 31, this.getJPanel_Locais());
			
		}
		return jTable;
	}
	
	private JPanel getJPanel_Header() {
		if (jPanel_Header == null) {
			jLabel_title = new JLabel();
			jLabel_title.setBounds(new Rectangle(6, 5, 328, 15));
			jLabel_title.setText("CARACTERIZAÇÃO DA OPERAÇÃO");
			
			jPanel_Header = new JPanel();
			jPanel_Header.setLayout(null);			
			jPanel_Header.setBounds(new Rectangle(15, 14, 640, 25));
			jPanel_Header.setBorder(BorderFactory.createEtchedBorder());
			
			
			jPanel_Header.add(jLabel_title, null);
		}
		return jPanel_Header;
	}	
}
