/*
 * Builds one page of a Swing form on absolute (null) layouts: a location block, ZIF insertion and
 * PGF blocks, four mutually exclusive forestation options with collapsible detail panels, and an
 * investment and schedule panel. The constructor runs initialize, whose getJContentPane creates
 * the panels through lazy getters. It then collapses the option panels to 28 px and restacks
 * everything with updateItemsLocation followed by updatePanelLocation. Checkbox listeners write to
 * the shared static records in CBData, adjust page PG12, lock the option boxes and repeat that
 * restacking. Printing, clearing and validation hand off to CHPrint and CBData.RegistoLocalizacao.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.print.PageFormat;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * As a Pagina_Base the page answers print_page, clear_page and validar_pg, and as a DefaultFrame
 * its height tracks the bottom of the last stacked panel. Most getters build their component on
 * the first call and return that same instance afterwards, so listeners and outside callers share
 * one widget per field.
 */
public class Frame_PG5_Localizacao extends DefaultFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	private javax.swing.JPanel jContentPane = null;
	private javax.swing.JPanel jPanel_Localizacao = null;
	private javax.swing.JLabel jLabel_Localizacao = null;
	private javax.swing.JLabel jLabel_PmTitulo = null;
	private javax.swing.JLabel jLabel_PmCumpre = null;
	private javax.swing.JLabel jLabel_PmSim = null;
	private javax.swing.JLabel jLabel_PmNao = null;
	private javax.swing.JLabel jLabel_PmNA = null;
	private javax.swing.JLabel jLabel_PmColSim = null;

	public final static int box_left = 14;
	public final static int box_width = 610;
	/**
	 * Width given to the Não and N/A cells of each declaration header; each cell starts one pixel
	 * left of the previous cell's right edge, so neighbouring borders overlap into a single line.
	 */
	public final static int one_width = 43;
	public final static int all_width = 127;
	/**
	 * Scope value from the page parameters; set_params stores an empty string when the "ambito"
	 * key is absent, so after set_params has run it is not null.
	 */
	public String ambito = null;

	private int my_height=1500;
	/**
	 * Width reported by getPreferredSize; the height reported there is computed from the stacked
	 * panels instead.
	 */
	private int my_width=670;
	private javax.swing.JPanel jPanel_Header = null;
	private javax.swing.JLabel jLabel_title = null;
	private javax.swing.JLabel jLabel_1 = null;
	private javax.swing.JTextField jTextField_desigFlorestal = null;
	private javax.swing.JLabel jLabel_Nuts2 = null;
	private javax.swing.JTextField jTextField_NutsIID = null;
	private javax.swing.JLabel jLabel_Nuts3 = null;
	private javax.swing.JTextField jTextField_NutsIIID = null;
	private javax.swing.JLabel jLabel_Prof = null;
	private javax.swing.JTextField jTextField_Prof = null;
	private javax.swing.JPanel jPanel_panel2 = null;
	private javax.swing.JLabel jLabel_PmTitulo1 = null;
	private javax.swing.JLabel jLabel_PmCumpre1 = null;
	private javax.swing.JLabel jLabel_PmSim1 = null;
	private javax.swing.JLabel jLabel_PmNao1 = null;
	private javax.swing.JLabel jLabel_PmNA1 = null;
	private javax.swing.JLabel jLabel_PmColSim1 = null;
	private javax.swing.JLabel jLabel_11 = null;
	private javax.swing.JLabel jLabel_sim = null;
	private javax.swing.JLabel jLabel_nao = null;
	private javax.swing.JCheckBox jCheckBox_ZIFSim = null;
	private javax.swing.JCheckBox jCheckBox_ZIFNao = null;
	private javax.swing.JCheckBox jCheckBox_Clear = null;
	private javax.swing.JLabel jLabel_desgn = null;
	private javax.swing.JTextField jTextField_designZIF = null;
	private javax.swing.JLabel jLabel_diploma = null;
	private javax.swing.JLabel jLabel_pgf = null;
	private javax.swing.JLabel jLabel_sim1 = null;
	private javax.swing.JLabel jLabel_nao1 = null;
	private javax.swing.JLabel jLabel_ref = null;
	private javax.swing.JTextField jTextField_ZIF_PGFRef = null;
	private javax.swing.JCheckBox jCheckBox_PGFSim = null;
	private javax.swing.JCheckBox jCheckBox_PGFNao = null;
	public JPanel jPanel_panel3 = null;
	private JCheckBox jCheckBox_ReabilitaHabitat = null;
	private JCheckBox jCheckBox_Refloresta = null;
	private JPanel jPanel_panel21 = null;
	private JLabel jLabel_PmTitulo12 = null;
	private JLabel jLabel_PmCumpre12 = null;
	private JLabel jLabel_PmSim12 = null;
	private JLabel jLabel_PmNao12 = null;
	private JLabel jLabel_PmNA12 = null;
	private JLabel jLabel_PmColSim12 = null;
	private JLabel jLabel_112 = null;
	private JLabel jLabel = null;

	public JCheckBox jCheckBox_SubAccao2321 = null;

	public JPanel jPanel_panel31 = null;
	private JLabel jLabel_PmTitulo111 = null;
	private JLabel jLabel_PmCumpre111 = null;
	private JLabel jLabel_PmSim111 = null;
	private JLabel jLabel_PmNao111 = null;
	private JLabel jLabel_PmNA111 = null;
	private JLabel jLabel_PmColSim111 = null;
	public JPanel jPanel_subaccaoAgricolas = null;
	public JLabel jLabel_subaccaoAgricolas = null;
	private JLabel jLabel_sim111 = null;
	private JLabel jLabel_nao111 = null;
	private JLabel jLabel_reabilit1 = null;
	private JLabel jLabel1 = null;
	public JCheckBox jCheckBox_SubAccao2322 = null;
	private JTextField jTextField_DimesaoPGFAgricola = null;
	private JCheckBox jCheckBox_FlorestaPGF_AFN = null;
	private JLabel jLabel_reabilit11 = null;
	private JTextField jTextField_ReferenciaAgricola = null;
	private JCheckBox jCheckBox_FlorestacaoAgricola = null;
	/**
	 * Panels stacked below jPanel_panel31; getJContentPane adds only jPanel_panel2111.
	 * updatePanelLocation moves element 0 and getPreferredSize reads the last element, so the list
	 * must not be empty when either runs, or Vector.elementAt throws.
	 */
	private final Vector<JPanel> panels = new Vector<JPanel>();

	/**
	 * The four forestation option panels in top-to-bottom order, filled by initialize.
	 * updateItemsLocation keeps element 0 where it is and places each later element under the one
	 * before it, so insertion order is on-screen order.
	 */
	public final Vector<JPanel> items = new Vector<JPanel>();

	private JLabel jLabel_subaccaoAbandonadas = null;

	private JCheckBox jCheckBox_FlorestacaoAbandonadas = null;

	private JPanel jPanel_subaccaoAbandonadas = null;

	private JLabel jLabel_sim1111 = null;

	private JLabel jLabel_nao1111 = null;

	private JLabel jLabel_reabilit12 = null;

	private JTextField jTextField_PGFAbandonadas = null;

	private JCheckBox jCheckBox_FlorestaPGF_AFNAbandonadas = null;

	private JLabel jLabel_reabilit111 = null;

	private JTextField jTextField_ReferenciaAbandonadas = null;

	private JLabel jLabel_subaccaoFlorestacaoFlorestais = null;

	private JCheckBox jCheckBox_FlorestacaoFlorestais = null;

	private JPanel jPanel_subaccaoFlorestacaoFlorestais = null;

	private JLabel jLabel_sim11111 = null;

	private JLabel jLabel_nao11111 = null;

	private JLabel jLabel_reabilit121 = null;

	private JTextField jTextField_PGFFlorestais = null;

	private JCheckBox jCheckBox_FlorestaPGF_AFNFlorestais = null;

	private JLabel jLabel_reabilit1111 = null;

	private JTextField jTextField_ReferenciaFlorestais = null;

	private JLabel jLabel_subaccaoFlorestacaoAgroFlorestais = null;

	private JCheckBox jCheckBox_FlorestacaoAgroFlorestais = null;

	private JPanel jPanel_subaccaoFlorestacaoAgroFlorestais = null;

	private JLabel jLabel_sim111111 = null;

	private JLabel jLabel_nao111111 = null;

	private JComboBox jComboBox_EspeciePrincipalAgroFlorestais = null;

	private JCheckBox jCheckBox_InstalacaoPastagemSim = null;

	private JLabel jLabel_reabilit11111 = null;

	private JPanel jPanel_panel2111 = null;

	private JLabel jLabel_PmTitulo1211 = null;

	private JLabel jLabel_PmCumpre1211 = null;

	private JLabel jLabel_PmSim1211 = null;

	private JLabel jLabel_PmNao1211 = null;

	private JLabel jLabel_PmNA1211 = null;

	private JLabel jLabel_PmColSim1211 = null;

	public JLabel jLabel_11211 = null;

	private JLabel jLabel_112111 = null;

	private JLabel jLabel_1121111 = null;

	private JLabel jLabel_1121112 = null;

	private JTextField jTextField_InvestimentoTotal = null;

	private JFormattedTextField jTextField_DataInicioInvestimento = null;

	private JFormattedTextField jTextField_DataFimInvestimento = null;

	private JTable_Tip jTable_qca = null;

	private JPanel jPanel_qca = null;

	private JLabel jLabel_Hist = null;

	private JCheckBox jCheckBox_apoioQCA_Sim = null;

	private JCheckBox jCheckBox_apoioQCA_Nao = null;

	private JScrollPane jScrollPane = null;

	public static CBTabela_Localizacao localizacao = null;

	private JLabel jLabel_reabilit111111 = null;

	private JCheckBox jCheckBox_InstalacaoPastagemNao = null;

	private final Vector<String> selectedInvest = new Vector<String>();

	private JPanel jPanel_Reflorestacao = null;

	private JLabel jLabel_sim1112 = null;

	private JLabel jLabel_nao1112 = null;

	private JLabel jLabel_reabilit13 = null;

	private JTextField jTextField_DimesaoPGFReflor = null;

	private JComboBox jComboBox_EspeciePrincipalReflor = null;

	private JCheckBox jCheckBox_ReflorPGF_AFN = null;

	private JLabel jLabel_reabilit112 = null;

	private JTextField jTextField_ReferenciaReflor = null;

	private JPanel jPanel_PGF = null;

	private JTextField jTextField_Diploma1 = null;

	private JLabel jLabel_Diploma1 = null;

	private JTextField jTextField_Diploma2 = null;

	private JLabel jLabel_Diploma2 = null;

	private JTextField jTextField_Diploma3 = null;

	private JLabel jLabel_Diploma3 = null;

	private JFormattedTextField jTextField_Diploma4 = null;

	/**
	 * Attach button in the PGF panel, created by getJButtonZIF; the ZIF and PGF listeners turn it
	 * on only when the promoter's tipologia_beneficiario is "003", and other paths turn it off.
	 */
	public DocButton jButton_zif;
	public javax.swing.JLabel jLabel2 = null;

	private ButtonGroup jButtonGroup_PessoaSingular = null;

	public JCheckBox jCheckBox_PessoaSingularSim = null;

	public JCheckBox jCheckBox_PessoaSingularNao = null;

	/**
	 * Hidden third member of the Pessoa Singular button group; the page builders do not add it to
	 * any panel, and selecting it deselects both visible boxes, which a ButtonGroup otherwise
	 * allows only through clearSelection.
	 */
	public JCheckBox jCheckBox_PessoaSingularClear = new JCheckBox();

	public JLabel jLabel3 = null;

	private ButtonGroup jButtonGroup_PessoaColectiva = null;

	public JCheckBox jCheckBox_PessoaColectivaSim = null;

	public JCheckBox jCheckBox_PessoaColectivaNao = null;

	/**
	 * Hidden third member of the Pessoa Colectiva button group, playing the same clearing role as
	 * the singular one.
	 */
	public JCheckBox jCheckBox_PessoaColectivaClear = new JCheckBox();

	private JTextField jTextField_ZIF_PGFDim = null;

	private JLabel jLabel_Dim = null;

	public JLabel jLabel21 = null;

	private JLabel jLabel_pgf2 = null;

	private JCheckBox jCheckBox_PGFapresentado = null;

	/**
	 * Hidden third member of the ZIF button group built by getJButtonGroup_ZIF; selecting it
	 * leaves both visible ZIF boxes unticked.
	 */
	public JCheckBox jCheckBox_ZIFClear = new JCheckBox();

	private ButtonGroup jButtonGroup_ZIF = null;

	private JLabel jLabel_nProdutores2321 = null;

	private JLabel jLabel_nProdutores2322 = null;

	private JPanel jPanel_nProdutores2322 = null;

	private JTextField jTextField_nProdutores2321 = null;

	private JTextField jTextField_nProdutores2322 = null;
	/**
	 * This is the default constructor
	 */
	public Frame_PG5_Localizacao()
	{
		super();
		initialize();
		// initialize left the option panels at their builder heights (164, 75, 75 and 70);
		// shrinking each to 28 px shows only its title row and checkbox until a listener expands
		// one.
		for (JPanel p : items)
		{
			p.setSize(p.getWidth(), 28);
		}

		// Restacks the collapsed panels: starting at y=35, each is 28 tall with a 10 px gap,
		// giving y = 35, 73, 111, 149, and jPanel_panel31 becomes 149 + 28 + 20 = 197 tall.
		updateItemsLocation();

		// Sets the same 197 px height that updateItemsLocation has just computed for four
		// collapsed panels; it must precede updatePanelLocation, which reads this height.
		jPanel_panel31.setSize(jPanel_panel31.getWidth(), 197);
		// With jPanel_panel31 at y=400 and 197 tall, jPanel_panel2111 moves to 400 + 197 + 10 =
		// 607 and the frame height becomes 607 + 88 = 695.
		updatePanelLocation();
	}

	public void set_params(HashMap params)
	{
		// Inherited parameters are applied first; ambito is then read with a cast to String, so a
		// value of another type under that key would throw ClassCastException.
		super.set_params(params);
		ambito = params.get("ambito") == null ? "" : (String) params.get("ambito");
	}

	public Dimension getPreferredSize()
	{
		// Height is the bottom of the last stacked panel plus a 30 px margin; after construction
		// that is 607 + 88 + 30 = 725, with the width fixed at 670.
		return new Dimension(my_width, panels.elementAt(panels.size() - 1).getY() + panels.elementAt(panels.size() - 1).getHeight() + 30);
	}

	/**
	 * This method initializes this
	 *
	 * @return void
	 */
	private void initialize()
	{
		// The 670x1780 size is provisional; the constructor's updatePanelLocation replaces the
		// height with the bottom of the last stacked panel.
		this.setSize(new Dimension(670, 1780));
		// Building the content pane creates every panel through the lazy getters, so the four
		// fields read by the items.add calls below are non-null only after this line has run.
		this.setContentPane(getJContentPane());

		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new java.awt.Dimension(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE));
		// Insertion order fixes the vertical order used by updateItemsLocation: agricultural,
		// abandoned land, forest spaces, agro-forestry.
		items.add(jPanel_subaccaoAgricolas);
		items.add(jPanel_subaccaoAbandonadas);
		items.add(jPanel_subaccaoFlorestacaoFlorestais);
		items.add(jPanel_subaccaoFlorestacaoAgroFlorestais);

	}

	public void updateItemsLocation()
	{
		// Starts at k = 1 so the first panel keeps the position given in
		// getJPanel_subaccaoAgricolas (11, 35); each later panel goes 10 px below the bottom of
		// its predecessor. Heights are read live, so whatever the listeners set (28 collapsed, 180
		// expanded) is respected.
		for (int k = 1; k < items.size(); k++)
			items.elementAt(k).setLocation(11, items.elementAt(k - 1).getY() + items.elementAt(k - 1).getHeight() + 10);

		// Resizes jPanel_panel31 to hold the last panel plus 20 px, with the width fixed at 640.
		// Example: with the first panel expanded to 180, the panels sit at 35, 225, 263 and 301,
		// and the height becomes 301 + 28 + 20 = 349.
		getJPanel_panel31().setSize(640, items.elementAt(items.size() - 1).getY() + items.elementAt(items.size() - 1).getHeight() + 20);
	}

	/**
	 * This method initializes jContentPane
	 *
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jContentPane = new javax.swing.JPanel();
			// Null layout: every child is placed by its own bounds, and only updateItemsLocation
			// and updatePanelLocation move anything after construction.
			jContentPane.setLayout(null);
			jContentPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.setSize(new java.awt.Dimension(655, 1500));
			jContentPane.add(getJPanel_Localizacao(), null);
			jContentPane.add(getJPanel_Header(), null);
			// The order of these calls matters: getJPanel_PGF adds labels that getJPanel_panel2
			// creates, and Container.add throws on a null component, so panel2 must be built
			// before the PGF panel.
			jContentPane.add(getJPanel_panel2(), null);
			// Building panel31 also creates the four option panels and their checkboxes, which
			// initialize then adds to items.
			jContentPane.add(getJPanel_panel31(), null);
			jContentPane.add(getJPanel_panel2111(), null);
			jContentPane.add(getJPanel_PGF(), null);
			// Only the investment panel follows jPanel_panel31 in the stacking list;
			// getJPanel_panel2111 above has already created it, so the element added here is not
			// null.
			panels.add(jPanel_panel2111);
		}
		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Localizacao
	 *
	 * @return javax.swing.JPanel
	 */
	public javax.swing.JPanel getJPanel_Localizacao()
	{
		if (jPanel_Localizacao == null)
		{
			jLabel_Prof = new javax.swing.JLabel();
			jLabel_Prof.setBounds(new java.awt.Rectangle(12, 97, 34, 14));
			jLabel_Prof.setText("PROF");
			jLabel_Prof.setFont(fmeFrame.letra);
			jLabel_Nuts3 = new javax.swing.JLabel();
			jLabel_Nuts3.setBounds(new java.awt.Rectangle(210, 70, 42, 14));
			jLabel_Nuts3.setText("NUTS III");
			jLabel_Nuts3.setFont(fmeFrame.letra);
			jLabel_Nuts2 = new javax.swing.JLabel();
			jLabel_Nuts2.setBounds(new java.awt.Rectangle(11, 70, 36, 16));
			jLabel_Nuts2.setText("NUTS II");
			jLabel_Nuts2.setFont(fmeFrame.letra);
			jLabel_1 = new javax.swing.JLabel();
			jLabel_1.setBounds(new java.awt.Rectangle(10, 42, 186, 19));
			jLabel_1.setText("Designação da exploração florestal");
			jLabel_1.setFont(fmeFrame.letra);
			jLabel_Localizacao = new javax.swing.JLabel();
			jLabel_Localizacao.setBounds(new java.awt.Rectangle(12, 10, 88, 18));
			jLabel_Localizacao.setText("LOCALIZAÇÃO");
			jLabel_Localizacao.setFont(fmeFrame.letra_titulo);

			// The declaration header labels receive text, font and border here but no bounds of
			// their own.
			jLabel_PmTitulo = new javax.swing.JLabel();
			jLabel_PmTitulo.setText("O promotor declara:");
			jLabel_PmTitulo.setFont(fmeFrame.letra_bold);

			jLabel_PmCumpre = new javax.swing.JLabel();
			jLabel_PmCumpre.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmCumpre.setText("Cumpre actualmente");
			jLabel_PmCumpre.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));

			jLabel_PmSim = new javax.swing.JLabel();
			jLabel_PmSim.setText("Sim");
			jLabel_PmSim.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmSim.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmSim.setFont(fmeFrame.letra_bold);

			jLabel_PmNao = new javax.swing.JLabel();
			jLabel_PmNao.setBounds(new java.awt.Rectangle(jLabel_PmSim.getX() + jLabel_PmSim.getWidth() - 1, jLabel_PmSim.getY(), one_width, jLabel_PmSim.getHeight()));
			jLabel_PmNao.setText("Não");
			jLabel_PmNao.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNao.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmNao.setFont(fmeFrame.letra_bold);

			jLabel_PmNA = new javax.swing.JLabel();
			jLabel_PmNA.setBounds(new java.awt.Rectangle(jLabel_PmNao.getX() + jLabel_PmNao.getWidth() - 1, jLabel_PmNao.getY(), one_width, jLabel_PmNao.getHeight()));
			jLabel_PmNA.setText("N/A");
			jLabel_PmNA.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNA.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmNA.setFont(fmeFrame.letra_bold);

			jLabel_PmColSim = new javax.swing.JLabel();
			jLabel_PmColSim.setBounds(new java.awt.Rectangle(jLabel_PmSim.getX(), jLabel_PmSim.getY() + jLabel_PmSim.getHeight() - 1, jLabel_PmSim.getWidth(), 33));
			jLabel_PmColSim.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));

			jPanel_Localizacao = new javax.swing.JPanel();
			jPanel_Localizacao.setLayout(null);
			// Sits under the header panel, which covers y 15 to 40 of the content pane, leaving a
			// 10 px gap; its 125 px height ends at y=175.
			jPanel_Localizacao.setBounds(new java.awt.Rectangle(15, 50, 640, 125));
			jPanel_Localizacao.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_Localizacao.add(jLabel_Localizacao, null);
			jPanel_Localizacao.add(jLabel_PmTitulo, null);
			jPanel_Localizacao.add(jLabel_PmCumpre, null);
			jPanel_Localizacao.add(jLabel_PmSim, null);
			jPanel_Localizacao.add(jLabel_PmNao, null);
			jPanel_Localizacao.add(jLabel_PmNA, null);
			jPanel_Localizacao.add(jLabel_PmColSim, null);
			jPanel_Localizacao.add(jLabel_1, null);
			jPanel_Localizacao.add(getJTextField_desigFlorestal(), null);
			jPanel_Localizacao.add(jLabel_Nuts2, null);
			jPanel_Localizacao.add(getJTextField_NutsIID(), null);
			jPanel_Localizacao.add(jLabel_Nuts3, null);
			jPanel_Localizacao.add(getJTextField_NutsIIID(), null);
			jPanel_Localizacao.add(jLabel_Prof, null);
			jPanel_Localizacao.add(getJTextField_Prof(), null);
		}
		return jPanel_Localizacao;
	}

	public void updatePanelLocation()
	{
		panels.elementAt(0).setLocation(15, jPanel_panel31.getY() + jPanel_panel31.getHeight() + 10);
		setSize(getWidth(), panels.elementAt(panels.size() - 1).getY() + panels.elementAt(panels.size() - 1).getHeight());
	}

	@Override
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption();
		// A new CHPrint wrapping this page is created for each print, and the print callback below
		// delegates to whichever handler was created last.
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the print to 105% of the location panel width, for example 1.05 * 640 = 672.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Localizacao.getWidth()));
		// Header and footer page number both derive from the page caption through _lib, and the
		// promoter's name is read from CBData.Promotor at print time, so it reflects the current
		// data.
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	// através da implementação do CHPrint
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		// Delegates page rendering to the handler created in print_page, so print_page must have
		// run first for this to render this page.
		return print_handler.print(g, pf, pageIndex);
	}

	@Override
	public void clear_page()
	{
		// The attach button is disabled before the record is cleared, returning it to the disabled
		// state it has when first created.
		CBData.RegistoLocalizacao.PAG.getJButtonZIF().setEnabled(false);
		CBData.RegistoLocalizacao.clear();
	}

	@Override
	public CHValid_Grp validar_pg()
	{
		// Validation results from the record are collected under a group titled with this page's
		// caption, so the caller sees them attributed to PG5_Localizacao.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG5_Localizacao"));
		grp.add_grp(CBData.RegistoLocalizacao.validar());
		return grp;
	}

	/**
	 * This method initializes jPanel_Header
	 *
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel_Header()
	{
		if (jPanel_Header == null)
		{
			jLabel_title = new javax.swing.JLabel();
			jLabel_title.setBounds(new java.awt.Rectangle(6, 5, 328, 15));
			jLabel_title.setText("CARACTERIZAÇÃO DO PROMOTOR");
			jPanel_Header = new javax.swing.JPanel();
			jPanel_Header.setLayout(null);
			// Top strip of the page; the location panel starts 10 px below its bottom edge (15 +
			// 25 + 10 = 50).
			jPanel_Header.setBounds(new java.awt.Rectangle(15, 15, 640, 25));
			jPanel_Header.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_Header.add(jLabel_title, null);
		}
		return jPanel_Header;
	}

	/**
	 * This method initializes jTextField_desigFlorestal
	 *
	 * @return javax.swing.JTextField
	 */
	public javax.swing.JTextField getJTextField_desigFlorestal()
	{
		if (jTextField_desigFlorestal == null)
		{
			jTextField_desigFlorestal = new javax.swing.JTextField();
			jTextField_desigFlorestal.setBounds(new java.awt.Rectangle(196, 42, 431, 19));
			jTextField_desigFlorestal.setBorder(fmeFrame.bordo_simples);
		}
		return jTextField_desigFlorestal;
	}

	/**
	 * This method initializes jTextField_a2322
	 *
	 * @return javax.swing.JTextField
	 */
	public javax.swing.JTextField getJTextField_a2322()
	{
		// Builds a fresh hidden, zero-sized field on every call and keeps no reference to it, so
		// two calls return two different objects.
		javax.swing.JTextField jTextField_a2322 = null;
		if (jTextField_a2322 == null)
		{
			jTextField_a2322 = new javax.swing.JTextField();
			jTextField_a2322.setBounds(new java.awt.Rectangle(0, 0, 0, 0));
			jTextField_a2322.setVisible(false);

		}
		return jTextField_a2322;
	}

	/**
	 * This method initializes jTextField_NutsIID
	 *
	 * @return javax.swing.JTextField
	 */
	public javax.swing.JTextField getJTextField_NutsIID()
	{
		// Read-only for the user; the NUTS III and PROF getters below build the same style of box
		// at other positions on the location panel.
		if (jTextField_NutsIID == null)
		{
			jTextField_NutsIID = new javax.swing.JTextField();
			jTextField_NutsIID.setBounds(new java.awt.Rectangle(47, 70, 150, 16));
			jTextField_NutsIID.setForeground(java.awt.Color.BLACK);
			jTextField_NutsIID.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIID.setEditable(false);
			jTextField_NutsIID.setFont(fmeFrame.letra);
		}
		return jTextField_NutsIID;
	}

	/**
	 * This method initializes jTextField_NutsIIID
	 *
	 * @return javax.swing.JTextField
	 */
	public javax.swing.JTextField getJTextField_NutsIIID()
	{
		if (jTextField_NutsIIID == null)
		{
			jTextField_NutsIIID = new javax.swing.JTextField();
			jTextField_NutsIIID.setBounds(new java.awt.Rectangle(252, 70, 120, 16));
			jTextField_NutsIIID.setForeground(java.awt.Color.BLACK);
			jTextField_NutsIIID.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jTextField_NutsIIID.setFont(fmeFrame.letra);
			jTextField_NutsIIID.setEditable(false);
		}
		return jTextField_NutsIIID;
	}

	/**
	 * This method initializes jTextField_Prof
	 *
	 * @return javax.swing.JTextField
	 */
	public javax.swing.JTextField getJTextField_Prof()
	{
		if (jTextField_Prof == null)
		{
			jTextField_Prof = new javax.swing.JTextField();
			jTextField_Prof.setBounds(new java.awt.Rectangle(47, 97, 150, 16));
			jTextField_Prof.setForeground(java.awt.Color.BLACK);
			jTextField_Prof.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jTextField_Prof.setFont(fmeFrame.letra);
			jTextField_Prof.setEditable(false);
		}
		return jTextField_Prof;
	}

	/**
	 * This method initializes jPanel_panel2
	 *
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel_panel2()
	{
		if (jPanel_panel2 == null)
		{
			// Builds the ZIF insertion block: the Sim/Não pair, the ZIF designation and a creation
			// diploma spread by x position as Diploma1, "N.º", Diploma2, "/", Diploma3, "data:",
			// Diploma4 from left to right.
			jLabel_Diploma3 = new javax.swing.JLabel();
			jLabel_Diploma3.setBounds(new java.awt.Rectangle(360, 74, 40, 17));
			jLabel_Diploma3.setText("data:");
			jLabel_Diploma3.setFont(fmeFrame.letra_pequena);
			jLabel_Diploma2 = new javax.swing.JLabel();
			jLabel_Diploma2.setBounds(new java.awt.Rectangle(264, 74, 15, 17));
			jLabel_Diploma2.setText(" /");
			jLabel_Diploma2.setFont(fmeFrame.letra_pequena);
			jLabel_Diploma1 = new javax.swing.JLabel();
			jLabel_Diploma1.setBounds(new java.awt.Rectangle(180, 74, 23, 17));
			jLabel_Diploma1.setText(" N.º");
			jLabel_Diploma1.setFont(fmeFrame.letra_pequena);
			// jLabel_ref, jLabel_nao1, jLabel_sim1 and jLabel_pgf are created here but added to
			// jPanel_PGF, so getJPanel_PGF depends on this builder having run first.
			jLabel_ref = new javax.swing.JLabel();
			jLabel_ref.setText("Referência");
			jLabel_ref.setBounds(new java.awt.Rectangle(225, 47, 63, 17));
			jLabel_ref.setFont(fmeFrame.letra);
			jLabel_nao1 = new javax.swing.JLabel();
			jLabel_nao1.setText("Não");
			jLabel_nao1.setBounds(new java.awt.Rectangle(143, 40, 22, 16));
			jLabel_nao1.setFont(fmeFrame.letra);
			jLabel_sim1 = new javax.swing.JLabel();
			jLabel_sim1.setText("Sim");
			jLabel_sim1.setBounds(new java.awt.Rectangle(143, 18, 28, 15));
			jLabel_sim1.setFont(fmeFrame.letra);
			jLabel_pgf = new javax.swing.JLabel();
			jLabel_pgf.setText("PGF aprovado pela AFN:  ");
			jLabel_pgf.setBounds(new java.awt.Rectangle(11, 10, 129, 14));
			jLabel_pgf.setFont(fmeFrame.letra);
			jLabel_diploma = new javax.swing.JLabel();
			jLabel_diploma.setBounds(new java.awt.Rectangle(10, 74, 97, 17));
			jLabel_diploma.setText("Diploma de criação:");
			jLabel_diploma.setFont(fmeFrame.letra);
			jLabel_desgn = new javax.swing.JLabel();
			jLabel_desgn.setBounds(new java.awt.Rectangle(10, 44, 61, 17));
			jLabel_desgn.setText("Designação");
			jLabel_desgn.setFont(fmeFrame.letra);
			jLabel_nao = new javax.swing.JLabel();
			jLabel_nao.setBounds(new java.awt.Rectangle(270, 14, 33, 19));
			jLabel_nao.setText("Não");
			jLabel_nao.setFont(fmeFrame.letra);
			jLabel_sim = new javax.swing.JLabel();
			jLabel_sim.setBounds(new java.awt.Rectangle(195, 14, 47, 19));
			jLabel_sim.setText("Sim");
			jLabel_sim.setFont(fmeFrame.letra);
			jLabel_11 = new javax.swing.JLabel();
			jLabel_11.setBounds(new java.awt.Rectangle(10, 14, 186, 19));
			jLabel_11.setText(" Inserção em ZIF ");
			jLabel_11.setFont(fmeFrame.letra_bold);
			jLabel_PmColSim1 = new javax.swing.JLabel();
			jLabel_PmNA1 = new javax.swing.JLabel();
			jLabel_PmNao1 = new javax.swing.JLabel();
			jLabel_PmNA1.setBounds(new java.awt.Rectangle(jLabel_PmNao1.getX() + jLabel_PmNao1.getWidth() - 1, jLabel_PmNao1.getY(), one_width, jLabel_PmNao1.getHeight()));
			jLabel_PmNA1.setText("N/A");
			jLabel_PmNA1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmNA1.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNA1.setFont(fmeFrame.letra_bold);
			jLabel_PmSim1 = new javax.swing.JLabel();
			jLabel_PmSim1.setFont(fmeFrame.letra_bold);
			jLabel_PmSim1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmSim1.setText("Sim");
			jLabel_PmSim1.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmColSim1.setBounds(new java.awt.Rectangle(jLabel_PmSim1.getX(), jLabel_PmSim1.getY() + jLabel_PmSim1.getHeight() - 1, jLabel_PmSim1.getWidth(), 33));
			jLabel_PmColSim1.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNao1.setBounds(new java.awt.Rectangle(jLabel_PmSim1.getX() + jLabel_PmSim1.getWidth() - 1, jLabel_PmSim1.getY(), one_width, jLabel_PmSim1.getHeight()));
			jLabel_PmNao1.setText("Não");
			jLabel_PmNao1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmNao1.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNao1.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre1 = new javax.swing.JLabel();
			jLabel_PmCumpre1.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmCumpre1.setText("Cumpre actualmente");
			jLabel_PmCumpre1.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmTitulo1 = new javax.swing.JLabel();
			jLabel_PmTitulo1.setFont(fmeFrame.letra_bold);
			jLabel_PmTitulo1.setText("O promotor declara:");
			jPanel_panel2 = new javax.swing.JPanel();
			jPanel_panel2.setLayout(null);
			// Placed 8 px below the location panel, whose bottom is at 50 + 125 = 175.
			jPanel_panel2.setBounds(new java.awt.Rectangle(15, 183, 640, 107));
			jPanel_panel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_panel2.add(jLabel_PmTitulo1, null);
			jPanel_panel2.add(jLabel_PmCumpre1, null);
			jPanel_panel2.add(jLabel_PmSim1, null);
			jPanel_panel2.add(jLabel_PmNao1, null);
			jPanel_panel2.add(jLabel_PmNA1, null);
			jPanel_panel2.add(jLabel_PmColSim1, null);
			jPanel_panel2.add(jLabel_11, null);

			jPanel_panel2.add(jLabel_sim, null);
			jPanel_panel2.add(jLabel_nao, null);
			// Exclusion between these two boxes is kept by their listeners, which untick the other
			// box when one is chosen.
			jPanel_panel2.add(getJCheckBox_ZIFSim(), null);
			jPanel_panel2.add(getJCheckBox_ZIFNao(), null);

			jPanel_panel2.add(jLabel_desgn, null);
			jPanel_panel2.add(getJTextField_designZIF(), null);
			jPanel_panel2.add(jLabel_diploma, null);
			jPanel_panel2.add(getJTextField_Diploma1(), null);
			jPanel_panel2.add(jLabel_Diploma1, null);
			jPanel_panel2.add(getJTextField_Diploma2(), null);
			jPanel_panel2.add(jLabel_Diploma2, null);
			jPanel_panel2.add(getJTextField_Diploma3(), null);
			jPanel_panel2.add(jLabel_Diploma3, null);
			jPanel_panel2.add(getJTextField_Diploma4(), null);

		}
		return jPanel_panel2;
	}

	private ButtonGroup getJButtonGroup_ZIF()
	{
		if (jButtonGroup_ZIF == null)
		{
			// The boxes must already exist when this runs, because ButtonGroup.add silently
			// ignores a null button and would leave them ungrouped.
			jButtonGroup_ZIF = new ButtonGroup();
			jButtonGroup_ZIF.add(jCheckBox_ZIFSim);
			jButtonGroup_ZIF.add(jCheckBox_ZIFNao);
			jButtonGroup_ZIF.add(jCheckBox_ZIFClear);

		}
		return jButtonGroup_ZIF;
	}

	/**
	 * This method initializes jCheckBox_ZIFSim
	 *
	 * @return javax.swing.JCheckBox
	 */
	public javax.swing.JCheckBox getJCheckBox_ZIFSim()
	{
		if (jCheckBox_ZIFSim == null)
		{
			jCheckBox_ZIFSim = new javax.swing.JCheckBox();
			jCheckBox_ZIFSim.setBounds(new java.awt.Rectangle(217, 14, 25, 19));
			jCheckBox_ZIFSim.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					boolean state = false;
					// A selection unticks Não and then sets the attach button from the PGF pair:
					// with PGF Não ticked it is enabled for beneficiary type "003" and left
					// unchanged for other types; with PGF Não unticked it is disabled.
					if (jCheckBox_ZIFSim.isSelected())
					{
						state = true;
						jCheckBox_ZIFNao.setSelected(false);
						if (jCheckBox_PGFNao.isSelected())
						{
							if (CBData.Promotor.getByName("tipologia_beneficiario").v.equalsIgnoreCase("003"))
								getJButtonZIF().setEnabled(true);

						}
						else
						{
							getJButtonZIF().setEnabled(false);
						}
					}
					else
						state = false;
					// Column 14 of the investments table is editable exactly while ZIF Sim is
					// ticked; unticking Sim makes it read-only.
					CBData.LocalInvestimentos.cols[14].editable = state;
				}
			}
			);
		}
		return jCheckBox_ZIFSim;
	}

	/**
	 * This method initializes jCheckBox_ZIFNao
	 *
	 * @return javax.swing.JCheckBox
	 */
	public javax.swing.JCheckBox getJCheckBox_ZIFNao()
	{
		if (jCheckBox_ZIFNao == null)
		{
			jCheckBox_ZIFNao = new javax.swing.JCheckBox();
			jCheckBox_ZIFNao.setBounds(new java.awt.Rectangle(292, 14, 21, 21));
			jCheckBox_ZIFNao.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					boolean state = false;
					// If Sim is still ticked it is cleared, and both the attach button and the QCA
					// table are disabled; column 14 is then made editable in both branches.
					if (jCheckBox_ZIFSim.isSelected())
					{
						state = true;
						jCheckBox_ZIFSim.setSelected(false);
						getJButtonZIF().setEnabled(false);
						getJTable_Tip().setEnabled(false);
					}
					else
						state = false;

					CBData.LocalInvestimentos.cols[14].editable = true;
				}
			}
			);
		}
		return jCheckBox_ZIFNao;
	}

	/**
	 * This method initializes jTextField_designZIF
	 *
	 * @return javax.swing.JTextField
	 */
	public javax.swing.JTextField getJTextField_designZIF()
	{
		if (jTextField_designZIF == null)
		{
			jTextField_designZIF = new javax.swing.JTextField();
			jTextField_designZIF.setBounds(new java.awt.Rectangle(73, 44, 465, 17));
			jTextField_designZIF.setBorder(fmeFrame.bordo_simples);
		}
		return jTextField_designZIF;
	}

	/**
	 * This method initializes jTextField_ZIF_PGFRef
	 *
	 * @return javax.swing.JTextField
	 */
	public javax.swing.JTextField getJTextField_ZIF_PGFRef()
	{
		if (jTextField_ZIF_PGFRef == null)
		{
			jTextField_ZIF_PGFRef = new javax.swing.JTextField();
			jTextField_ZIF_PGFRef.setForeground(java.awt.Color.BLACK);
			jTextField_ZIF_PGFRef.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jTextField_ZIF_PGFRef.setBounds(new java.awt.Rectangle(306, 47, 170, 17));
			jTextField_ZIF_PGFRef.setFont(fmeFrame.letra);
		}
		return jTextField_ZIF_PGFRef;
	}

	/**
	 * This method initializes jCheckBox_PGFSim
	 *
	 * @return javax.swing.JCheckBox
	 */
	public javax.swing.JCheckBox getJCheckBox_PGFSim()
	{
		if (jCheckBox_PGFSim == null)
		{
			jCheckBox_PGFSim = new javax.swing.JCheckBox();
			jCheckBox_PGFSim.setBounds(new java.awt.Rectangle(162, 18, 22, 17));
			jCheckBox_PGFSim.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					// Unticking Sim ticks Não instead, so a click always leaves exactly one of the
					// pair selected. Ticking Sim disables the attach button, since the listeners
					// enable it only together with PGF Não.
					if (jCheckBox_PGFSim.isSelected())
					{
						jCheckBox_PGFSim.setSelected(true);
						jCheckBox_PGFNao.setSelected(false);
						setPGFEnabled(true);
						getJButtonZIF().setEnabled(false);

					}
					else
					{
						jCheckBox_PGFSim.setSelected(false);
						jCheckBox_PGFNao.setSelected(true);
						setPGFEnabled(false);


					}
				}
			}
			);
		}
		return jCheckBox_PGFSim;
	}

	public void setPGFEnabled(boolean state)
	{
		String st = state ? "0" : "1";
	}

	/**
	 * This method initializes jCheckBox_PGFNao
	 *
	 * @return javax.swing.JCheckBox
	 */
	public javax.swing.JCheckBox getJCheckBox_PGFNao()
	{
		if (jCheckBox_PGFNao == null)
		{
			jCheckBox_PGFNao = new javax.swing.JCheckBox();
			jCheckBox_PGFNao.setBounds(new java.awt.Rectangle(162, 39, 22, 17));
			jCheckBox_PGFNao.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					// Mirror of the Sim listener. Ticking Não enables the attach button only when
					// ZIF Sim is also ticked and the beneficiary type is "003"; with ZIF Sim and
					// type "004" the button keeps its state. Unticking Não falls back to Sim and
					// disables the button.
					if (jCheckBox_PGFNao.isSelected())
					{
						jCheckBox_PGFNao.setSelected(true);
						jCheckBox_PGFSim.setSelected(false);
						setPGFEnabled(false);
						if (jCheckBox_ZIFSim.isSelected())
						{
							if (CBData.Promotor.getByName("tipologia_beneficiario").v.equalsIgnoreCase("003"))
								getJButtonZIF().setEnabled(true);
						}
					}
					else
					{
						jCheckBox_PGFNao.setSelected(false);
						jCheckBox_PGFSim.setSelected(true);
						setPGFEnabled(true);
						getJButtonZIF().setEnabled(false);

					}
				}
			}
			);
		}
		return jCheckBox_PGFNao;
	}

	/**
	 * This method initializes jCheckBox_ReabilitaHabitat
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_ReabilitaHabitat()
	{
		if (jCheckBox_ReabilitaHabitat == null)
		{
			jCheckBox_ReabilitaHabitat = new JCheckBox();
			jCheckBox_ReabilitaHabitat.setBounds(new java.awt.Rectangle(5, 49, 21, 15));
		}
		return jCheckBox_ReabilitaHabitat;
	}

	/**
	 * This method initializes jCheckBox_Refloresta
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Refloresta()
	{
		if (jCheckBox_Refloresta == null)
		{
			jCheckBox_Refloresta = new JCheckBox();
			jCheckBox_Refloresta.setBounds(new java.awt.Rectangle(5, 72, 22, 17));
			jCheckBox_Refloresta.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					if (jCheckBox_Refloresta.isSelected() && CBData.RegistoLocalizacao.getByName("zif_pgf").v.equals("1"))
						jCheckBox_ReflorPGF_AFN.setSelected(true);
					// Restacks the investment panel under jPanel_panel31 after each click.
					updatePanelLocation();
				}
			}
			);
		}
		return jCheckBox_Refloresta;
	}

	/**
	 * This method initializes jPanel_panel21
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_panel21()
	{
		if (jPanel_panel21 == null)
		{
			// Builds a header strip titled with the investment typology, carrying the same
			// declaration header labels as the other blocks; it is 23 px tall at y=401.
			jLabel_112 = new javax.swing.JLabel();
			jLabel_112.setBounds(new java.awt.Rectangle(6, 2, 186, 19));
			jLabel_112.setText(" TIPOLOGIA DOS INVESTIMENTOS ");
			jLabel_112.setFont(fmeFrame.letra_bold);
			jLabel_PmColSim12 = new javax.swing.JLabel();
			jLabel_PmNA12 = new javax.swing.JLabel();
			jLabel_PmNao12 = new javax.swing.JLabel();
			jLabel_PmNA12.setBounds(new java.awt.Rectangle(jLabel_PmNao12.getX() + jLabel_PmNao12.getWidth() - 1, jLabel_PmNao12.getY(), one_width, jLabel_PmNao12.getHeight()));
			jLabel_PmNA12.setText("N/A");
			jLabel_PmNA12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmNA12.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNA12.setFont(fmeFrame.letra_bold);
			jLabel_PmSim12 = new javax.swing.JLabel();
			jLabel_PmSim12.setFont(fmeFrame.letra_bold);
			jLabel_PmSim12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmSim12.setText("Sim");
			jLabel_PmSim12.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmColSim12.setBounds(new java.awt.Rectangle(jLabel_PmSim12.getX(), jLabel_PmSim12.getY() + jLabel_PmSim12.getHeight() - 1, jLabel_PmSim12.getWidth(), 33));
			jLabel_PmColSim12.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNao12.setBounds(new java.awt.Rectangle(jLabel_PmSim12.getX() + jLabel_PmSim12.getWidth() - 1, jLabel_PmSim12.getY(), one_width, jLabel_PmSim12.getHeight()));
			jLabel_PmNao12.setText("Não");
			jLabel_PmNao12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmNao12.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNao12.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre12 = new javax.swing.JLabel();
			jLabel_PmCumpre12.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmCumpre12.setText("Cumpre actualmente");
			jLabel_PmCumpre12.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmTitulo12 = new javax.swing.JLabel();
			jLabel_PmTitulo12.setFont(fmeFrame.letra_bold);
			jLabel_PmTitulo12.setText("O promotor declara:");
			jPanel_panel21 = new javax.swing.JPanel();
			jPanel_panel21.setLayout(null);
			jPanel_panel21.setBounds(new java.awt.Rectangle(15, 401, 640, 23));
			jPanel_panel21.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_panel21.add(jLabel_PmTitulo12, null);
			jPanel_panel21.add(jLabel_PmCumpre12, null);
			jPanel_panel21.add(jLabel_PmSim12, null);
			jPanel_panel21.add(jLabel_PmNao12, null);
			jPanel_panel21.add(jLabel_PmNA12, null);
			jPanel_panel21.add(jLabel_PmColSim12, null);
			jPanel_panel21.add(jLabel_112, null);
		}
		return jPanel_panel21;
	}

	/**
	 * This method initializes jPanel_panel31
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_panel31()
	{
		if (jPanel_panel31 == null)
		{
			// The option title labels are created before their panels because the panel builders
			// called below add them, and Container.add throws on a null component.
			jLabel_subaccaoFlorestacaoAgroFlorestais = new JLabel();
			jLabel_subaccaoFlorestacaoAgroFlorestais.setText("Instalação de sistemas agro-florestais");
			jLabel_subaccaoFlorestacaoAgroFlorestais.setSize(new Dimension(246, 14));
			jLabel_subaccaoFlorestacaoAgroFlorestais.setLocation(new Point(25, 5));
			jLabel_subaccaoFlorestacaoAgroFlorestais.setFont(fmeFrame.letra_bold);
			jLabel_subaccaoFlorestacaoFlorestais = new JLabel();
			jLabel_subaccaoFlorestacaoFlorestais.setText("Florestação de espaços florestais");
			jLabel_subaccaoFlorestacaoFlorestais.setSize(new Dimension(247, 14));
			jLabel_subaccaoFlorestacaoFlorestais.setLocation(new Point(25, 5));
			jLabel_subaccaoFlorestacaoFlorestais.setFont(fmeFrame.letra_bold);
			jLabel_subaccaoAbandonadas = new javax.swing.JLabel();
			jLabel_subaccaoAbandonadas.setText("Florestação de terras agrícolas abandonadas");
			jLabel_subaccaoAbandonadas.setSize(new Dimension(250, 14));
			jLabel_subaccaoAbandonadas.setLocation(new Point(25, 7));
			jLabel_subaccaoAbandonadas.setFont(fmeFrame.letra_bold);
			// Block title drawn above the first option panel; it ends at y=26, above that panel's
			// y of 35.
			jLabel1 = new javax.swing.JLabel();
			jLabel1.setText("Instalação de Sistemas Florestais e Agro-Florestais");
			jLabel1.setBounds(new java.awt.Rectangle(10, 9, 396, 17));
			jLabel1.setFont(fmeFrame.letra_bold);
			jLabel_PmColSim111 = new javax.swing.JLabel();
			jLabel_PmNA111 = new javax.swing.JLabel();
			jLabel_PmNao111 = new javax.swing.JLabel();
			jLabel_PmNA111.setBounds(new java.awt.Rectangle(jLabel_PmNao111.getX() + jLabel_PmNao111.getWidth() - 1, jLabel_PmNao111.getY(), one_width, jLabel_PmNao111.getHeight()));
			jLabel_PmNA111.setText("N/A");
			jLabel_PmNA111.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmNA111.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNA111.setFont(fmeFrame.letra_bold);
			jLabel_PmSim111 = new javax.swing.JLabel();
			jLabel_PmSim111.setFont(fmeFrame.letra_bold);
			jLabel_PmSim111.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmSim111.setText("Sim");
			jLabel_PmSim111.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmColSim111.setBounds(new java.awt.Rectangle(jLabel_PmSim111.getX(), jLabel_PmSim111.getY() + jLabel_PmSim111.getHeight() - 1, jLabel_PmSim111.getWidth(), 33));
			jLabel_PmColSim111.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNao111.setBounds(new java.awt.Rectangle(jLabel_PmSim111.getX() + jLabel_PmSim111.getWidth() - 1, jLabel_PmSim111.getY(), one_width, jLabel_PmSim111.getHeight()));
			jLabel_PmNao111.setText("Não");
			jLabel_PmNao111.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmNao111.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNao111.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre111 = new javax.swing.JLabel();
			jLabel_PmCumpre111.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre111.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmCumpre111.setText("Cumpre actualmente");
			jLabel_PmCumpre111.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmTitulo111 = new javax.swing.JLabel();
			jLabel_PmTitulo111.setFont(fmeFrame.letra_bold);
			jLabel_PmTitulo111.setText("O promotor declara:");
			jPanel_panel31 = new javax.swing.JPanel();
			jPanel_panel31.setLayout(null);
			// The 198 height is replaced by updateItemsLocation, and y=400 is the anchor
			// updatePanelLocation uses to place the investment panel.
			jPanel_panel31.setBounds(new java.awt.Rectangle(14, 400, 640, 198));
			jPanel_panel31.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			jPanel_panel31.add(jLabel_PmTitulo111, null);
			jPanel_panel31.add(jLabel_PmCumpre111, null);
			jPanel_panel31.add(jLabel_PmSim111, null);
			jPanel_panel31.add(jLabel_PmNao111, null);
			jPanel_panel31.add(jLabel_PmNA111, null);
			jPanel_panel31.add(jLabel_PmColSim111, null);
			jPanel_panel31.add(getJPanel_subaccaoAgricolas(), null);
			jPanel_panel31.add(jLabel1, null);
			jPanel_panel31.setName("panel31_JPanel");
			// Creates the 2322 checkbox so its getter returns an existing instance; the box is not
			// added to this panel here.
			getJCheckBox_SubAccao2322();
			jPanel_panel31.add(getJPanel_subaccaoAbandonadas(), null);
			jPanel_panel31.add(getJPanel_subaccaoFlorestacaoFlorestais(), null);
			jPanel_panel31.add(getJPanel_subaccaoFlorestacaoAgroFlorestais(), null);
			// Makes the four option boxes mutually exclusive. The group is not kept in a field,
			// and lock disables all four after a choice, so a chosen option cannot be changed from
			// this page unless lockAgro or enableAgroFlor re-enables boxes.
			ButtonGroup bg = new ButtonGroup();
			bg.add(getJCheckBox_FlorestacaoAgricola());
			bg.add(getJCheckBox_FlorestacaoAbandonadas());
			bg.add(getJCheckBox_FlorestacaoFlorestais());
			bg.add(getJCheckBox_FlorestacaoAgroFlorestais());
		}
		return jPanel_panel31;
	}

	/**
	 * Turns only the agro-forestry option on or off; the other three keep their enabled state.
	 */
	public void enableAgroFlor(boolean enabled)
	{
		getJCheckBox_FlorestacaoAgroFlorestais().setEnabled(enabled);
	}

	/**
	 * This method initializes jPanel_subaccaoAgricolas
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_subaccaoAgricolas()
	{
		if (jPanel_subaccaoAgricolas == null)
		{

			// The statute heading, both explanatory texts and the four Pessoa boxes start hidden;
			// actframe shows them only when the agricultural option is ticked and the beneficiary
			// type is neither "003" nor "004".
			jLabel21 = new javax.swing.JLabel();
			jLabel21.setBounds(new java.awt.Rectangle(14, 30, 139, 17));
			jLabel21.setText("Estatuto de Agricultor:");
			jLabel21.setFont(fmeFrame.letra_bold);
			jLabel21.setVisible(false);
			jLabel3 = new javax.swing.JLabel();
			jLabel3.setBounds(new java.awt.Rectangle(12, 93, 480, 65));
			jLabel3.setText("<html>Pessoa colectiva que, nos termos do respectivo estatuto tem exclusivamente por objecto a actividade agrícola e cujos administradores ou gerentes, obrigatoriamente pessoas singulares e<br> sócios da pessoa colectiva dediquem mais de 25% do seu tempo de trabalho à exploração onde<br> exercem a actividade agrícola, dela auferindo, no mínimo, 25% do seu rendimento global e<br> detenham, no seu conjunto, pelo menos, 10% do capital social</html>");
			jLabel3.setFont(fmeFrame.letra_pequena);
			jLabel3.setVisible(false);

			jLabel2 = new javax.swing.JLabel();
			jLabel2.setBounds(new java.awt.Rectangle(12, 53, 480, 35));
			jLabel2.setText("<html>Pessoa singular que obtêm pelo menos 25% do seu rendimento da actividade agrícola, dedicando a<br> esta, no mínimo, 25% do seu tempo total de trabalho</html>");
			jLabel2.setFont(fmeFrame.letra_pequena);
			jLabel2.setVisible(false);

			jLabel_reabilit11 = new JLabel();
			jLabel_reabilit11.setText("Referência");
			jLabel_reabilit11.setSize(new Dimension(61, 14));
			jLabel_reabilit11.setLocation(new Point(386, 52));
			jLabel_reabilit11.setFont(fmeFrame.letra);
			jLabel_reabilit1 = new javax.swing.JLabel();
			jLabel_reabilit1.setBounds(new java.awt.Rectangle(386, 28, 111, 15));
			jLabel_reabilit1.setText("Dimensão do PGF (ha)");
			jLabel_reabilit1.setFont(fmeFrame.letra);
			jLabel_nao111 = new javax.swing.JLabel();
			jLabel_nao111.setBounds(new java.awt.Rectangle(28, 52, 120, 15));
			jLabel_nao111.setText("PGF aprovado pela AFN");
			jLabel_nao111.setFont(fmeFrame.letra);
			jLabel_sim111 = new javax.swing.JLabel();
			jLabel_sim111.setBounds(new java.awt.Rectangle(28, 29, 120, 15));
			jLabel_sim111.setText("Espécie principal ");
			jLabel_sim111.setFont(fmeFrame.letra);
			jLabel_subaccaoAgricolas = new javax.swing.JLabel();
			jLabel_subaccaoAgricolas.setText("Florestação de terras agrícolas");
			jLabel_subaccaoAgricolas.setBounds(new java.awt.Rectangle(26, 10, 179, 14));
			jLabel_subaccaoAgricolas.setFont(fmeFrame.letra_bold);
			jPanel_subaccaoAgricolas = new javax.swing.JPanel();
			jPanel_subaccaoAgricolas.setLayout(null);
			// Anchor of the stack: updateItemsLocation never moves element 0, so (11, 35) is where
			// this panel stays. Its 164 height is cut to 28 by the constructor and later set to
			// 180 or 28 by actframe.
			jPanel_subaccaoAgricolas.setLocation(new Point(11, 35));
			jPanel_subaccaoAgricolas.setSize(new Dimension(618, 164));
			jPanel_subaccaoAgricolas.add(jLabel_subaccaoAgricolas, null);
			jPanel_subaccaoAgricolas.add(getJCheckBox_FlorestacaoAgricola(), null);

			jPanel_subaccaoAgricolas.add(jLabel2, null);
			jPanel_subaccaoAgricolas.add(getJCheckBox_PessoaSingularSim(), null);
			jPanel_subaccaoAgricolas.add(getJCheckBox_PessoaSingularNao(), null);
			jPanel_subaccaoAgricolas.add(jLabel3, null);
			jPanel_subaccaoAgricolas.add(getJCheckBox_PessoaColectivaSim(), null);
			jPanel_subaccaoAgricolas.add(getJCheckBox_PessoaColectivaNao(), null);
			jPanel_subaccaoAgricolas.add(jLabel21, null);
			// The groups are built after the Pessoa boxes were created by the add calls above;
			// because ButtonGroup.add ignores null, calling these earlier would leave the visible
			// boxes outside their groups.
			getJButtonGroup_PessoaSingular();
			getJButtonGroup_PessoaColectiva();

		}
		return jPanel_subaccaoAgricolas;
	}

	/**
	 * This method initializes jCheckBox_SubAccao2322
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_SubAccao2322()
	{
		if (jCheckBox_SubAccao2322 == null)
		{
			jCheckBox_SubAccao2322 = new JCheckBox();
			jCheckBox_SubAccao2322.setBounds(new java.awt.Rectangle(405, 9, 22, 18));
			jCheckBox_SubAccao2322.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					// Forwards every click to the record's change handler under the key "a2322";
					// the box stores nothing on this page.
					CBData.RegistoLocalizacao.on_update("a2322");
				}
			}
			);
		}
		return jCheckBox_SubAccao2322;
	}

	public void setThisSize(int w, int h)
	{
		setPreferredSize(new Dimension(w, h));
	}

	public JCheckBox getJCheckBox_FlorestacaoAgricola()
	{
		if (jCheckBox_FlorestacaoAgricola == null)
		{
			jCheckBox_FlorestacaoAgricola = new JCheckBox();
			jCheckBox_FlorestacaoAgricola.setSize(new Dimension(20, 14));
			jCheckBox_FlorestacaoAgricola.setLocation(new Point(3, 9));
			jCheckBox_FlorestacaoAgricola.addActionListener(new java.awt.event.ActionListener()
			{

				private final int SMALL = 28;
				private final int BIG = 180;

				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					// Loads parameter configuration 4 when a parameter set exists; the other three
					// option listeners begin with the same call.
					if (CBData.Params != null)
						CBData.Params.mount_config(4);
					// For beneficiary types "003" and "004" actframe is skipped, so the detail
					// panel keeps its current height, 28 after construction, and the statute
					// questions stay hidden.
					if (!CBData.Promotor.getByName("tipologia_beneficiario").v.equals("003") && !CBData.Promotor.getByName("tipologia_beneficiario").v.equals("004"))
					{
						actframe();
					}
					// lock disables all four options and hideInv removes the investment total; the
					// chosen option's name is then passed to LocalInvestimentos and the investment
					// panel is retitled.
					lock();
					hideInv();
					CBData.LocalInvestimentos.setSelected("Flor. Terras Agr.");
					if (jLabel_11211 != null)
						jLabel_11211.setText("Calendarização");
				}

			}
			);
		}
		return jCheckBox_FlorestacaoAgricola;
	}

	public void actframe()
	{
		boolean state = true;
		// page12 may be null when that page is not registered; every use of it below is guarded.
		Frame_PG12_Premios page12 = (Frame_PG12_Premios) fmeFrame.Paginas.getPage("PG12_Premios");

		// The two blocks are independent ifs, not if/else: the second runs after the first for
		// types "003" and "004", so a ticked option still ends at 28 px with the questions hidden.
		// Example: ticked with type "001" gives 180 px; ticked with type "003" gives 180 then 28.
		if (jCheckBox_FlorestacaoAgricola.isSelected())
		{
			jPanel_subaccaoAgricolas.setSize(618, 180);
			jLabel3.setVisible(true);
			jLabel2.setVisible(true);
			jLabel21.setVisible(true);
			jCheckBox_PessoaSingularSim.setVisible(true);
			jCheckBox_PessoaSingularNao.setVisible(true);
			jCheckBox_PessoaColectivaSim.setVisible(true);
			jCheckBox_PessoaColectivaNao.setVisible(true);
			if (page12 != null)
				page12.getJTable_Tip_PremioRendi().setVisible(true);
			state = true;
		}

		if (!jCheckBox_FlorestacaoAgricola.isSelected() || ((CBData.Promotor.getByName("tipologia_beneficiario").v.equals("003") || CBData.Promotor.getByName("tipologia_beneficiario").v.equals("004")) && jCheckBox_FlorestacaoAgricola.isSelected()))
		{
			jPanel_subaccaoAgricolas.setSize(618, 28);
			jLabel3.setVisible(false);
			jLabel2.setVisible(false);
			jLabel21.setVisible(false);
			jCheckBox_PessoaSingularSim.setVisible(false);
			jCheckBox_PessoaSingularNao.setVisible(false);
			jCheckBox_PessoaColectivaSim.setVisible(false);
			jCheckBox_PessoaColectivaNao.setVisible(false);
			if (page12 != null)
				page12.getJTable_Tip_PremioRendi().setVisible(true);
			state = true;
		}

		if (page12 != null)
		{

			// PG12's PremioManu table is enabled only while the agricultural or abandoned-land
			// option is ticked; its PremioRendi table receives state, which is true on every path
			// through this method.
			if (getJCheckBox_FlorestacaoAbandonadas().isSelected() || getJCheckBox_FlorestacaoAgricola().isSelected())
				page12.getJTable_Tip_PremioManu().setEnabled(true);
			else
				page12.getJTable_Tip_PremioManu().setEnabled(false);

			page12.getJTable_Tip_PremioRendi().setEnabled(state);

			page12.getJTextField_anoFinal().setEnabled(true);
			page12.getJTextField_AnoInicial().setEnabled(true);
		}
		// Column 7 and the layout are updated after the panel height is final; updateItemsLocation
		// must run before updatePanelLocation because the latter reads jPanel_panel31's new
		// height.
		setState_AnoCulturaAgri();
		setState_NrParcelario();
		updateItemsLocation();
		updatePanelLocation();
	}

	private void setState_AnoCulturaAgri()
	{
		// Column 7 of LocalInvestimentos is editable exactly while the agricultural or
		// abandoned-land option is ticked; the forest and agro-forestry options leave it
		// read-only.
		if (getJCheckBox_FlorestacaoAgricola().isSelected() || getJCheckBox_FlorestacaoAbandonadas().isSelected())
			CBData.LocalInvestimentos.cols[7].editable = true;
		else
			CBData.LocalInvestimentos.cols[7].editable = false;
	}

	private void setState_NrParcelario()
	{
	}

	/**
	 * This method initializes jCheckBox_FlorestacaoAbandonadas
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_FlorestacaoAbandonadas()
	{
		if (jCheckBox_FlorestacaoAbandonadas == null)
		{
			jCheckBox_FlorestacaoAbandonadas = new JCheckBox();
			jCheckBox_FlorestacaoAbandonadas.setSize(new Dimension(22, 17));
			jCheckBox_FlorestacaoAbandonadas.setLocation(new Point(3, 5));
			jCheckBox_FlorestacaoAbandonadas.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					boolean state = true;
					// The current width is kept so that collapsing changes only the height.
					int w = jPanel_subaccaoAbandonadas.getWidth();

					if (CBData.Params != null)
						CBData.Params.mount_config(4);
					Frame_PG12_Premios page12 = (Frame_PG12_Premios) fmeFrame.Paginas.getPage("PG12_Premios");

					if (jCheckBox_FlorestacaoAbandonadas.isSelected())
					{
						// On ticking, the PGF approval box follows the record's pgf_zif_aprovado
						// value ("1" ticks it, anything else unticks it); the panel height is not
						// changed in this branch, so it stays at 28 after construction.
						if (CBData.RegistoLocalizacao.getByName("pgf_zif_aprovado").v.equals("1"))
							getJCheckBox_FlorestaPGF_AFNAbandonadas().setSelected(true);
						else
							getJCheckBox_FlorestaPGF_AFNAbandonadas().setSelected(false);
						state = true;
					}
					else if (!jCheckBox_FlorestacaoAbandonadas.isSelected())
					{
						jPanel_subaccaoAbandonadas.setSize(w, 28);
						state = false;
					}
					// Unlike actframe, only the two year fields on PG12 are touched here; its
					// premium tables keep their state.
					if (page12 != null)
					{
						page12.getJTextField_anoFinal().setEnabled(true);
						page12.getJTextField_AnoInicial().setEnabled(true);
					}
					// Same tail as the other options: column 7, restack items then panels, lock
					// the options, drop the investment total, then tell LocalInvestimentos which
					// option was chosen.
					setState_AnoCulturaAgri();
					setState_NrParcelario();
					updateItemsLocation();
					updatePanelLocation();
					lock();
					hideInv();
					CBData.LocalInvestimentos.setSelected("Flor. Terras Agr. Abandonadas");
					if (jLabel_11211 != null)
						jLabel_11211.setText("Calendarização");
				}
			}
			);
		}
		return jCheckBox_FlorestacaoAbandonadas;
	}

	/**
	 * This method initializes jPanel_subaccaoAbandonadas
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_subaccaoAbandonadas()
	{
		if (jPanel_subaccaoAbandonadas == null)
		{
			jLabel_reabilit111 = new JLabel();
			jLabel_reabilit111.setText("Referência");
			jLabel_reabilit111.setSize(new Dimension(61, 14));
			jLabel_reabilit111.setLocation(new Point(388, 52));
			jLabel_reabilit111.setFont(fmeFrame.letra);
			jLabel_reabilit12 = new javax.swing.JLabel();
			jLabel_reabilit12.setBounds(new java.awt.Rectangle(388, 32, 111, 15));
			jLabel_reabilit12.setText("Dimensão do PGF (ha)");
			jLabel_reabilit12.setFont(fmeFrame.letra);
			jLabel_nao1111 = new javax.swing.JLabel();
			jLabel_nao1111.setBounds(new java.awt.Rectangle(30, 52, 120, 15));
			jLabel_nao1111.setText("PGF aprovado pela AFN");
			jLabel_nao1111.setFont(fmeFrame.letra);
			jLabel_sim1111 = new javax.swing.JLabel();
			jLabel_sim1111.setBounds(new java.awt.Rectangle(30, 33, 120, 15));
			jLabel_sim1111.setText("Espécie principal ");
			jLabel_sim1111.setFont(fmeFrame.letra);
			jPanel_subaccaoAbandonadas = new javax.swing.JPanel();
			jPanel_subaccaoAbandonadas.setLayout(null);
			// The 75 px height is cut to 28 by the constructor, and y=208 is overwritten by
			// updateItemsLocation.
			jPanel_subaccaoAbandonadas.setBounds(new java.awt.Rectangle(11, 208, 619, 75));
			jPanel_subaccaoAbandonadas.add(jLabel_subaccaoAbandonadas, null);
			jPanel_subaccaoAbandonadas.add(getJCheckBox_FlorestacaoAbandonadas(), null);
		}
		return jPanel_subaccaoAbandonadas;
	}

	/**
	 * This method initializes jCheckBox_FlorestaPGF_AFNAbandonadas
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_FlorestaPGF_AFNAbandonadas()
	{
		if (jCheckBox_FlorestaPGF_AFNAbandonadas == null)
		{
			jCheckBox_FlorestaPGF_AFNAbandonadas = new JCheckBox();
			jCheckBox_FlorestaPGF_AFNAbandonadas.setBounds(new java.awt.Rectangle(148, 52, 20, 15));
			jCheckBox_FlorestaPGF_AFNAbandonadas.setEnabled(true);
		}
		return jCheckBox_FlorestaPGF_AFNAbandonadas;
	}

	public void lock()
	{

		// Disables all four options; with their ButtonGroup this freezes the choice after the
		// first click. Every option listener calls it near its end.
		jCheckBox_FlorestacaoAgricola.setEnabled(false);
		jCheckBox_FlorestacaoAbandonadas.setEnabled(false);
		jCheckBox_FlorestacaoFlorestais.setEnabled(false);
		jCheckBox_FlorestacaoAgroFlorestais.setEnabled(false);

	}

	public void lockAgro()
	{

		// Re-enables the first three options and keeps the agro-forestry one disabled; the
		// selection held by the ButtonGroup is left as it is.
		jCheckBox_FlorestacaoAgricola.setEnabled(true);
		jCheckBox_FlorestacaoAbandonadas.setEnabled(true);
		jCheckBox_FlorestacaoFlorestais.setEnabled(true);
		jCheckBox_FlorestacaoAgroFlorestais.setEnabled(false);

	}

	/**
	 * This method initializes jCheckBox_FlorestacaoFlorestais
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_FlorestacaoFlorestais()
	{
		if (jCheckBox_FlorestacaoFlorestais == null)
		{
			jCheckBox_FlorestacaoFlorestais = new JCheckBox();
			jCheckBox_FlorestacaoFlorestais.setSize(new Dimension(18, 16));
			jCheckBox_FlorestacaoFlorestais.setLocation(new Point(3, 3));
			jCheckBox_FlorestacaoFlorestais.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{

					if (CBData.Params != null)
						CBData.Params.mount_config(4);
					// Collapses the panel when the box ends up unticked; a ticked box leaves the
					// height unchanged.
					if (!jCheckBox_FlorestacaoFlorestais.isSelected() && !jCheckBox_FlorestacaoFlorestais.isSelected())
					{
						jPanel_subaccaoFlorestacaoFlorestais.setSize(618, 28);
					}
					updateItemsLocation();
					updatePanelLocation();
					lock();
					hideInv();
					CBData.LocalInvestimentos.setSelected("Flor. Espaços Flor.");
					if (jLabel_11211 != null)
						jLabel_11211.setText("Calendarização");
				}
			}
			);
		}
		return jCheckBox_FlorestacaoFlorestais;
	}

	public void hideInv()
	{
		// Removes the total label and field from the investment panel; Container.remove does
		// nothing for a component that is not a child, so repeated calls change nothing further.
		// The agro-forestry listener does not call this method.
		jPanel_panel2111.remove(jLabel_112111);
		jPanel_panel2111.remove(getJTextField_InvestimentoTotal());
	}

	/**
	 * This method initializes jPanel_subaccaoFlorestacaoFlorestais
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_subaccaoFlorestacaoFlorestais()
	{
		if (jPanel_subaccaoFlorestacaoFlorestais == null)
		{
			jLabel_reabilit1111 = new JLabel();
			jLabel_reabilit1111.setText("Referência");
			jLabel_reabilit1111.setSize(new Dimension(61, 14));
			jLabel_reabilit1111.setLocation(new Point(388, 50));
			jLabel_reabilit1111.setFont(fmeFrame.letra);
			jLabel_reabilit1111.setVisible(false);
			jLabel_reabilit121 = new javax.swing.JLabel();
			jLabel_reabilit121.setBounds(new java.awt.Rectangle(388, 29, 111, 15));
			jLabel_reabilit121.setText("Dimensão do PGF (ha)");
			jLabel_reabilit121.setFont(fmeFrame.letra);
			jLabel_reabilit121.setVisible(false);
			jLabel_nao11111 = new javax.swing.JLabel();
			jLabel_nao11111.setBounds(new java.awt.Rectangle(30, 50, 120, 15));
			jLabel_nao11111.setText("PGF aprovado pela AFN");
			jLabel_nao11111.setFont(fmeFrame.letra);
			jLabel_nao11111.setVisible(false);
			jLabel_sim11111 = new javax.swing.JLabel();
			jLabel_sim11111.setBounds(new java.awt.Rectangle(30, 30, 120, 15));
			jLabel_sim11111.setText("Espécie principal ");
			jLabel_sim11111.setFont(fmeFrame.letra);
			jLabel_sim11111.setVisible(false);
			jPanel_subaccaoFlorestacaoFlorestais = new javax.swing.JPanel();
			jPanel_subaccaoFlorestacaoFlorestais.setLayout(null);
			// The 75 px height is cut to 28 by the constructor, and x and y are overwritten by
			// updateItemsLocation.
			jPanel_subaccaoFlorestacaoFlorestais.setBounds(new java.awt.Rectangle(11, 288, 620, 75));
			jPanel_subaccaoFlorestacaoFlorestais.add(jLabel_subaccaoFlorestacaoFlorestais, null);
			jPanel_subaccaoFlorestacaoFlorestais.setName("coisas_JPanel");
			jPanel_subaccaoFlorestacaoFlorestais.add(getJCheckBox_FlorestacaoFlorestais(), null);
		}
		return jPanel_subaccaoFlorestacaoFlorestais;
	}

	/**
	 * This method initializes jCheckBox_FlorestacaoAgroFlorestais
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_FlorestacaoAgroFlorestais()
	{
		if (jCheckBox_FlorestacaoAgroFlorestais == null)
		{
			jCheckBox_FlorestacaoAgroFlorestais = new JCheckBox();
			jCheckBox_FlorestacaoAgroFlorestais.setSize(new Dimension(18, 16));
			jCheckBox_FlorestacaoAgroFlorestais.setLocation(new Point(3, 3));
			jCheckBox_FlorestacaoAgroFlorestais.setEnabled(true);
			jCheckBox_FlorestacaoAgroFlorestais.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					if (CBData.Params != null)
						CBData.Params.mount_config(4);
					if (!jCheckBox_FlorestacaoAgroFlorestais.isSelected() && !jCheckBox_FlorestacaoAgroFlorestais.isSelected())
					{
						jPanel_subaccaoFlorestacaoAgroFlorestais.setSize(618, 28);
					}
					// Unlike the other three options, this one does not call hideInv and titles
					// the investment panel "Investimento e Calendarização", so the total field
					// stays in place.
					setState_NrParcelario();
					updateItemsLocation();
					updatePanelLocation();
					lock();
					CBData.LocalInvestimentos.setSelected("Inst. Sist. Agro-florestais");
					if (jLabel_11211 != null)
						jLabel_11211.setText("Investimento e Calendarização");
				}
			}
			);
		}
		return jCheckBox_FlorestacaoAgroFlorestais;
	}

	/**
	 * This method initializes jPanel_subaccaoFlorestacaoAgroFlorestais
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_subaccaoFlorestacaoAgroFlorestais()
	{
		if (jPanel_subaccaoFlorestacaoAgroFlorestais == null)
		{
			jPanel_subaccaoFlorestacaoAgroFlorestais = new javax.swing.JPanel();
			jPanel_subaccaoFlorestacaoAgroFlorestais.setLayout(null);
			// Last element of items, so its bottom plus 20 px sets jPanel_panel31's height in
			// updateItemsLocation.
			jPanel_subaccaoFlorestacaoAgroFlorestais.setBounds(new java.awt.Rectangle(12, 371, 619, 70));
			jPanel_subaccaoFlorestacaoAgroFlorestais.add(jLabel_subaccaoFlorestacaoAgroFlorestais, null);
			jPanel_subaccaoFlorestacaoAgroFlorestais.add(getJCheckBox_FlorestacaoAgroFlorestais(), null);
		}
		return jPanel_subaccaoFlorestacaoAgroFlorestais;
	}

	/**
	 * This method initializes jComboBox_EspeciePrincipalAgroFlorestais
	 *
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getJComboBox_EspeciePrincipalAgroFlorestais()
	{
		if (jComboBox_EspeciePrincipalAgroFlorestais == null)
		{
			jComboBox_EspeciePrincipalAgroFlorestais = new SteppedComboBox();
			jComboBox_EspeciePrincipalAgroFlorestais.setForeground(java.awt.Color.BLACK);
			jComboBox_EspeciePrincipalAgroFlorestais.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_EspeciePrincipalAgroFlorestais.setLocation(new Point(150, 30));
			jComboBox_EspeciePrincipalAgroFlorestais.setSize(new Dimension(180, 17));
			jComboBox_EspeciePrincipalAgroFlorestais.setFont(fmeFrame.letra);
		}
		return jComboBox_EspeciePrincipalAgroFlorestais;
	}

	/**
	 * This method initializes jPanel_panel2111
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_panel2111()
	{
		if (jPanel_panel2111 == null)
		{
			// Builds the investment and schedule block: start and end date fields on one row and
			// the read-only total below them. This is the only panel updatePanelLocation moves.
			jLabel_1121112 = new javax.swing.JLabel();
			jLabel_1121112.setBounds(new java.awt.Rectangle(345, 31, 169, 17));
			jLabel_1121112.setText("Data do fim do Investimento");
			jLabel_1121112.setFont(fmeFrame.letra_bold);
			jLabel_1121111 = new javax.swing.JLabel();
			jLabel_1121111.setText("Data de Início do Investimento");
			jLabel_1121111.setSize(new Dimension(169, 17));
			jLabel_1121111.setLocation(new Point(8, 31));
			jLabel_1121111.setFont(fmeFrame.letra_bold);
			jLabel_112111 = new javax.swing.JLabel();
			jLabel_112111.setBounds(new java.awt.Rectangle(308, 58, 123, 15));
			jLabel_112111.setText(" Investimento Total");
			jLabel_112111.setFont(fmeFrame.letra_bold);
			jLabel_11211 = new javax.swing.JLabel();
			jLabel_11211.setBounds(new java.awt.Rectangle(6, 2, 178, 19));
			jLabel_11211.setText("Investimento e Calendarização");
			jLabel_11211.setFont(fmeFrame.letra_bold);
			jLabel_PmColSim1211 = new javax.swing.JLabel();
			jLabel_PmNA1211 = new javax.swing.JLabel();
			jLabel_PmNao1211 = new javax.swing.JLabel();
			jLabel_PmNA1211.setBounds(new java.awt.Rectangle(jLabel_PmNao1211.getX() + jLabel_PmNao1211.getWidth() - 1, jLabel_PmNao1211.getY(), one_width, jLabel_PmNao1211.getHeight()));
			jLabel_PmNA1211.setText("N/A");
			jLabel_PmNA1211.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmNA1211.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNA1211.setFont(fmeFrame.letra_bold);
			jLabel_PmSim1211 = new javax.swing.JLabel();
			jLabel_PmSim1211.setFont(fmeFrame.letra_bold);
			jLabel_PmSim1211.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmSim1211.setText("Sim");
			jLabel_PmSim1211.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmColSim1211.setBounds(new java.awt.Rectangle(jLabel_PmSim1211.getX(), jLabel_PmSim1211.getY() + jLabel_PmSim1211.getHeight() - 1, jLabel_PmSim1211.getWidth(), 33));
			jLabel_PmColSim1211.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNao1211.setBounds(new java.awt.Rectangle(jLabel_PmSim1211.getX() + jLabel_PmSim1211.getWidth() - 1, jLabel_PmSim1211.getY(), one_width, jLabel_PmSim1211.getHeight()));
			jLabel_PmNao1211.setText("Não");
			jLabel_PmNao1211.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmNao1211.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmNao1211.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre1211 = new javax.swing.JLabel();
			jLabel_PmCumpre1211.setFont(fmeFrame.letra_bold);
			jLabel_PmCumpre1211.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabel_PmCumpre1211.setText("Cumpre actualmente");
			jLabel_PmCumpre1211.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black, 1));
			jLabel_PmTitulo1211 = new javax.swing.JLabel();
			jLabel_PmTitulo1211.setFont(fmeFrame.letra_bold);
			jLabel_PmTitulo1211.setText("O promotor declara:");
			jPanel_panel2111 = new javax.swing.JPanel();
			jPanel_panel2111.setLayout(null);
			jPanel_panel2111.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			// (14, 607) matches the y that updatePanelLocation computes after construction (400 +
			// 197 + 10), so the first restack only shifts the panel one pixel right, to x=15.
			jPanel_panel2111.setLocation(new Point(14, 607));
			jPanel_panel2111.setSize(new Dimension(641, 88));
			jPanel_panel2111.add(jLabel_PmTitulo1211, null);
			jPanel_panel2111.add(jLabel_PmCumpre1211, null);
			jPanel_panel2111.add(jLabel_PmSim1211, null);
			jPanel_panel2111.add(jLabel_PmNao1211, null);
			jPanel_panel2111.add(jLabel_PmNA1211, null);
			jPanel_panel2111.add(jLabel_PmColSim1211, null);
			jPanel_panel2111.add(jLabel_11211, null);
			// The total label added here and the total field below are the two children hideInv
			// removes.
			jPanel_panel2111.add(jLabel_112111, null);
			jPanel_panel2111.add(jLabel_1121111, null);
			jPanel_panel2111.add(jLabel_1121112, null);
			jPanel_panel2111.add(getJTextField_InvestimentoTotal(), null);
			jPanel_panel2111.add(getJTextField_DataInicioInvestimento(), null);
			jPanel_panel2111.add(getJTextField_DataFimInvestimento(), null);

		}
		return jPanel_panel2111;
	}

	/**
	 * This method initializes jTextField_InvestimentoTotal
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_InvestimentoTotal()
	{
		if (jTextField_InvestimentoTotal == null)
		{
			jTextField_InvestimentoTotal = new JTextField();
			jTextField_InvestimentoTotal.setBounds(new java.awt.Rectangle(443, 58, 188, 15));
			jTextField_InvestimentoTotal.setForeground(java.awt.Color.BLACK);
			jTextField_InvestimentoTotal.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			// Read-only for the user; three of the four option listeners remove it from the panel
			// through hideInv.
			jTextField_InvestimentoTotal.setEditable(false);
			jTextField_InvestimentoTotal.setFont(fmeFrame.letra);
		}
		return jTextField_InvestimentoTotal;
	}

	/**
	 * This method initializes jTextField_DataInicioInvestimento
	 *
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_DataInicioInvestimento()
	{
		if (jTextField_DataInicioInvestimento == null)
		{
			jTextField_DataInicioInvestimento = new JFormattedTextField();
			// Start date on the left of the dates row; the end date field sits at x=512 on the
			// same row.
			jTextField_DataInicioInvestimento.setBounds(new java.awt.Rectangle(190, 31, 119, 16));
			jTextField_DataInicioInvestimento.setForeground(java.awt.Color.BLACK);
			jTextField_DataInicioInvestimento.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jTextField_DataInicioInvestimento.setFont(fmeFrame.letra);
			jTextField_DataInicioInvestimento.setVisible(true);
		}
		return jTextField_DataInicioInvestimento;
	}

	/**
	 * This method initializes jTextField_DataFimInvestimento
	 *
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_DataFimInvestimento()
	{
		if (jTextField_DataFimInvestimento == null)
		{
			jTextField_DataFimInvestimento = new JFormattedTextField();
			jTextField_DataFimInvestimento.setForeground(java.awt.Color.BLACK);
			jTextField_DataFimInvestimento.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jTextField_DataFimInvestimento.setSize(new Dimension(119, 17));
			jTextField_DataFimInvestimento.setLocation(new Point(512, 31));
			jTextField_DataFimInvestimento.setFont(fmeFrame.letra);
		}
		return jTextField_DataFimInvestimento;
	}

	/**
	 * This method initializes jTable_qca
	 *
	 * @return JTable_Tip
	 */
	public JTable_Tip getJTable_Tip()
	{
		if (jTable_qca == null)
		{
			// Built on first use by the scroll pane, the QCA checkboxes or the ZIF Não listener;
			// it receives jPanel_qca as that field stands at that moment.
			jTable_qca = new JTable_Tip(60, 31, jPanel_qca);
			jTable_qca.setRowHeight(18);
			jTable_qca.setFont(fmeFrame.letra);
		}
		return jTable_qca;
	}

	/**
	 * This method initializes jCheckBox_apoioQCA_Sim
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_apoioQCA_Sim()
	{
		if (jCheckBox_apoioQCA_Sim == null)
		{
			jCheckBox_apoioQCA_Sim = new JCheckBox();
			jCheckBox_apoioQCA_Sim.setBounds(new java.awt.Rectangle(299, 14, 43, 17));
			jCheckBox_apoioQCA_Sim.setFont(fmeFrame.letra);
			jCheckBox_apoioQCA_Sim.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
			jCheckBox_apoioQCA_Sim.setText("Sim");
			jCheckBox_apoioQCA_Sim.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
			jCheckBox_apoioQCA_Sim.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					// Selects every row, enables the table and forces a vertical scroll bar, then
					// forces Não off and Sim back on, so clicking a ticked Sim keeps it ticked
					// instead of clearing the answer.
					getJTable_Tip().selectAll();
					getJTable_Tip().setEnabled(true);
					getJScrollPane().setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
					getJCheckBox_apoioQCA_Nao().setSelected(false);
					jCheckBox_apoioQCA_Sim.setSelected(true);
				}
			}
			);
		}
		return jCheckBox_apoioQCA_Sim;
	}

	/**
	 * This method initializes jCheckBox_apoioQCA_Nao
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_apoioQCA_Nao()
	{
		if (jCheckBox_apoioQCA_Nao == null)
		{
			jCheckBox_apoioQCA_Nao = new JCheckBox();
			jCheckBox_apoioQCA_Nao.setBounds(new java.awt.Rectangle(360, 14, 46, 17));
			jCheckBox_apoioQCA_Nao.setFont(fmeFrame.letra);
			jCheckBox_apoioQCA_Nao.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
			jCheckBox_apoioQCA_Nao.setText("Não");
			jCheckBox_apoioQCA_Nao.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
			jCheckBox_apoioQCA_Nao.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent event)
				{
					// Mirror of the Sim listener: the table is disabled and its vertical scroll
					// bar hidden, and Não stays ticked even when clicked again.
					getJTable_Tip().selectAll();
					getJTable_Tip().setEnabled(false);
					getJScrollPane().setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
					getJCheckBox_apoioQCA_Sim().setSelected(false);
					jCheckBox_apoioQCA_Nao.setSelected(true);
				}
			}
			);
		}
		return jCheckBox_apoioQCA_Nao;
	}

	/**
	 * This method initializes jScrollPane
	 *
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane()
	{
		if (jScrollPane == null)
		{
			jScrollPane = new JScrollPane();
			// Both scroll bars start always visible; the QCA listeners switch only the vertical
			// policy.
			jScrollPane.setBounds(new java.awt.Rectangle(68, 42, 496, 190));
			jScrollPane.setAutoscrolls(true);
			jScrollPane.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane.setViewportView(getJTable_Tip());
		}
		return jScrollPane;
	}

	/**
	 * This method initializes jPanel_PGF
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_PGF()
	{
		if (jPanel_PGF == null)
		{
			jLabel_pgf2 = new JLabel();
			jLabel_pgf2.setBounds(new java.awt.Rectangle(30, 62, 130, 13));
			jLabel_pgf2.setText("PGF apresentado à AFN  ");
			jLabel_pgf2.setFont(fmeFrame.letra);
			jLabel_Dim = new javax.swing.JLabel();
			jLabel_Dim.setBounds(new java.awt.Rectangle(188, 20, 111, 17));
			jLabel_Dim.setText("Dimensão do PGF (ha)");
			jLabel_Dim.setFont(fmeFrame.letra);
			jPanel_PGF = new javax.swing.JPanel();
			jPanel_PGF.setLayout(null);
			// Placed between the ZIF block, which spans y 183 to 290, and jPanel_panel31 at y=400.
			jPanel_PGF.setBounds(new java.awt.Rectangle(14, 300, 640, 89));
			jPanel_PGF.setBorder(javax.swing.BorderFactory.createEtchedBorder());
			// jLabel_pgf, jLabel_sim1, jLabel_nao1 and jLabel_ref come from getJPanel_panel2,
			// which getJContentPane calls earlier.
			jPanel_PGF.add(jLabel_pgf, null);
			jPanel_PGF.add(getJCheckBox_PGFSim(), null);
			jPanel_PGF.add(jLabel_sim1, null);
			jPanel_PGF.add(getJCheckBox_PGFNao(), null);
			jPanel_PGF.add(jLabel_nao1, null);
			jPanel_PGF.add(jLabel_ref, null);
			jPanel_PGF.add(getJTextField_ZIF_PGFRef(), null);
			jPanel_PGF.add(getJTextField_ZIF_PGFDim(), null);
			jPanel_PGF.add(jLabel_Dim, null);
			jPanel_PGF.add(jLabel_pgf2, null);
			jPanel_PGF.add(getJCheckBox_PGFapresentado(), null);
			jPanel_PGF.add(getJButtonZIF(), null);
		}
		return jPanel_PGF;
	}

	/**
	 * This method initializes jTextField_Diploma1
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Diploma1()
	{
		if (jTextField_Diploma1 == null)
		{
			jTextField_Diploma1 = new JTextField();
			jTextField_Diploma1.setBounds(new java.awt.Rectangle(120, 74, 54, 17));
			jTextField_Diploma1.setBorder(fmeFrame.bordo_simples);
		}
		return jTextField_Diploma1;
	}

	/**
	 * This method initializes jTextField_Diploma2
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Diploma2()
	{
		if (jTextField_Diploma2 == null)
		{
			jTextField_Diploma2 = new JTextField();
			jTextField_Diploma2.setBounds(new java.awt.Rectangle(211, 74, 47, 17));
			jTextField_Diploma2.setBorder(fmeFrame.bordo_simples);
		}
		return jTextField_Diploma2;
	}

	public DocButton getJButtonZIF()
	{
		if (jButton_zif == null)
		{
			// Created once and kept in the field, so the listeners, getJPanel_PGF and outside
			// callers all act on the same button.
			jButton_zif = new DocButton("Anexar");

			jButton_zif.setBounds(new java.awt.Rectangle(520, 50, 100, 18));
			// Starts disabled. The ZIF/PGF listeners and the beneficiary type enable it.
			jButton_zif.setEnabled(false);
		}
		return jButton_zif;
	}

	/**
	 * This method initializes jTextField_Diploma3
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Diploma3()
	{
		if (jTextField_Diploma3 == null)
		{
			jTextField_Diploma3 = new JTextField();
			jTextField_Diploma3.setBounds(new java.awt.Rectangle(286, 74, 46, 17));
			jTextField_Diploma3.setBorder(fmeFrame.bordo_simples);
		}
		return jTextField_Diploma3;
	}

	/**
	 * This method initializes jTextField_Diploma4
	 *
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_Diploma4()
	{
		if (jTextField_Diploma4 == null)
		{
			// Date part of the diploma, beside the "data:" label; unlike the other three diploma
			// fields it is a formatted field.
			jTextField_Diploma4 = new JFormattedTextField();
			jTextField_Diploma4.setBounds(new java.awt.Rectangle(412, 75, 127, 18));
			jTextField_Diploma4.setEditable(true);
			jTextField_Diploma4.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_Diploma4;

	}

	/**
	 * This method initializes jButtonGroup_PessoaSingular
	 *
	 * @return javax.swing.ButtonGroup
	 */

	private ButtonGroup getJButtonGroup_PessoaSingular()
	{
		if (jButtonGroup_PessoaSingular == null)
		{
			// Pairs the visible Sim/Não boxes with the hidden Clear box; called from
			// getJPanel_subaccaoAgricolas after the boxes exist.
			jButtonGroup_PessoaSingular = new ButtonGroup();
			jButtonGroup_PessoaSingular.add(jCheckBox_PessoaSingularSim);
			jButtonGroup_PessoaSingular.add(jCheckBox_PessoaSingularNao);
			jButtonGroup_PessoaSingular.add(jCheckBox_PessoaSingularClear);

		}
		return jButtonGroup_PessoaSingular;
	}

	private ButtonGroup getJButtonGroup_PessoaColectiva()
	{
		if (jButtonGroup_PessoaColectiva == null)
		{
			// Same arrangement for the collective-person pair and its hidden Clear box.
			jButtonGroup_PessoaColectiva = new ButtonGroup();
			jButtonGroup_PessoaColectiva.add(jCheckBox_PessoaColectivaSim);
			jButtonGroup_PessoaColectiva.add(jCheckBox_PessoaColectivaNao);
			jButtonGroup_PessoaColectiva.add(jCheckBox_PessoaColectivaClear);

		}
		return jButtonGroup_PessoaColectiva;
	}

	/**
	 * This method initializes jCheckBox_PessoaSingularSim
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_PessoaSingularSim()
	{
		if (jCheckBox_PessoaSingularSim == null)
		{
			jCheckBox_PessoaSingularSim = new JCheckBox();
			jCheckBox_PessoaSingularSim.setBounds(new java.awt.Rectangle(501, 62, 53, 23));
			jCheckBox_PessoaSingularSim.setEnabled(true);
			jCheckBox_PessoaSingularSim.setText("Sim");
			// Hidden until actframe shows the statute questions for an agricultural option.
			jCheckBox_PessoaSingularSim.setVisible(false);
			jCheckBox_PessoaSingularSim.setFont(fmeFrame.letra_pequena);
			// An ItemListener also fires when code calls setSelected, not only on clicks, so
			// restoring the selection programmatically writes "1" again and notifies the record.
			jCheckBox_PessoaSingularSim.addItemListener(new java.awt.event.ItemListener()
			{
				public void itemStateChanged(java.awt.event.ItemEvent event)
				{
					// Only a selection writes anything; deselection, which the group performs when
					// Não or Clear is chosen, leaves "pessoa_singular" unchanged here.
					if (jCheckBox_PessoaSingularSim.isSelected())
					{
						CBData.RegistoLocalizacao.getByName("pessoa_singular").setStringValue("1");
						CBData.RegistoLocalizacao.on_update("pessoa_singular");
					}

				}
			}
			);
		}
		return jCheckBox_PessoaSingularSim;
	}

	/**
	 * This method initializes jCheckBox_PessoaSingularNao
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_PessoaSingularNao()
	{
		if (jCheckBox_PessoaSingularNao == null)
		{
			jCheckBox_PessoaSingularNao = new JCheckBox();
			jCheckBox_PessoaSingularNao.setBounds(new java.awt.Rectangle(560, 62, 53, 23));
			jCheckBox_PessoaSingularNao.setEnabled(true);
			jCheckBox_PessoaSingularNao.setText("Não");
			jCheckBox_PessoaSingularNao.setVisible(false);
			jCheckBox_PessoaSingularNao.setFont(fmeFrame.letra_pequena);
			jCheckBox_PessoaSingularNao.addItemListener(new java.awt.event.ItemListener()
			{
				public void itemStateChanged(java.awt.event.ItemEvent event)
				{
					if (jCheckBox_PessoaSingularNao.isSelected())
					{
					}

				}
			}
			);
		}
		return jCheckBox_PessoaSingularNao;
	}

	/**
	 * This method initializes jCheckBox_PessoaColectivaSim
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_PessoaColectivaSim()
	{
		if (jCheckBox_PessoaColectivaSim == null)
		{
			jCheckBox_PessoaColectivaSim = new JCheckBox();
			jCheckBox_PessoaColectivaSim.setBounds(new java.awt.Rectangle(501, 118, 53, 23));
			jCheckBox_PessoaColectivaSim.setFont(fmeFrame.letra_pequena);
			jCheckBox_PessoaColectivaSim.setText("Sim");
			jCheckBox_PessoaColectivaSim.setVisible(false);
			jCheckBox_PessoaColectivaSim.setEnabled(true);
			jCheckBox_PessoaColectivaSim.addItemListener(new java.awt.event.ItemListener()
			{
				public void itemStateChanged(java.awt.event.ItemEvent event)
				{
					// Same pattern for "pessoa_colectiva": selection writes "1" and notifies the
					// record, deselection writes nothing here.
					if (jCheckBox_PessoaColectivaSim.isSelected())
					{
						CBData.RegistoLocalizacao.getByName("pessoa_colectiva").setStringValue("1");
						CBData.RegistoLocalizacao.on_update("pessoa_colectiva");
					}

				}
			}
			);
		}
		return jCheckBox_PessoaColectivaSim;
	}

	/**
	 * This method initializes jCheckBox_PessoaColectivaNao
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_PessoaColectivaNao()
	{
		if (jCheckBox_PessoaColectivaNao == null)
		{
			jCheckBox_PessoaColectivaNao = new JCheckBox();
			jCheckBox_PessoaColectivaNao.setBounds(new java.awt.Rectangle(563, 118, 53, 23));
			jCheckBox_PessoaColectivaNao.setFont(fmeFrame.letra_pequena);
			jCheckBox_PessoaColectivaNao.setText("Não");
			jCheckBox_PessoaColectivaNao.setVisible(false);
			jCheckBox_PessoaColectivaNao.setEnabled(true);
			jCheckBox_PessoaColectivaNao.addItemListener(new java.awt.event.ItemListener()
			{
				public void itemStateChanged(java.awt.event.ItemEvent event)
				{
					if (jCheckBox_PessoaColectivaNao.isSelected())
					{
					}

				}
			}
			);
		}
		return jCheckBox_PessoaColectivaNao;
	}

	/**
	 * This method initializes jTextField_ZIF_PGFDim
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_ZIF_PGFDim()
	{
		if (jTextField_ZIF_PGFDim == null)
		{
			jTextField_ZIF_PGFDim = new JTextField();
			// Dimension field on the PGF panel's first row, aligned at x=306 with the reference
			// field beneath it.
			jTextField_ZIF_PGFDim.setBounds(new java.awt.Rectangle(306, 20, 170, 17));
			jTextField_ZIF_PGFDim.setForeground(java.awt.Color.BLACK);
			jTextField_ZIF_PGFDim.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
			jTextField_ZIF_PGFDim.setFont(fmeFrame.letra);
		}
		return jTextField_ZIF_PGFDim;
	}

	/**
	 * This method initializes jCheckBox_PGFapresentado
	 *
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_PGFapresentado()
	{
		if (jCheckBox_PGFapresentado == null)
		{
			jCheckBox_PGFapresentado = new JCheckBox();
			jCheckBox_PGFapresentado.setBounds(new java.awt.Rectangle(162, 58, 22, 22));
			jCheckBox_PGFapresentado.addItemListener(new java.awt.event.ItemListener()
			{
				public void itemStateChanged(java.awt.event.ItemEvent event)
				{
				}
			}
			);
		}
		return jCheckBox_PGFapresentado;
	}

	/**
	 * This method initializes jTextField_nProdutores2321
	 *
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextFieldNProdutores2321()
	{
		if (jTextField_nProdutores2321 == null)
		{
			jTextField_nProdutores2321 = new JTextField();
			jTextField_nProdutores2321.setBounds(320, 142, 90, 20);
			jTextField_nProdutores2321.setBorder(javax.swing.BorderFactory.createLineBorder(Color.black));
		}
		return jTextField_nProdutores2321;
	}

}
