package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ArranqueTest
{
	/**
	 * Captions after the first type choice: the start page plus pages 1 and 2.
	 */
	static final String BASE = "[Início, 1 - Identificação do Promotor, 2 - Tipologia e Localização da Operação]";

	// The captions listed beside the page
	static String lista()
	{
		return Arrays.toString(TestApp.frame.lista_model.toArray());
	}

	static Frame_A0_Params a0()
	{
		return (Frame_A0_Params) fmeFrame.Paginas.getPage("A0_Params");
	}

	// the start page, the blocks bound to the loaded pages, and the layout of each type choice
	@Test
	void arranqueEEscolhaDoTipo()
	{
		fmeFrame f = TestApp.start();
		assertEquals("A0_Params", fmeFrame.Paginas.getTag());
		assertEquals("[Início]", lista());
		// These blocks are bound to their pages at start-up, before any type is chosen.
		assertTrue(CBData.Promotor.started && CBData.RegistoLocalizacao.started && CBData.LocalInvestimentos.started
				&& CBData.Caract_Locais.started && CBData.EstruturaFinanc.started);

		TestApp.escolhe(a0().getJCheckBox_Florestais());
		assertEquals(BASE, lista());
		// Choosing a type adds pages to the list but leaves the start page showing.
		assertEquals("A0_Params", fmeFrame.Paginas.getTag());
		// the beneficiary list holds the empty choice and the six forest (F) types, not the agro-forest 014
		javax.swing.JComboBox b = ((Frame_PG2_Promotor) fmeFrame.Paginas.getPage("PG2_Promotor")).getJComboBox_Beneficiario();
		assertEquals(7, b.getItemCount());
		assertEquals(CTabelas.TipologiaBeneficiario.getDesign("003"), b.getItemAt(3));

		// a forest type ticked on PG5 mounts fme-default3.xml and stays on PG5
		Frame_PG5_Localizacao pg5 = CBData.RegistoLocalizacao.PAG;
		// Once the forest type is chosen on A0, the agro-forest box on PG5 is locked.
		assertFalse(pg5.getJCheckBox_FlorestacaoAgroFlorestais().isEnabled());
		pg5.getJCheckBox_FlorestacaoFlorestais().doClick();
		assertEquals("PG5_Localizacao", fmeFrame.Paginas.getTag());
		assertEquals(8, f.lista_model.size());
		assertEquals("7 - Investimentos em Infra-estruturas", f.lista_model.lastElement());

		// pages are chosen by their original number, not by their place in the list
		f.select_page(8);
		assertEquals("PG9_CaractLocais", fmeFrame.Paginas.getTag());
		f.select_page(12);
		assertEquals("A0_Params", fmeFrame.Paginas.getTag());
	}

	// "Novo" after a choice forgets that type and offers the choice again
	@Test
	void novaCandidatura()
	{
		fmeFrame f = TestApp.start();
		TestApp.escolhe(a0().getJCheckBox_AgroFlorestais());
		CBData.resetDirty();   // nothing to confirm
		// novo() must clear the type on both A0 and PG5 and unlock the choice on A0.
		f.novo();
		assertEquals("[Início]", lista());
		assertFalse(CBData.RegistoLocalizacao.PAG.getJCheckBox_FlorestacaoAgroFlorestais().isSelected(), "tipo do PG5");
		assertFalse(a0().getJCheckBox_AgroFlorestais().isSelected(), "tipo do A0");
		assertTrue(a0().getJCheckBox_Florestais().isEnabled(), "escolha do A0");
		a0().getJCheckBox_Florestais().doClick();
		assertEquals(BASE, lista());
	}
}
