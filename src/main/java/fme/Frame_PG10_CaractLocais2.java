/*
 * Builds two fixed-layout panels, each a title over a scroll pane that holds a JTable_Tip; each
 * getter creates its component on the first call. clear_page empties five CBData tables, including
 * three with no grid here. validar_pg groups the messages of the two shown tables under the page
 * caption. print_page configures a new CHPrint, and print delegates to it for each sheet.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Page of the installation and natural-regeneration tables, backed by CBData.Caract_Instalacao
 * and CBData.Caract_InstalacaoAprov. The section titles are also the rubricas of the PG11 summary.
 */
public class Frame_PG10_CaractLocais2 extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Instalacao = null;
	private JPanel jPanel_InstalacaoAprov = null;
	private JScrollPane jScrollPane_Instalacao = null;
	private JScrollPane jScrollPane_InstalacaoAprov = null;
	private JTable_Tip jTable_Instalacao = null;
	private JTable_Tip jTable_InstalacaoAprov = null;
	public  JLabel jLabel_SubTitle211 = null;
	public  JLabel jLabel_SubTitle2111 = null;
	// Rubricas of CBTabela_CaractInvestimento/2/3, which have no grid on this page
	public  JLabel jLabel_Hist = new JLabel("Desramação");
	public  JLabel jLabel_Hist2 = new JLabel("Selecção de varas");
	public  JLabel jLabel_Hist3 = new JLabel("Outras operações de beneficiação");
	public  static CBTabela_Instalacao Instalacao = null;
	public  static CBTabela_InstalacaoAprov InstalacaoAprov = null;

	public Frame_PG10_CaractLocais2() {
		super();
		initialize();
	}

	/**
	 * The preferred size matches the size set in initialize, so the page keeps 670 by 700 whatever
	 * its container asks.
	 */
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(670, 700);
	}

	private void initialize() {
		this.setSize(new Dimension(670, 700));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			// Null layout, so every child is placed by its setBounds.
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 700));
			jContentPane.add(getJPanel_Instalacao(), null);
			jContentPane.add(getJPanel_InstalacaoAprov(), null);
		}
		return jContentPane;
	}

	public void clear_page() {
		CBData.Caract_Instalacao.clear();
		CBData.Caract_InstalacaoAprov.clear();
		CBData.CaractInvestimento.clear();
		CBData.CaractInvestimento2.clear();
		// The three CaractInvestimento tables are emptied along with the two shown, although
		// validar_pg checks only the two shown.
		CBData.CaractInvestimento3.clear();
	}

	public void print_page() {
		// The current page's caption feeds both get_titulo for the header and get_pagina for the
		// page footer.
		String caption = fmeFrame.Paginas.getCaption();

		// A new CHPrint is made each time, and start must run before the settings because it
		// resets them.
		print_handler = new CHPrint(this);
		print_handler.start();
		// 1.1 times the panel's width, 640, gives 704 pixels across the printable width, which
		// leaves room for the panel's 15-pixel offset plus the 20-pixel left margin (675 in all).
		print_handler.scaleToWidth((int) (1.1 * jPanel_Instalacao.getWidth()));
		print_handler.margem_x = 20;
		print_handler.margem_y = 20;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	/**
	 * The print job gets this frame as Printable, so each sheet comes here; print_page must have
	 * run first, or print_handler is still null.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG10_CaractLocais2"));
		// add_grp skips a null group or one without errors, so the page count sums only the tables
		// that have messages.
		grp.add_grp(CBData.Caract_Instalacao.validar(null));
		grp.add_grp(CBData.Caract_InstalacaoAprov.validar(null));
		return grp;
	}

	private JPanel getJPanel_Instalacao() {
		// The panel is assigned before its scroll pane is built, so the table gets it as owner.
		if (jPanel_Instalacao == null) {
			jLabel_SubTitle211 = new JLabel();
			jLabel_SubTitle211.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel_SubTitle211.setText("Instalação Plantação/Sementeira");
			jLabel_SubTitle211.setFont(fmeFrame.letra_titulo);
			jPanel_Instalacao = new JPanel();
			jPanel_Instalacao.setLayout(null);
			// The panels are stacked at y 15 and y 355, each 330 high, ending at 685 inside the
			// page's height of 700.
			jPanel_Instalacao.setBounds(new Rectangle(15, 15, 640, 330));
			jPanel_Instalacao.setBorder(fmeFrame.bordo_gravado);
			jPanel_Instalacao.add(jLabel_SubTitle211, null);
			jPanel_Instalacao.add(getJScrollPane_Instalacao(), null);
		}
		return jPanel_Instalacao;
	}

	public JScrollPane getJScrollPane_Instalacao() {
		if (jScrollPane_Instalacao == null) {
			jScrollPane_Instalacao = new JScrollPane();
			jScrollPane_Instalacao.setBounds(new Rectangle(15, 40, 612, 275));
			// With both scroll bars always shown, the viewport keeps the same size whether or not
			// the table overflows.
			jScrollPane_Instalacao.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Instalacao.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Instalacao.setViewportView(getJTable_Instalacao());
		}
		return jScrollPane_Instalacao;
	}

	public JTable_Tip getJTable_Instalacao() {
		if (jTable_Instalacao == null) {
			// This getter is reached from getJScrollPane_Instalacao while the panel is being
			// built, so getJPanel_Instalacao returns the panel already assigned instead of
			// recursing.
			jTable_Instalacao = new JTable_Tip(60, 31, getJPanel_Instalacao());
		}
		return jTable_Instalacao;
	}

	private JPanel getJPanel_InstalacaoAprov() {
		if (jPanel_InstalacaoAprov == null) {
			jLabel_SubTitle2111 = new JLabel();
			jLabel_SubTitle2111.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel_SubTitle2111.setText("Aproveitamento Regeneração natural");
			jLabel_SubTitle2111.setFont(fmeFrame.letra_titulo);
			jPanel_InstalacaoAprov = new JPanel();
			jPanel_InstalacaoAprov.setLayout(null);
			jPanel_InstalacaoAprov.setBounds(new Rectangle(15, 355, 640, 330));
			jPanel_InstalacaoAprov.setBorder(fmeFrame.bordo_gravado);
			jPanel_InstalacaoAprov.add(jLabel_SubTitle2111, null);
			jPanel_InstalacaoAprov.add(getJScrollPane_InstalacaoAprov(), null);
		}
		return jPanel_InstalacaoAprov;
	}

	public JScrollPane getJScrollPane_InstalacaoAprov() {
		if (jScrollPane_InstalacaoAprov == null) {
			jScrollPane_InstalacaoAprov = new JScrollPane();
			// The same geometry as the first table's scroll pane, so both tables get an equal
			// viewport.
			jScrollPane_InstalacaoAprov.setBounds(new Rectangle(15, 40, 612, 275));
			jScrollPane_InstalacaoAprov.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_InstalacaoAprov.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_InstalacaoAprov.setViewportView(getJTable_InstalacaoAprov());
		}
		return jScrollPane_InstalacaoAprov;
	}

	public JTable_Tip getJTable_InstalacaoAprov() {
		if (jTable_InstalacaoAprov == null) {
			// As with the first table, the panel is already assigned when this runs during its own
			// construction.
			jTable_InstalacaoAprov = new JTable_Tip(60, 31, getJPanel_InstalacaoAprov());
		}
		return jTable_InstalacaoAprov;
	}
}
