/*
 * Drives the validation tree built by fmeFrame.validar through the same Swing paths a user takes.
 * Each test gets the one shared frame from TestApp.start, reset to an empty application. It then
 * picks an application type on the A0 page, fills fields or grid cells, and looks messages up in
 * the returned tree by their exact text. ir_para is checked to open the page that owns a message
 * and, for table messages, to select the reported cell.
 */
package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

class ValidacaoTest
{
	/**
	 * The cast holds only while the page registered under the "A0_Params" tag is a
	 * Frame_A0_Params.
	 */
	static Frame_A0_Params a0()
	{
		return (Frame_A0_Params) fmeFrame.Paginas.getPage("A0_Params");
	}

	// per-page messages of a new application, gone once the promoter page is filled
	@Test
	void mensagensDoPromotor()
	{
		fmeFrame f = TestApp.start();
		// escolhe re-enables the box before clicking, because a choice made by an earlier test
		// leaves the type boxes locked.
		TestApp.escolhe(a0().getJCheckBox_Florestais());
		DefaultMutableTreeNode raiz = f.validar();
		// the start page has no message and is left out
		assertEquals("1 - Identificação do Promotor", ((CHValid_Grp) raiz.getChildAt(0)).caption);
		// Lookup is by the full "caption - Preenchimento necessário" text; mensagem returns null
		// when nothing matches, which is what the next assertion relies on.
		CHValid_Msg nif = TestApp.mensagem(raiz, "Nº de Identificação Fiscal - Preenchimento necessário");
		assertNull(TestApp.mensagem(raiz, "Ano de Candidatura - Preenchimento necessário"));
		f.ir_para(nif);
		assertEquals("PG2_Promotor", fmeFrame.Paginas.getTag());

		Frame_PG2_Promotor pg = (Frame_PG2_Promotor) fmeFrame.Paginas.getPage("PG2_Promotor");
		pg.getJComboBox_Concelho().setSelectedItem("Sintra");
		pg.getJComboBox_Beneficiario().setSelectedItem(CTabelas.TipologiaBeneficiario.getDesign("001"));
		pg.getJCheckBox_Privada1().doClick();
		pg.getJCheckBox_ZIFNao().doClick();
		pg.getJCheckBox_Consult_Nao().doClick();
		// escreve posts an action event after setText, standing for the Enter that the
		// CHCampo_Text binding acts on.
		TestApp.escreve(pg.getJTextField_NIF(), "123456789");
		TestApp.escreve(pg.getJTextField_NIFAP(), "1234567");
		TestApp.escreve(pg.getJTextField_Nome(), "Ana Silva");
		TestApp.escreve(pg.getJTextField_Morada(), "Rua Direita 1");
		TestApp.escreve(pg.getJTextField_Localidade(), "Sintra");
		TestApp.escreve(pg.getJTextField_CodPostal(), "2710-001");
		TestApp.escreve(pg.getJTextField_LocPostal(), "Sintra");
		TestApp.escreve(pg.getJTextField_Telefone(), "912345678");
		TestApp.escreve(pg.getJTextField_EMail(), "ana@exemplo.pt");
		TestApp.escreve(pg.getJTextField_RespNome(), "Rui Silva");
		TestApp.escreve(pg.getJTextField_RespFunc(), "Gerente");
		TestApp.escreve(pg.getJTextField_RespTelef(), "912345679");
		TestApp.escreve(pg.getJTextField_RespEMail(), "rui@exemplo.pt");
		// Any message still grouped under CBData.Promotor fails the test, and its text becomes the
		// failure message.
		for (CHValid_Msg m : TestApp.mensagens(f.validar()))
			assertTrue(((CHValid_Grp) m.getParent()).owner != CBData.Promotor, m.toString());
	}

	// the agro-forest choice is reported on the start page; a table message selects its cell
	@Test
	void agroFlorestal()
	{
		fmeFrame f = TestApp.start();
		TestApp.escolhe(a0().getJCheckBox_AgroFlorestais());
		CBTabela_LocalInvestimentos t = CBData.LocalInvestimentos;
		// Row 2 is zero-based, so its messages read "Linha 3".
		TestApp.escreve(t, "n_local", 2, "1");
		DefaultMutableTreeNode raiz = f.validar();
		// getPath()[1] is the group directly below the root.
		CHValid_Msg p = TestApp.mensagem(raiz, "Ordenamento e Recuperação de Povoamentos - Preenchimento necessário");
		assertEquals("Início", ((CHValid_Grp) p.getPath()[1]).caption);

		f.ir_para(TestApp.mensagem(raiz, "Linha 3: Concelho - Preenchimento necessário"));
		assertEquals("PG6_LocalInvestimentos", fmeFrame.Paginas.getTag());
		assertEquals(2, t.handler.j.getSelectedRow());
		// viewCol turns the model column name into its current view index, so the check follows
		// column reordering.
		assertEquals(t.handler.viewCol("concelho_d"), t.handler.j.getSelectedColumn());

		// the pro-rata regime asks for its rate
		((Frame_PG2_Promotor) fmeFrame.Paginas.getPage("PG2_Promotor")).getJCheckBox_PR().doClick();
		assertNotNull(TestApp.mensagem(f.validar(), "Taxa - Preenchimento necessário"));
	}

	// validation runs through with dated operations and no start date, or one that does not parse
	@Test
	void semDataDeInicio()
	{
		fmeFrame f = TestApp.start();
		TestApp.escolhe(a0().getJCheckBox_Florestais());
		CBData.RegistoLocalizacao.PAG.getJCheckBox_FlorestacaoFlorestais().doClick();
		// The dated rows are filled while the start date stays empty; validar must still finish
		// and report the missing date.
		TestApp.escreve(CBData.OperComplementares, "data", 0, "2013-05");
		TestApp.escreve(CBData.Caract_PreparacaoAgroFlor, "data", 0, "2013-05");
		assertNotNull(TestApp.mensagem(f.validar(), "Data de Início de Investimento - Preenchimento necessário"));
		CBData.RegistoLocalizacao.getByName("inicio_investimento").setStringValue("2013/03/15");
		assertNotNull(TestApp.mensagem(f.validar(), "Linha 1: Operação - Preenchimento necessário"));
	}
}
