/*
 * Builds a fixed-layout form page with a header and three stacked panels, each holding one
 * scrolling table: land preparation, installation or natural-regeneration use, and complementary
 * actions. Every panel, scroll pane and table is created lazily by its getter, and each table's
 * constructor reaches back to its own panel getter, so each panel field is set before its scroll
 * pane is added. Clearing and validation act on shared CBData tables. print_page temporarily
 * widens panels whose tables overflow, scales to the widest one, and prints through a new CHPrint
 * handler that print later delegates to. It then restores the original widths.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class Frame_CaractLocais2322 extends DefaultFrame implements Pagina_Base{

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Preparacao = null;
	private JLabel jLabel_SubTitle = null;
	private JScrollPane jScrollPane_Preparacao = null;
	private JTable_Tip  jTable = null;
	private JTable_Tip  jTable_Complementares = null;
	private JTable_Tip  jTable_Preparacao = null;
	private JTable_Tip  jTable_Instalacao = null;
	private JTable_Tip  jTable_InstalacaoAprov = null;
	public  static CBTabela_PreparacaoAgroFlor    Preparacao = null;
	public  static CBTabela_Especies    Especies = null;
	public  static CBTabela_OperComplementares    OpComp = null;
	public  static CBTabela_InstalacaoAprovAgroFlor    InstalacaoAprov = null;

	private JPanel jPanel = null;
	private JLabel jLabel_SubTitle1 = null;
	private JPanel jPanel_Complementares = null;
	private JLabel jLabel_SubTitle2 = null;
	private JScrollPane jScrollPane_Complementares = null;
	private JScrollPane jScrollPane_Aprov = null;
	private Component component = null;
	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;
	/**
	 * This is the default constructor
	 */
	public Frame_CaractLocais2322() {
		super(); 
		initialize();
	}
	@Override
	public Dimension getPreferredSize() {
		// The height of 1210 covers the lowest panel, which starts at y 800 and is 397 high,
		// ending at 1197. The size set in initialize stays 963 tall.
		return new Dimension(670, 1210);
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
		
		
		
		// With no layout manager, every panel keeps exactly the bounds its getter sets.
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
			
			// From top to bottom: the header at y 14, preparation from 50 to 437, Aprov from 452
			// to 786, and complementares from 800 to 1197.
			jContentPane.add(getJPanel_Preparacao());
			
			jContentPane.add(getJPanel_Aprov(), null);
			jContentPane.add(getJPanel_Complementares(), null);
			jContentPane.add(getJPanel_Header(), null);
		}
		return jContentPane;
	}
	/**
	 * This method initializes 
	 * 
	 * @return javax.swing.JPanel = preparacao
	 */
	private JPanel getJPanel_Preparacao() {
		// The table made through getJScrollPane_Preparacao calls back into this method, so
		// jPanel_Preparacao must be set before the scroll pane is added. That way the callback returns
		// this same panel.
		if (jPanel_Preparacao == null) {
			jLabel_SubTitle = new JLabel();
			jLabel_SubTitle.setBounds(new Rectangle(12, 10, 157, 18));
			jLabel_SubTitle.setText("Preparação do terreno");
			jLabel_SubTitle.setFont(fmeFrame.letra_titulo);
			jPanel_Preparacao = new JPanel();
			jPanel_Preparacao.setLayout(null);
			jPanel_Preparacao.setBounds(new Rectangle(15, 50, 640, 387));
			jPanel_Preparacao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Preparacao.add(jLabel_SubTitle, null);
			jPanel_Preparacao.add(getJScrollPane_Preparacao(), null);
		}
		return jPanel_Preparacao;
	}

	public void clear_page() {
		// Resets five shared data tables, two more than validar_pg checks: Caract_Locais and
		// Caract_Especies are cleared here but not validated.
		CBData.Caract_Locais.clear();
		CBData.Caract_Especies.clear();
		CBData.Caract_PreparacaoAgroFlor.clear();
		CBData.Caract_InstalacaoAprovAgroFlor.clear();
		CBData.OperComplementares.clear();
	}
	public void print_page() {
		
		String caption = fmeFrame.Paginas.getCaption();
		//set default values
		JPanel widest_panel = null;
		JScrollPane widest_scrollpane = null;
		JTable  widest_table = null;
		
		// A previous width of zero means that panel was not widened, and the restore step at the
		// end leaves it alone.
		int prev_width_aprov = 0;
		int prev_width_preparacao = 0;
		int prev_width_comp = 0;
		// This tracks the widest table that is showing. widest_panel ends up holding the panel of that
		// table, and its width sets the print scale.
		int max_table_width = 0;

		// <Aprov>
		if (getJTable_Aprov().isShowing()) {
			// isShowing skips tables not currently on screen, so a hidden panel neither widens nor
			// sets the scale. Because the comparison is strict, on equal widths the earlier block
			// keeps the choice, in the order Aprov, Preparacao, Comp.
			if (getJTable_Aprov().getWidth() > max_table_width) {
				widest_panel = getJPanel_Aprov();
				widest_table = getJTable_Aprov();
				widest_scrollpane = getJScrollPane_Aprov();
				max_table_width = widest_table.getWidth();
			}

			// A table wider than its panel grows the panel by the table's overflow past its scroll
			// pane. For example, panel 640, table 900 and scroll pane 612 give 640 + 900 - 612 =
			// 928. The scroll pane itself is not resized.
			if (getJPanel_Aprov().getWidth() < getJTable_Aprov().getWidth()) {
				prev_width_aprov = getJPanel_Aprov().getWidth();
				getJPanel_Aprov().setSize(prev_width_aprov + getJTable_Aprov().getWidth() - getJScrollPane_Aprov().getWidth(), getJPanel_Aprov().getHeight());
			}
		}
		// </Aprov>

		// <Preparacao>
		if (getJTable_Preparacao().isShowing()) {
			if (getJTable_Preparacao().getWidth() > max_table_width) {
				widest_panel = getJPanel_Preparacao();
				widest_table = getJTable_Preparacao();
				widest_scrollpane = getJScrollPane_Preparacao();
				max_table_width = widest_table.getWidth();
			}

			// This is the same widening as for Aprov. prev_width_preparacao keeps the original
			// width so the restore step can put it back.
			if (getJPanel_Preparacao().getWidth() < getJTable_Preparacao().getWidth()) {
				prev_width_preparacao = getJPanel_Preparacao().getWidth();
				getJPanel_Preparacao().setSize(prev_width_preparacao + getJTable_Preparacao().getWidth() - getJScrollPane_Preparacao().getWidth(),
						getJPanel_Preparacao().getHeight());
			}
		}
		// </Preparacao>

		// <Comp>
		if (getJTable_Complementares().isShowing()) {
			if (getJTable_Complementares().getWidth() > max_table_width) {
				widest_panel = getJPanel_Complementares();
				widest_table = getJTable_Complementares();
				widest_scrollpane = getJScrollPane_Complementares();
				max_table_width = widest_table.getWidth();
			}

			// This is the same widening again, for the complementary-actions panel, with its
			// original width kept in prev_width_comp.
			if (getJPanel_Complementares().getWidth() < getJTable_Complementares().getWidth()) {
				prev_width_comp = getJPanel_Complementares().getWidth();
				getJPanel_Complementares().setSize(prev_width_comp + getJTable_Complementares().getWidth() - getJScrollPane_Complementares().getWidth(),
						getJPanel_Complementares().getHeight());
			}
		}
		// </Comp>

		print_handler = new CHPrint(this);
		// start() is called first, then the scale, margins, header and footers are set, and the
		// handler's print_page() runs last, once all of them are in place.
		print_handler.start();

		// This is read after the widening above, so the scale covers the expanded panel. A
		// 928-wide panel gives a scale width of 1.1 × 928 = 1020. With no table showing, the page's
		// own width is used.
		int w = (widest_panel != null) ? widest_panel.getWidth() : getWidth();
		print_handler.scaleToWidth((int) (1.1d * w));
		print_handler.margem_x = 20;
		print_handler.margem_y = 20;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer's promoter name is read from the shared Promotor record's "nome" field at
		// print time.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();

		// restore the panel widths widened for printing
		if (prev_width_aprov != 0)
			getJPanel_Aprov().setSize(prev_width_aprov, getJPanel_Aprov().getHeight());
		if (prev_width_preparacao != 0)
			getJPanel_Preparacao().setSize(prev_width_preparacao, getJPanel_Preparacao().getHeight());
		if (prev_width_comp != 0)
			getJPanel_Complementares().setSize(prev_width_comp, getJPanel_Complementares().getHeight());

	}
	public CHValid_Grp validar_pg() {

		// The group is titled with the caption registered as PG9_CaractLocais. It collects the
		// findings of three table validations, each called with null.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG9_CaractLocais"));
		
		grp.add_grp(CBData.Caract_PreparacaoAgroFlor.validar(null));
		grp.add_grp(CBData.Caract_InstalacaoAprovAgroFlor.validar(null));
		grp.add_grp(CBData.OperComplementares.validar(null));
	
		return grp;


	}
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		// Uses the handler created by the latest print_page call.
		return print_handler.print(g, pf, pageIndex);
	}
	/**
	 * This method initializes jScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Preparacao() {
		// The scroll pane is named "Locais_ScrollPane" even though it holds the preparation table.
		if (jScrollPane_Preparacao == null) {
			jScrollPane_Preparacao = new JScrollPane();
			// The table can be wider than this 612-wide viewport. print_page measures that
			// overflow against this scroll pane's width.
			jScrollPane_Preparacao.setBounds(new Rectangle(15, 46, 612, 329));
			jScrollPane_Preparacao.setViewportView(getJTable_Preparacao());
			jScrollPane_Preparacao.setName("Locais_ScrollPane");
			jScrollPane_Preparacao.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Preparacao.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		}
		return jScrollPane_Preparacao;
	}
	/**
	 * This method initializes jTable_Preparacao	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Preparacao() {
		if (jTable_Preparacao == null) {
			// Passing getJPanel_Preparacao() here is the re-entrant call described in that method,
			// and it returns the panel field already set.
			jTable_Preparacao = new JTable_Tip(60, 31, this.getJPanel_Preparacao());
			
		}
		return jTable_Preparacao;
	}
	
	
	/**
	 * This method initializes jPanel (instalação / aproveitamento)	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Aprov() {
		// jPanel is assigned before getJScrollPane_Aprov runs, because the table made there calls
		// getJPanel_Aprov again and must get this same panel back.
		if (jPanel == null) {
			jLabel_SubTitle1 = new JLabel();
			jLabel_SubTitle1.setBounds(new Rectangle(13, 14, 436, 17));
			jLabel_SubTitle1.setText("Instalação Plantação / Sementeira / Aproveitamento regeneração natural");
			jLabel_SubTitle1.setFont(fmeFrame.letra_titulo);
			jPanel = new JPanel();
			jPanel.setLayout(null);
			// The border comes from fmeFrame.bordo_gravado rather than a new etched border. The
			// bounds are set by location and size: x 15, y 452, 640 by 334.
			jPanel.setBorder(fmeFrame.bordo_gravado);
			jPanel.setLocation(new Point(15, 452));
			jPanel.setSize(new Dimension(640, 334));
			jPanel.add(jLabel_SubTitle1, null);
			jPanel.add(getJScrollPane_Aprov());
		}
		return jPanel;
	}
	/**
	 * This method initializes jScrollPane_Aprov	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Aprov() {
		if (jScrollPane_Aprov == null) {
			jScrollPane_Aprov = new JScrollPane();
			// The pane is 275 high inside the 334-high panel; with the 46-pixel top offset it ends
			// at 321, leaving a bottom margin.
			jScrollPane_Aprov.setBounds(new Rectangle(15, 46, 612, 275));
			jScrollPane_Aprov.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Aprov.setName("Aprov_ScrollPane");
			jScrollPane_Aprov.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Aprov.setViewportView(getJTable_Aprov());
		}
		return jScrollPane_Aprov;
	}
	/**
	 * This method initializes jTable_InstalacaoAprov	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Aprov() {
		if (jTable_InstalacaoAprov == null) {
			jTable_InstalacaoAprov = new JTable_Tip(60, 31, this.getJPanel_Aprov());
			
		}
		return jTable_InstalacaoAprov;
	}
	/**
	 * This method initializes jPanel_Complementares (acções complementares)	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanel_Complementares() {
		if (jPanel_Complementares == null) {
			jLabel_SubTitle2 = new JLabel();
			jLabel_SubTitle2.setBounds(new Rectangle(12, 10, 300, 18));
			jLabel_SubTitle2.setText("Acções Associadas - Complementares à instalação");
			jLabel_SubTitle2.setFont(fmeFrame.letra_titulo);
			jPanel_Complementares = new JPanel();
			jPanel_Complementares.setLayout(null);
			// The panel starts at y 800, 14 below the Aprov panel's bottom edge at 786.
			jPanel_Complementares.setBounds(new Rectangle(15, 800, 640, 397));
			jPanel_Complementares.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Complementares.add(jLabel_SubTitle2, null);
			jPanel_Complementares.add(getJScrollPane_Complementares(), null);
		}
		return jPanel_Complementares;
	}
	/**
	 * This method initializes jScrollPane_Complementares	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_Complementares() {
		if (jScrollPane_Complementares == null) {
			jScrollPane_Complementares = new JScrollPane();
			jScrollPane_Complementares.setBounds(new Rectangle(15, 46, 612, 335));
			jScrollPane_Complementares.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			// Named "Especies_ScrollPane" even though it holds the complementary-actions table.
			jScrollPane_Complementares.setName("Especies_ScrollPane");
			jScrollPane_Complementares.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Complementares.setViewportView(getJTable_Complementares());
		}
		return jScrollPane_Complementares;
	}
	/**
	 * This method initializes jTable_Complementares	
	 * 	
	 * @return JTable_Tip	
	 */
	public JTable_Tip getJTable_Complementares() {
		if (jTable_Complementares == null) {
			// Here jPanel_Complementares must be assigned before its scroll pane is added, because this
			// call reaches back into getJPanel_Complementares.
			jTable_Complementares = new JTable_Tip(60, 31, this.getJPanel_Complementares());
		}
		return jTable_Complementares;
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
