/*
 * Builds a fixed 670 by 1040 page of four titled, bordered panels stacked down a null-layout
 * content pane, each holding one JTable_Tip in a scroll pane. Panels, scroll panes and tables are
 * created lazily by their getters, and each table is given its own panel when it is built.
 * clear_page, validar_pg and print_page delegate to the matching CBData tables and the shared
 * CHPrint handler. print_page must run before print, because print uses the handler that
 * print_page stores.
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
 * Page of the operation's investments: the summary per local (CBData.CaractOperacao11), the other
 * investments (CBData.CaractIntervencoes and CBData.Caract3T) and the project elaboration
 * (CBData.elab). showIVA, set by CBRegisto_RegimeIva, makes the tables show the VAT columns.
 */
public class Frame_PG11_CaractOperacao extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	public  boolean showIVA = false;
	private JPanel jContentPane = null;
	private JPanel jPanel_Operacao = null;
	private JPanel jPanel_Intervencoes = null;
	private JPanel jPanel_3T = null;
	private JPanel jPanel_elab = null;
	private JScrollPane jScrollPane_Operacao = null;
	private JScrollPane jScrollPane_Intervencoes = null;
	private JScrollPane jScrollPane_3T = null;
	private JScrollPane jScrollPane_elab = null;
	private JTable_Tip jTable_Operacao = null;
	private JTable_Tip jTable_Intervencoes = null;
	private JTable_Tip jTable_3T = null;
	private JTable_Tip jTable_elab = null;

	public Frame_PG11_CaractOperacao() {
		super();
		initialize();
	}

	@Override
	public Dimension getPreferredSize() {
		// Matches the size set in initialize, and fits the last panel: it starts at y 875 and is
		// 150 high, so it ends at 1025, leaving a 15 px bottom margin.
		return new Dimension(670, 1040);
	}

	private void initialize() {
		this.setSize(new Dimension(670, 1040));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With no layout manager, every child keeps the bounds its builder gives it.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			// 655 is the right edge of the panels, which start at x 15 and are 640 wide.
			jContentPane.setSize(new Dimension(655, 1040));
			jContentPane.add(getJPanel_Operacao(), null);
			jContentPane.add(getJPanel_Intervencoes(), null);
			jContentPane.add(getJPanel_3T(), null);
			jContentPane.add(getJPanel_elab(), null);
		}
		return jContentPane;
	}

	/**
	 * The elaboration table is rebuilt rather than cleared, so its row keeps the action code.
	 */
	public void clear_page() {
		CBData.CaractOperacao11.clear();
		CBData.CaractIntervencoes.clear();
		CBData.Caract3T.clear();
		CBData.elab.updateUI();
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();

		// A new handler is made on each call, and print later reads this field, so it always
		// prints the layout captured by the latest print_page.
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 1.1 times the panel width, 640 * 1.1 = 704 px, so the 640 px panels keep a
		// small margin on the page.
		print_handler.scaleToWidth((int) (1.1 * jPanel_Operacao.getWidth()));
		print_handler.margem_x = 20;
		print_handler.margem_y = 20;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer carries the current value of the promoter's "nome" field, read at print time.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public CHValid_Grp validar_pg() {
		// The caption is looked up by this page's key, so messages are grouped under the page
		// title that the user sees.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG11_CaractOperacao"));
		grp.add_grp(CBData.CaractOperacao11.validar(null));
		grp.add_grp(CBData.CaractIntervencoes.validar(null));
		grp.add_grp(CBData.Caract3T.validar(null));
		grp.add_grp(CBData.elab.validar(null));
		return grp;
	}

	// A titled panel; the caller adds the scroll pane after assigning the panel, so the table
	// built by that scroll pane gets the panel as owner.
	private JPanel painel(String titulo, Rectangle r) {
		JLabel l = new JLabel();
		l.setBounds(new Rectangle(12, 10, 450, 18));
		l.setText(titulo);
		l.setFont(fmeFrame.letra_titulo);
		JPanel p = new JPanel();
		p.setLayout(null);
		p.setBounds(r);
		p.setBorder(fmeFrame.bordo_gravado);
		p.add(l, null);
		return p;
	}

	/**
	 * Both scroll bars are always shown, so the viewport size does not change as rows or columns
	 * are added.
	 */
	private JScrollPane scroll(JTable_Tip t, Rectangle r) {
		JScrollPane s = new JScrollPane();
		s.setBounds(r);
		s.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		s.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		s.setViewportView(t);
		return s;
	}

	private JPanel getJPanel_Operacao() {
		if (jPanel_Operacao == null) {
			// The panel is stored in the field before its scroll pane is built, so the
			// getJPanel_Operacao call made while building the table returns this panel. If the
			// assignment came after the add, the getters would call one another again and again
			// without end.
			jPanel_Operacao = painel("Investimentos por local", new Rectangle(15, 15, 640, 330));
			jPanel_Operacao.add(getJScrollPane_Operacao(), null);
		}
		return jPanel_Operacao;
	}

	public JScrollPane getJScrollPane_Operacao() {
		// 612 wide at x 15 leaves 13 px of the 640 px panel on the right; 275 high = 330 panel −
		// 40 top − 15 bottom.
		if (jScrollPane_Operacao == null) jScrollPane_Operacao = scroll(getJTable_Operacao(), new Rectangle(15, 40, 612, 275));
		return jScrollPane_Operacao;
	}

	public JTable_Tip getJTable_Operacao() {
		if (jTable_Operacao == null) jTable_Operacao = new JTable_Tip(60, 31, getJPanel_Operacao());
		return jTable_Operacao;
	}

	private JPanel getJPanel_Intervencoes() {
		if (jPanel_Intervencoes == null) {
			// Panels are spaced with 10 px gaps: 15 + 330 = 345, so this one starts at 355; 355 +
			// 250 = 605, so the next starts at 615; 615 + 250 = 865, so the last starts at 875.
			jPanel_Intervencoes = painel("Outros investimentos", new Rectangle(15, 355, 640, 250));
			jPanel_Intervencoes.add(getJScrollPane_Intervencoes(), null);
		}
		return jPanel_Intervencoes;
	}

	public JScrollPane getJScrollPane_Intervencoes() {
		if (jScrollPane_Intervencoes == null) jScrollPane_Intervencoes = scroll(getJTable_Intervencoes(), new Rectangle(15, 40, 612, 195));
		return jScrollPane_Intervencoes;
	}

	public JTable_Tip getJTable_Intervencoes() {
		if (jTable_Intervencoes == null) jTable_Intervencoes = new JTable_Tip(60, 31, getJPanel_Intervencoes());
		return jTable_Intervencoes;
	}

	private JPanel getJPanel_3T() {
		if (jPanel_3T == null) {
			jPanel_3T = painel("Investimentos por local e rubrica", new Rectangle(15, 615, 640, 250));
			jPanel_3T.add(getJScrollPane_3T(), null);
		}
		return jPanel_3T;
	}

	public JScrollPane getJScrollPane_3T() {
		if (jScrollPane_3T == null) jScrollPane_3T = scroll(getJTable_3T(), new Rectangle(15, 40, 612, 195));
		return jScrollPane_3T;
	}

	public JTable_Tip getJTable_3T() {
		if (jTable_3T == null) jTable_3T = new JTable_Tip(60, 31, getJPanel_3T());
		return jTable_3T;
	}

	private JPanel getJPanel_elab() {
		if (jPanel_elab == null) {
			jPanel_elab = painel("Elaboração e acompanhamento do projecto", new Rectangle(15, 875, 640, 150));
			jPanel_elab.add(getJScrollPane_elab(), null);
		}
		return jPanel_elab;
	}

	// CBTabela_elaboracao.updateUI sets these same bounds again.
	public JScrollPane getJScrollPane_elab() {
		if (jScrollPane_elab == null) {
			jScrollPane_elab = new JScrollPane();
			// Unlike the other three, this scroll pane keeps Swing's default scroll bar policies
			// and has its own bounds, 529 by 100 at (14, 36).
			jScrollPane_elab.setBounds(new Rectangle(14, 36, 529, 100));
			jScrollPane_elab.setViewportView(getJTable_elab());
		}
		return jScrollPane_elab;
	}

	public JTable_Tip getJTable_elab() {
		if (jTable_elab == null) jTable_elab = new JTable_Tip(60, 31, getJPanel_elab());
		return jTable_elab;
	}
}
