/*
 * Shows one page: a titled header and a bordered panel holding a scrolled table, all placed at
 * fixed pixel positions. Each component is built by a getter the first time it is asked for, and
 * the same instance is returned after that; the constructor triggers the whole chain through
 * initialize. Clearing and validating act on the CBData.Caract_Locais block. print_page creates
 * and configures the CHPrint handler kept in print_handler, and print(...) forwards to that
 * handler, so it can only work after print_page has run.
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
 * Page of the site characterisation table, backed by CBData.Caract_Locais.
 */
public class Frame_PG9_CaractLocais extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Header = null;
	private JLabel jLabel_title = null;
	private JPanel jPanel_Locais = null;
	public  JLabel jLabel_SubTitle21 = null;
	private JScrollPane jScrollPane_Locais = null;
	private JTable_Tip  jTable_Locais = null;
	public  static CBTabela_Locais Locais = null;

	public Frame_PG9_CaractLocais() {
		super();
		initialize();
	}

	@Override
	public Dimension getPreferredSize() {
		// Matches the size set in initialize; fmeFrame.mostrar sizes the page's holder to the
		// larger of this and the actual size, so 670x450 is the least area the page gets.
		return new Dimension(670, 450);
	}

	private void initialize() {
		this.setSize(new Dimension(670, 450));
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// With a null layout, children appear only where their setBounds puts them.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new Dimension(655, 450));
			jContentPane.add(getJPanel_Header(), null);
			jContentPane.add(getJPanel_Locais(), null);
		}
		return jContentPane;
	}

	public void clear_page() {
		CBData.Caract_Locais.clear();
	}

	public void print_page() {
		// The caption of the page shown now, or "" when none is. For a caption like "9 - Locais",
		// _lib gives the header "Locais" and the footer "Página 9"; a caption with no number
		// becomes the whole header and an empty page footer.
		String caption = fmeFrame.Paginas.getCaption();

		print_handler = new CHPrint(this);
		print_handler.start();
		// The part of the table hidden to the right of the scroll pane is added to the width.
		print_handler.dx_expand = getJTable_Locais().getWidth() - getJScrollPane_Locais().getWidth();
		// Worked case: a table 900 wide in the 612-wide scroll pane gives dx_expand 288, so the
		// width passed is (int)(1.1 * (655 + 288 - 50)) = 982. A table narrower than the pane
		// makes dx_expand negative and shrinks the value.
		print_handler.scaleToWidth((int) (1.1 * (jContentPane.getWidth() + print_handler.dx_expand - 50)));
		print_handler.margem_x = 20;
		print_handler.margem_y = 20;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Reads the promoter record's "nome" field at print time, so the footer shows whatever
		// that field holds then.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		// Runs last, after every header, footer and margin value has been set.
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public CHValid_Grp validar_pg() {
		// If the tag is not in the current layout, getCaption returns the tag itself as the group
		// title.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG9_CaractLocais"));
		// The table's messages become a subgroup under this page's group.
		grp.add_grp(CBData.Caract_Locais.validar(null));
		return grp;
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

	private JPanel getJPanel_Locais() {
		// The panel is assigned before the scroll pane is added, because the table built there
		// takes this panel as its owner.
		if (jPanel_Locais == null) {
			jLabel_SubTitle21 = new JLabel();
			jLabel_SubTitle21.setBounds(new Rectangle(12, 10, 357, 18));
			jLabel_SubTitle21.setText("Caracterização dos Locais");
			jLabel_SubTitle21.setFont(fmeFrame.letra_titulo);
			jPanel_Locais = new JPanel();
			jPanel_Locais.setLayout(null);
			jPanel_Locais.setBounds(new Rectangle(15, 50, 640, 387));
			jPanel_Locais.setBorder(fmeFrame.bordo_gravado);
			jPanel_Locais.add(jLabel_SubTitle21, null);
			// The scroll pane's getter builds the table, which calls getJPanel_Locais again; since
			// jPanel_Locais is already set, that call returns at once instead of re-entering this
			// branch.
			jPanel_Locais.add(getJScrollPane_Locais(), null);
		}
		return jPanel_Locais;
	}

	public JScrollPane getJScrollPane_Locais() {
		if (jScrollPane_Locais == null) {
			jScrollPane_Locais = new JScrollPane();
			jScrollPane_Locais.setBounds(new Rectangle(15, 46, 612, 329));
			jScrollPane_Locais.setName("Locais_ScrollPane");
			// Both scroll bars are always shown, so the viewport keeps the same size whether or
			// not the table overflows.
			jScrollPane_Locais.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_Locais.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_Locais.setViewportView(getJTable_Locais());
		}
		return jScrollPane_Locais;
	}

	public JTable_Tip getJTable_Locais() {
		if (jTable_Locais == null) {
			// During construction this is reached from getJPanel_Locais, which has already
			// assigned the panel, so the owner passed here is that panel.
			jTable_Locais = new JTable_Tip(60, 31, this.getJPanel_Locais());
			jTable_Locais.setRowHeight(18);
			jTable_Locais.setFont(fmeFrame.letra);
		}
		return jTable_Locais;
	}
}
