/*
 * Builds a fixed 670 by 1050 form of seven bordered panels stacked with 10 px gaps on a
 * null-layout content pane. The promoter's data, beneficiary type, consultant, person responsible,
 * data-use authorisation and VAT regime each have their own panel. Each input is created lazily by
 * a public getter, and these getters are how other classes reach the fields. The small helpers
 * painel, rotulo, campo, opcao and combo give every component the same 19 px height, font and
 * border. Only rotulo adds its component to a panel, so each panel builder adds fields itself.
 * clear_page and validar_pg delegate to CBData.Promotor, DadosGerais and RegimeIva. print_page
 * stores the CHPrint handler that print then uses.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.print.PageFormat;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Page "PG2_Promotor": identification of the promoter, beneficiary type, consultant, person
 * responsible, VAT regime and data-use authorisation. Bound by CBRegisto_Promotor,
 * CBRegisto_DadosGerais, CBRegisto_RegimeIva and (nprodutores) CBRegisto_Localizacao.
 */
public class Frame_PG2_Promotor extends DefaultFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * my_height drives setSize, getPreferredSize and the content pane height. Hiding the VAT panel
	 * does not change it, so the page keeps its 1050 px height.
	 */
	private int my_height = 1050;
	private int my_width = 670;

	private JPanel jContentPane = null;
	private JPanel jPanel_Header = null;
	private JPanel jPanel_Promotor = null;
	private JPanel jPanel_Beneficiario = null;
	private JPanel jPanel_Consultor = null;
	private JPanel jPanel_Responsavel = null;
	private JPanel jPanel_Autoriza = null;
	private JPanel jPanel_Iva = null;

	private JTextField jTextField_NIF = null;
	private JTextField jTextField_NIFAP = null;
	private JTextField jTextField_Nome = null;
	private JTextField jTextField_Morada = null;
	private JTextField jTextField_Localidade = null;
	private JTextField jTextField_CodPostal = null;
	private JTextField jTextField_LocPostal = null;
	private JComboBox jComboBox_Distrito = null;
	private JComboBox jComboBox_Concelho = null;
	private JTextField jTextField_Regiao = null;
	private JTextField jTextField_RegiaoD = null;
	private JTextField jTextField_NutsIII = null;
	private JTextField jTextField_NutsIIID = null;
	private JTextField jTextField_Telefone = null;
	private JTextField jTextField_Telefax = null;
	private JTextField jTextField_EMail = null;
	private JTextField jTextField_URL = null;

	private JComboBox jComboBox_Beneficiario = null;
	private JLabel jLabel_NProdutores = null;
	private JTextField jTextFieldNProdutores = null;
	private JCheckBox jCheckBox_Privada1 = null;
	private JCheckBox jCheckBox_Publica1 = null;
	private JCheckBox jCheckBox_ZIFSim = null;
	private JCheckBox jCheckBox_ZIFNao = null;

	private JCheckBox jCheckBox_Consult_Sim = null;
	private JCheckBox jCheckBox_Consult_Nao = null;
	private JTextField jTextField_ConsNIF = null;
	private JTextField jTextField_ConsNome = null;
	private JTextField jTextField_ConsMorada = null;
	private JTextField jTextField_ConsCodPostal = null;
	private JTextField jTextField_ConsLocPostal = null;
	private JTextField jTextField_ConsContacto = null;
	private JTextField jTextField_ConsTelefone = null;
	private JTextField jTextField_ConsEmail = null;
	private JTextField jTextField_NomeTecnico = null;
	private JTextField jTextField_HabTecnico = null;

	private JTextField jTextField_RespNome = null;
	private JTextField jTextField_RespFunc = null;
	private JTextField jTextField_RespTelef = null;
	private JTextField jTextField_RespEMail = null;

	/**
	 * Holds the "Inscrito em IVA" box, the first box of the VAT panel.
	 */
	private JCheckBox jCheckBox = null;
	private JCheckBox jCheckBox_RN = null;
	private JCheckBox jCheckBox_AR = null;
	private JCheckBox jCheckBox_PR = null;
	private JCheckBox jCheckBox_art9 = null;
	private JCheckBox jCheckBox_art2 = null;
	private JCheckBox jCheckBox_art53 = null;
	private JLabel jLabel_Taxa = null;
	private JTextField jTextField_Taxa = null;

	private JCheckBox jCheckBox_AutSim = null;
	/**
	 * Both are bare text fields with no bounds and are never added to a panel; they only hold
	 * values.
	 */
	private JTextField jTextField_H = null;
	private JTextField jTextField_AnoCand = null;

	/**
	 * Hidden dummies of the option fields (never added to a panel): selecting one clears the
	 * visible boxes of its group.
	 */
	public JCheckBox jCheckBox_AutClear = new JCheckBox();
	public JCheckBox jCheckBox_ClearZif = new JCheckBox();
	public JCheckBox jCheckBox_ConsultClear = new JCheckBox();
	public JCheckBox jCheckBox_IvaClear = new JCheckBox();
	public JCheckBox jCheckBox_PessoaClear = new JCheckBox();

	/**
	 * Stays null until code outside this class assigns it; nothing in this class sets it.
	 */
	public CBRegisto_Promotor CBRegisto_Promotor = null;

	public Frame_PG2_Promotor()
	{
		super();
		initialize();
	}

	private void initialize()
	{
		this.setSize(my_width, my_height);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(my_width, my_height);
	}

	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			// The content pane has an empty border; each panel supplies its own engraved border.
			jContentPane.setBorder(fmeFrame.bordo_vazio);
			// 655 is the right edge of the panels, which start at x 15 and are 640 wide.
			jContentPane.setSize(new Dimension(655, my_height));
			jContentPane.add(getJPanel_Header(), null);
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_Beneficiario(), null);
			jContentPane.add(getJPanel_Consultor(), null);
			jContentPane.add(getJPanel_Responsavel(), null);
			jContentPane.add(getJPanel_Autoriza(), null);
			jContentPane.add(getJPanel_Iva(), null);
		}
		return jContentPane;
	}

	// Panel at x 15, 640 wide, with the engraved border of the other pages.
	private JPanel painel(int y, int h, String titulo)
	{
		JPanel p = new JPanel();
		p.setLayout(null);
		p.setBounds(new Rectangle(15, y, 640, h));
		p.setBorder(fmeFrame.bordo_gravado);
		// A null title leaves the panel untitled, as the header and authorisation panels are.
		// Otherwise the title label goes at (12, 10), 300 wide, in the title font, over the first
		// row at y 35.
		if (titulo != null) rotulo(p, titulo, 12, 10, 300).setFont(fmeFrame.letra_titulo);
		return p;
	}

	private JLabel rotulo(JPanel p, String texto, int x, int y, int w)
	{
		JLabel l = new JLabel(texto);
		// Labels are 19 px high, like every field the helpers make, so a label and a field given
		// the same y line up on one row.
		l.setBounds(new Rectangle(x, y, w, 19));
		l.setFont(fmeFrame.letra);
		p.add(l, null);
		return l;
	}

	private JTextField campo(int x, int y, int w)
	{
		JTextField t = new JTextField();
		t.setBounds(new Rectangle(x, y, w, 19));
		t.setBorder(fmeFrame.bordo_simples);
		t.setFont(fmeFrame.letra);
		return t;
	}

	private JCheckBox opcao(String texto, int x, int y, int w)
	{
		JCheckBox c = new JCheckBox(texto);
		c.setBounds(new Rectangle(x, y, w, 19));
		c.setFont(fmeFrame.letra);
		return c;
	}

	private JComboBox combo(int x, int y, int w)
	{
		JComboBox c = new JComboBox();
		c.setBounds(new Rectangle(x, y, w, 19));
		c.setFont(fmeFrame.letra);
		return c;
	}

	private JPanel getJPanel_Header()
	{
		if (jPanel_Header == null)
		{
			jPanel_Header = painel(15, 25, null);
			// The header text sits at (6, 3) in the plain font, so it fits inside the 25 px high
			// header panel.
			rotulo(jPanel_Header, "IDENTIFICAÇÃO DO PROMOTOR", 6, 3, 328);
		}
		return jPanel_Header;
	}

	private JPanel getJPanel_Promotor()
	{
		if (jPanel_Promotor == null)
		{
			// Rows are 25 px apart, from y 35 to y 235. The last row ends at 254, inside the 265
			// px panel.
			JPanel p = jPanel_Promotor = painel(50, 265, "Identificação e Sede");
			rotulo(p, "NIF", 12, 35, 40);
			p.add(getJTextField_NIF(), null);
			rotulo(p, "NIFAP", 290, 35, 55);
			p.add(getJTextField_NIFAP(), null);
			rotulo(p, "Nome ou Designação Social", 12, 60, 160);
			p.add(getJTextField_Nome(), null);
			rotulo(p, "Morada (Sede Social)", 12, 85, 160);
			p.add(getJTextField_Morada(), null);
			rotulo(p, "Localidade", 12, 110, 160);
			p.add(getJTextField_Localidade(), null);
			rotulo(p, "Código Postal", 12, 135, 160);
			p.add(getJTextField_CodPostal(), null);
			// Postal locality has no label of its own: it sits just right of the postal code
			// field, which spans 175 + 70 = 245, and starts at 250.
			p.add(getJTextField_LocPostal(), null);
			rotulo(p, "Distrito", 12, 160, 50);
			p.add(getJComboBox_Distrito(), null);
			rotulo(p, "Concelho", 290, 160, 55);
			p.add(getJComboBox_Concelho(), null);
			rotulo(p, "NUTS II", 12, 185, 50);
			p.add(getJTextField_Regiao(), null);
			// Code and name pairs sit side by side: 40 px code fields at x 65 and x 350, each
			// followed by its name field 5 px to the right.
			p.add(getJTextField_RegiaoD(), null);
			rotulo(p, "NUTS III", 290, 185, 55);
			p.add(getJTextField_NutsIII(), null);
			p.add(getJTextField_NutsIIID(), null);
			rotulo(p, "Telefone", 12, 210, 50);
			p.add(getJTextField_Telefone(), null);
			rotulo(p, "Telefax", 290, 210, 55);
			p.add(getJTextField_Telefax(), null);
			rotulo(p, "E-mail", 12, 235, 50);
			p.add(getJTextField_EMail(), null);
			rotulo(p, "URL", 290, 235, 55);
			p.add(getJTextField_URL(), null);
		}
		return jPanel_Promotor;
	}

	private JPanel getJPanel_Beneficiario()
	{
		if (jPanel_Beneficiario == null)
		{
			JPanel p = jPanel_Beneficiario = painel(325, 120, "Tipologia de Beneficiário");
			p.add(getJComboBox_Beneficiario(), null);
			// Shown only for types "003" and "004" (CBRegisto_Promotor.on_update).
			jLabel_NProdutores = rotulo(p, "Nº de produtores", 465, 35, 105);
			// Starts hidden, as the matching text field does, so neither is shown until the
			// beneficiary type asks for them.
			jLabel_NProdutores.setVisible(false);
			p.add(getJTextFieldNProdutores(), null);
			rotulo(p, "Entidade", 12, 65, 160);
			p.add(getJCheckBox_Privada1(), null);
			p.add(getJCheckBox_Publica1(), null);
			rotulo(p, "Adesão a ZIF", 12, 90, 160);
			p.add(getJCheckBox_ZIFSim(), null);
			// The two ZIF boxes sit on one row, at x 175 and x 290.
			p.add(getJCheckBox_ZIFNao(), null);
		}
		return jPanel_Beneficiario;
	}

	private JPanel getJPanel_Consultor()
	{
		if (jPanel_Consultor == null)
		{
			JPanel p = jPanel_Consultor = painel(455, 240, "Entidade Consultora");
			p.add(getJCheckBox_Consult_Sim(), null);
			p.add(getJCheckBox_Consult_Nao(), null);
			rotulo(p, "NIF", 12, 35, 160);
			p.add(getJTextField_ConsNIF(), null);
			rotulo(p, "Nome ou Designação", 12, 60, 160);
			p.add(getJTextField_ConsNome(), null);
			rotulo(p, "Morada (Sede Social)", 12, 85, 160);
			p.add(getJTextField_ConsMorada(), null);
			rotulo(p, "Código Postal", 12, 110, 160);
			p.add(getJTextField_ConsCodPostal(), null);
			p.add(getJTextField_ConsLocPostal(), null);
			rotulo(p, "Contacto", 12, 135, 160);
			p.add(getJTextField_ConsContacto(), null);
			rotulo(p, "Telefone(s)", 12, 160, 160);
			p.add(getJTextField_ConsTelefone(), null);
			rotulo(p, "E-mail", 310, 160, 45);
			p.add(getJTextField_ConsEmail(), null);
			rotulo(p, "Técnico responsável", 12, 185, 160);
			p.add(getJTextField_NomeTecnico(), null);
			rotulo(p, "Habilitações do técnico", 12, 210, 160);
			p.add(getJTextField_HabTecnico(), null);
		}
		return jPanel_Consultor;
	}

	private JPanel getJPanel_Responsavel()
	{
		if (jPanel_Responsavel == null)
		{
			JPanel p = jPanel_Responsavel = painel(705, 115, "Responsável da Operação");
			rotulo(p, "Nome", 12, 35, 160);
			p.add(getJTextField_RespNome(), null);
			rotulo(p, "Função", 12, 60, 160);
			p.add(getJTextField_RespFunc(), null);
			rotulo(p, "Telefone", 12, 85, 160);
			p.add(getJTextField_RespTelef(), null);
			rotulo(p, "E-mail", 310, 85, 45);
			p.add(getJTextField_RespEMail(), null);
		}
		return jPanel_Responsavel;
	}

	private JPanel getJPanel_Autoriza()
	{
		if (jPanel_Autoriza == null)
		{
			// Untitled and only 40 px high; its one check box sits at y 10, so it fills the panel.
			jPanel_Autoriza = painel(830, 40, null);
			jPanel_Autoriza.add(getJCheckBox_AutSim(), null);
		}
		return jPanel_Autoriza;
	}

	// Last panel, so hiding it (showIVAGroup) leaves no gap between the others.
	private JPanel getJPanel_Iva()
	{
		if (jPanel_Iva == null)
		{
			JPanel p = jPanel_Iva = painel(880, 140, "Enquadramento do Regime do IVA");
			// The VAT boxes are laid out in two columns, at x 12 and x 350. The rate label and
			// field share the Pro-rata row, at y 110.
			p.add(getJCheckBox(), null);
			p.add(getJCheckBox_RN(), null);
			p.add(getJCheckBox_AR(), null);
			p.add(getJCheckBox_PR(), null);
			p.add(getJCheckBox_art9(), null);
			p.add(getJCheckBox_art2(), null);
			p.add(getJCheckBox_art53(), null);
			p.add(getJLabel_Taxa(), null);
			p.add(getJTextField_Taxa(), null);
		}
		return jPanel_Iva;
	}

	public JTextField getJTextField_NIF()
	{
		if (jTextField_NIF == null) jTextField_NIF = campo(175, 35, 100);
		return jTextField_NIF;
	}

	public JTextField getJTextField_NIFAP()
	{
		if (jTextField_NIFAP == null) jTextField_NIFAP = campo(350, 35, 100);
		return jTextField_NIFAP;
	}

	public JTextField getJTextField_Nome()
	{
		if (jTextField_Nome == null) jTextField_Nome = campo(175, 60, 450);
		return jTextField_Nome;
	}

	public JTextField getJTextField_Morada()
	{
		if (jTextField_Morada == null) jTextField_Morada = campo(175, 85, 450);
		return jTextField_Morada;
	}

	public JTextField getJTextField_Localidade()
	{
		if (jTextField_Localidade == null) jTextField_Localidade = campo(175, 110, 250);
		return jTextField_Localidade;
	}

	public JTextField getJTextField_CodPostal()
	{
		if (jTextField_CodPostal == null) jTextField_CodPostal = campo(175, 135, 70);
		return jTextField_CodPostal;
	}

	public JTextField getJTextField_LocPostal()
	{
		if (jTextField_LocPostal == null) jTextField_LocPostal = campo(250, 135, 250);
		return jTextField_LocPostal;
	}

	public JComboBox getJComboBox_Distrito()
	{
		// Starts at x 65, just past the 50 px label that begins at x 12 (12 + 50 = 62).
		if (jComboBox_Distrito == null) jComboBox_Distrito = combo(65, 160, 205);
		return jComboBox_Distrito;
	}

	public JComboBox getJComboBox_Concelho()
	{
		if (jComboBox_Concelho == null) jComboBox_Concelho = combo(350, 160, 275);
		return jComboBox_Concelho;
	}

	// NUTS codes and names are filled from the concelho, never typed.
	public JTextField getJTextField_Regiao()
	{
		if (jTextField_Regiao == null)
		{
			jTextField_Regiao = campo(65, 185, 40);
			jTextField_Regiao.setEditable(false);
		}
		return jTextField_Regiao;
	}

	public JTextField getJTextField_RegiaoD()
	{
		if (jTextField_RegiaoD == null)
		{
			jTextField_RegiaoD = campo(110, 185, 160);
			jTextField_RegiaoD.setEditable(false);
		}
		return jTextField_RegiaoD;
	}

	public JTextField getJTextField_NutsIII()
	{
		if (jTextField_NutsIII == null)
		{
			jTextField_NutsIII = campo(350, 185, 40);
			jTextField_NutsIII.setEditable(false);
		}
		return jTextField_NutsIII;
	}

	public JTextField getJTextField_NutsIIID()
	{
		if (jTextField_NutsIIID == null)
		{
			jTextField_NutsIIID = campo(395, 185, 230);
			jTextField_NutsIIID.setEditable(false);
		}
		return jTextField_NutsIIID;
	}

	public JTextField getJTextField_Telefone()
	{
		if (jTextField_Telefone == null) jTextField_Telefone = campo(65, 210, 120);
		return jTextField_Telefone;
	}

	public JTextField getJTextField_Telefax()
	{
		if (jTextField_Telefax == null) jTextField_Telefax = campo(350, 210, 120);
		return jTextField_Telefax;
	}

	public JTextField getJTextField_EMail()
	{
		if (jTextField_EMail == null) jTextField_EMail = campo(65, 235, 205);
		return jTextField_EMail;
	}

	public JTextField getJTextField_URL()
	{
		if (jTextField_URL == null) jTextField_URL = campo(350, 235, 275);
		return jTextField_URL;
	}

	public JComboBox getJComboBox_Beneficiario()
	{
		// Spans the panel's first row at y 35, and stops at x 452, before the producer-count label
		// at x 465.
		if (jComboBox_Beneficiario == null) jComboBox_Beneficiario = combo(12, 35, 440);
		return jComboBox_Beneficiario;
	}

	public JTextField getJTextFieldNProdutores()
	{
		if (jTextFieldNProdutores == null)
		{
			jTextFieldNProdutores = campo(575, 35, 50);
			// Hidden from the start, together with jLabel_NProdutores, at (575, 35).
			jTextFieldNProdutores.setVisible(false);
		}
		return jTextFieldNProdutores;
	}

	public void showLabelNProdutores(boolean b)
	{
		// Switches only the label; the text field keeps its own visibility, so both must be set
		// together. The label exists only after getJPanel_Beneficiario has run, which the
		// constructor does through getJContentPane.
		jLabel_NProdutores.setVisible(b);
	}

	public JCheckBox getJCheckBox_Privada1()
	{
		if (jCheckBox_Privada1 == null) jCheckBox_Privada1 = opcao("Privada", 175, 65, 100);
		return jCheckBox_Privada1;
	}

	public JCheckBox getJCheckBox_Publica1()
	{
		if (jCheckBox_Publica1 == null) jCheckBox_Publica1 = opcao("Pública", 290, 65, 100);
		return jCheckBox_Publica1;
	}

	public JCheckBox getJCheckBox_ZIFSim()
	{
		if (jCheckBox_ZIFSim == null) jCheckBox_ZIFSim = opcao("Sim", 175, 90, 100);
		return jCheckBox_ZIFSim;
	}

	public JCheckBox getJCheckBox_ZIFNao()
	{
		if (jCheckBox_ZIFNao == null) jCheckBox_ZIFNao = opcao("Não", 290, 90, 100);
		return jCheckBox_ZIFNao;
	}

	public JCheckBox getJCheckBox_Consult_Sim()
	{
		// The Sim and Não boxes sit on the title row at y 10, right of the 300 px title label,
		// rather than on a row of their own.
		if (jCheckBox_Consult_Sim == null) jCheckBox_Consult_Sim = opcao("Sim", 350, 10, 80);
		return jCheckBox_Consult_Sim;
	}

	public JCheckBox getJCheckBox_Consult_Nao()
	{
		if (jCheckBox_Consult_Nao == null) jCheckBox_Consult_Nao = opcao("Não", 450, 10, 80);
		return jCheckBox_Consult_Nao;
	}

	public JTextField getJTextField_ConsNIF()
	{
		if (jTextField_ConsNIF == null) jTextField_ConsNIF = campo(175, 35, 100);
		return jTextField_ConsNIF;
	}

	public JTextField getJTextField_ConsNome()
	{
		if (jTextField_ConsNome == null) jTextField_ConsNome = campo(175, 60, 450);
		return jTextField_ConsNome;
	}

	public JTextField getJTextField_ConsMorada()
	{
		if (jTextField_ConsMorada == null) jTextField_ConsMorada = campo(175, 85, 450);
		return jTextField_ConsMorada;
	}

	public JTextField getJTextField_ConsCodPostal()
	{
		if (jTextField_ConsCodPostal == null) jTextField_ConsCodPostal = campo(175, 110, 70);
		return jTextField_ConsCodPostal;
	}

	public JTextField getJTextField_ConsLocPostal()
	{
		if (jTextField_ConsLocPostal == null) jTextField_ConsLocPostal = campo(250, 110, 250);
		return jTextField_ConsLocPostal;
	}

	public JTextField getJTextField_ConsContacto()
	{
		if (jTextField_ConsContacto == null) jTextField_ConsContacto = campo(175, 135, 450);
		return jTextField_ConsContacto;
	}

	public JTextField getJTextField_ConsTelefone()
	{
		if (jTextField_ConsTelefone == null) jTextField_ConsTelefone = campo(175, 160, 120);
		return jTextField_ConsTelefone;
	}

	public JTextField getJTextField_ConsEmail()
	{
		// The e-mail field starts at 360, just past its 45 px label at 310, and is 265 wide, so it
		// ends at 625, as the full-width fields do.
		if (jTextField_ConsEmail == null) jTextField_ConsEmail = campo(360, 160, 265);
		return jTextField_ConsEmail;
	}

	public JTextField getJTextField_NomeTecnico()
	{
		if (jTextField_NomeTecnico == null) jTextField_NomeTecnico = campo(175, 185, 450);
		return jTextField_NomeTecnico;
	}

	public JTextField getJTextField_HabTecnico()
	{
		if (jTextField_HabTecnico == null) jTextField_HabTecnico = campo(175, 210, 450);
		return jTextField_HabTecnico;
	}

	public JTextField getJTextField_RespNome()
	{
		if (jTextField_RespNome == null) jTextField_RespNome = campo(175, 35, 450);
		return jTextField_RespNome;
	}

	public JTextField getJTextField_RespFunc()
	{
		if (jTextField_RespFunc == null) jTextField_RespFunc = campo(175, 60, 450);
		return jTextField_RespFunc;
	}

	public JTextField getJTextField_RespTelef()
	{
		if (jTextField_RespTelef == null) jTextField_RespTelef = campo(175, 85, 120);
		return jTextField_RespTelef;
	}

	public JTextField getJTextField_RespEMail()
	{
		if (jTextField_RespEMail == null) jTextField_RespEMail = campo(360, 85, 265);
		return jTextField_RespEMail;
	}

	public JCheckBox getJCheckBox()
	{
		if (jCheckBox == null) jCheckBox = opcao("Inscrito em IVA", 12, 35, 250);
		return jCheckBox;
	}

	public JCheckBox getJCheckBox_RN()
	{
		if (jCheckBox_RN == null) jCheckBox_RN = opcao("Regime normal", 12, 60, 200);
		return jCheckBox_RN;
	}

	public JCheckBox getJCheckBox_AR()
	{
		if (jCheckBox_AR == null) jCheckBox_AR = opcao("Afectação real", 12, 85, 200);
		return jCheckBox_AR;
	}

	public JCheckBox getJCheckBox_PR()
	{
		if (jCheckBox_PR == null)
		{
			// Pro-rata is only 100 px wide, so the rate label at x 120 and the field at x 175 fit
			// beside it on the same row.
			jCheckBox_PR = opcao("Pro-rata", 12, 110, 100);
			// The rate is asked only while PR is ticked; the item event also comes when the group
			// unticks PR, by a click on another regime or a clear.
			jCheckBox_PR.addItemListener(new ItemListener()
			{
				public void itemStateChanged(ItemEvent e)
				{
					// Reads the box's current state instead of the event type. Selection and
					// deselection events therefore both leave the rate label and field visible
					// exactly when PR is ticked.
					boolean pr = jCheckBox_PR.isSelected();
					getJLabel_Taxa().setVisible(pr);
					getJTextField_Taxa().setVisible(pr);
				}
			});
		}
		return jCheckBox_PR;
	}

	public JCheckBox getJCheckBox_art9()
	{
		if (jCheckBox_art9 == null) jCheckBox_art9 = opcao("Isento - art.º 9.º do CIVA", 350, 60, 275);
		return jCheckBox_art9;
	}

	public JCheckBox getJCheckBox_art2()
	{
		if (jCheckBox_art2 == null) jCheckBox_art2 = opcao("Art.º 2.º do CIVA", 350, 85, 275);
		return jCheckBox_art2;
	}

	public JCheckBox getJCheckBox_art53()
	{
		if (jCheckBox_art53 == null) jCheckBox_art53 = opcao("Isento - art.º 53.º do CIVA", 350, 110, 275);
		return jCheckBox_art53;
	}

	public JLabel getJLabel_Taxa()
	{
		if (jLabel_Taxa == null)
		{
			jLabel_Taxa = new JLabel("Taxa (%)");
			jLabel_Taxa.setBounds(new Rectangle(120, 110, 55, 19));
			jLabel_Taxa.setFont(fmeFrame.letra);
			// Hidden from the start, because PR starts unticked and the listener runs only on a
			// state change.
			jLabel_Taxa.setVisible(false);
		}
		return jLabel_Taxa;
	}

	public JTextField getJTextField_Taxa()
	{
		if (jTextField_Taxa == null)
		{
			jTextField_Taxa = campo(175, 110, 60);
			// 60 px wide at x 175, on the Pro-rata row, and hidden for the same reason as its
			// label.
			jTextField_Taxa.setVisible(false);
		}
		return jTextField_Taxa;
	}

	public void showIVAGroup(boolean b)
	{
		// Only the panel's visibility changes. Its bounds and the page size stay as they are, so
		// the space at y 880 stays reserved but blank.
		getJPanel_Iva().setVisible(b);
	}

	public JCheckBox getJCheckBox_AutSim()
	{
		if (jCheckBox_AutSim == null)
			jCheckBox_AutSim = opcao("Autorizo a utilização dos dados desta candidatura para fins estatísticos e de avaliação", 12, 10, 610);
		return jCheckBox_AutSim;
	}

	// forfetaria and ano_candidatura are held in fields that are never shown.
	public JTextField getjTextField_H()
	{
		// Created with no bounds or font and added to no panel, so it is never drawn; it only
		// carries a value.
		if (jTextField_H == null) jTextField_H = new JTextField();
		return jTextField_H;
	}

	public JTextField getjTextField_AnoCand()
	{
		if (jTextField_AnoCand == null) jTextField_AnoCand = new JTextField();
		return jTextField_AnoCand;
	}

	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption();
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 1.05 times the panel width, 640 * 1.05 = 672 px. Only margem_y is set here, so
		// margem_x keeps whatever value CHPrint starts with.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Promotor.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = "Formulário PRODER";
		print_handler.footer_pag = _lib.get_pagina(caption);
		// The footer carries the current value of the promoter's "nome" field, read when the page
		// is printed.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page()
	{
		CBData.Promotor.clear();
		CBData.DadosGerais.clear();
		// init runs after clear, so whatever init sets up is left in place once the page is
		// cleared.
		CBData.DadosGerais.init();
		CBData.RegimeIva.clear();
	}

	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption("PG2_Promotor"));
		// Promotor.validar is called with no argument, unlike the other two, which are passed
		// null.
		grp.add_grp(CBData.Promotor.validar());
		grp.add_grp(CBData.DadosGerais.validar(null));
		grp.add_grp(CBData.RegimeIva.validar(null));
		return grp;
	}
}
