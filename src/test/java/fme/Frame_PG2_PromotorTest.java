/*
 * Drives the promoter page as a user would, after choosing the forest layout on A0. Picking a
 * municipality fills its code and the codes and descriptions of its district, NUTS II and NUTS III
 * in the promoter record, and shows the NUTS III text on the page. The beneficiary type shows the
 * producer-count field for 003 and hides it for 001. The consultant boxes write 1 or 0 into a
 * field of a different record, ElabForfetaria.
 */
package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class Frame_PG2_PromotorTest
{
	// promoter derivations, driven through the page's controls as a user would
	@Test
	void promoterDerivations()
	{
		TestApp.start();
		TestApp.escolhe(((Frame_A0_Params) fmeFrame.Paginas.getPage("A0_Params")).getJCheckBox_Florestais());
		Frame_PG2_Promotor pg = (Frame_PG2_Promotor) fmeFrame.Paginas.getPage("PG2_Promotor");
		CBRegisto_Promotor p = CBData.Promotor;

		pg.getJComboBox_Concelho().setSelectedItem("Sintra");
		assertEquals("1111", p.getByName("concelho").v);
		assertEquals("11", p.getByName("distrito").v);
		assertFalse(p.getByName("nuts_ii").isEmpty());
		assertFalse(p.getByName("nuts_iii").isEmpty());
		assertEquals("Lisboa", p.getByName("nuts_ii_d").v);
		assertEquals("Grande Lisboa", p.getByName("nuts_iii_d").v);
		assertEquals("Grande Lisboa", pg.getJTextField_NutsIIID().getText());

		JComboBox ben = pg.getJComboBox_Beneficiario();
		// The combo holds descriptions, so the item is picked by the description of code 003, and
		// the record stores the code.
		ben.setSelectedItem(CTabelas.TipologiaBeneficiario.getDesign("003"));
		assertEquals("003", p.getByName("tipologia_beneficiario").v);
		assertTrue(pg.getJTextFieldNProdutores().isVisible());
		ben.setSelectedItem(CTabelas.TipologiaBeneficiario.getDesign("001"));
		assertEquals("001", p.getByName("tipologia_beneficiario").v);
		assertFalse(pg.getJTextFieldNProdutores().isVisible());

		pg.getJCheckBox_Consult_Sim().doClick();
		assertEquals("1", CBData.ElabForfetaria.getByName("elaboracao").v);
		pg.getJCheckBox_Consult_Nao().doClick();
		assertEquals("0", CBData.ElabForfetaria.getByName("elaboracao").v);
	}
}
