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
 * Page of the financing structure per year, backed by CBData.EstruturaFinanc; its height follows
 * the table's number of rows (setComponentSize).
 */
public class Frame_PG13_EstruturaFinanc extends DefaultFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JPanel jPanel_Estrutura = null;
	private JLabel jLabel_SubTitle = null;
	private JScrollPane jScrollPane_Estrutura = null;
	private JTable_Tip jTable_Estrutura = null;
	public  static CBTabela_EstruturaFinanc EstruturaFinanc = null;

	public Frame_PG13_EstruturaFinanc() {
		super();
		initialize();
	}

	@Override
	public Dimension getPreferredSize() {
		// The panel does not exist yet while the frame itself is being built.
		if (jPanel_Estrutura == null) return new Dimension(670, 200);
		// Panel bottom plus a 15 px margin; at the initial bounds this is 15 + 150 + 15 = 180.
		return new Dimension(670, jPanel_Estrutura.getY() + jPanel_Estrutura.getHeight() + 15);
	}

	private void initialize() {
		this.setSize(new Dimension(670, 200));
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
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(getJPanel_Estrutura(), null);
		}
		return jContentPane;
	}

	/**
	 * The table is cleared by rebuilding it for the configured years, as its constructor does, so
	 * the row titles come back.
	 */
	public void clear_page() {
		CBData.EstruturaFinanc.on_update_limites(CFLib.VLD_ANO_CAND.ano_inicial, CBData.MAX_ANO_INV);
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption();

		print_handler = new CHPrint(this);
		print_handler.start();
		// The years hidden to the right of the scroll pane are added to the width.
		print_handler.dx_expand = getJTable_Tip_Estrutura().getWidth() - getJScrollPane_Estrutura().getWidth();
		// For example, a 900 wide table in the 612 wide pane gives dx_expand 288 and a width of
		// 1.1 × (640 + 288) = 1020.8, truncated to 1020.
		print_handler.scaleToWidth((int) (1.1 * (jPanel_Estrutura.getWidth() + print_handler.dx_expand)));
		print_handler.margem_x = 20;
		print_handler.margem_y = 20;

		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG13_EstruturaFinanc"));
		grp.add_grp(CBData.EstruturaFinanc.validar(null));
		return grp;
	}

	/**
	 * Sizes the scroll pane for the header and nLines rows, and the panel and page around it. n is
	 * not used.
	 */
	public void setComponentSize(int nLines, int n) {
		// The vertical scroll bar is never shown, so the pane must be tall enough for every row,
		// plus 45 px. With 5 rows 20 px high, h is 145.
		int h = 45 + nLines * getJTable_Tip_Estrutura().getRowHeight();
		getJScrollPane_Estrutura().setSize(getJScrollPane_Estrutura().getWidth(), h);
		// 55 is the 40 px above the pane plus 15 below it, which keeps the initial 95 high pane in
		// a 150 high panel.
		getJPanel_Estrutura().setSize(getJPanel_Estrutura().getWidth(), h + 55);
		// The panel must be resized first, since getPreferredSize reads its height. With h 145 the
		// panel is 200 and the page is 15 + 200 + 15 = 230.
		jContentPane.setSize(655, getPreferredSize().height);
		setSize(getPreferredSize());
	}

	private JPanel getJPanel_Estrutura() {
		if (jPanel_Estrutura == null) {
			jLabel_SubTitle = new JLabel();
			jLabel_SubTitle.setBounds(new Rectangle(12, 10, 400, 18));
			jLabel_SubTitle.setText("Estrutura de Financiamento");
			jLabel_SubTitle.setFont(fmeFrame.letra_titulo);
			jPanel_Estrutura = new JPanel();
			jPanel_Estrutura.setLayout(null);
			jPanel_Estrutura.setBounds(new Rectangle(15, 15, 640, 150));
			jPanel_Estrutura.setBorder(fmeFrame.bordo_gravado);
			jPanel_Estrutura.add(jLabel_SubTitle, null);
			jPanel_Estrutura.add(getJScrollPane_Estrutura(), null);
		}
		return jPanel_Estrutura;
	}

	public JScrollPane getJScrollPane_Estrutura() {
		if (jScrollPane_Estrutura == null) {
			jScrollPane_Estrutura = new JScrollPane();
			jScrollPane_Estrutura.setBounds(new Rectangle(15, 40, 612, 95));
			jScrollPane_Estrutura.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			// With no vertical bar, only setComponentSize makes all the rows visible.
			jScrollPane_Estrutura.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Estrutura.setViewportView(getJTable_Tip_Estrutura());
		}
		return jScrollPane_Estrutura;
	}

	public JTable_Tip getJTable_Tip_Estrutura() {
		if (jTable_Estrutura == null) {
			jTable_Estrutura = new JTable_Tip(60, 31, getJPanel_Estrutura());
		}
		return jTable_Estrutura;
	}
}
