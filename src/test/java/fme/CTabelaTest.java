/*
 * Tests for the code tables. lookup(col, value, resultCol) finds the first row whose column col
 * equals value and returns its column resultCol, or "" when no row matches; getDesign does the
 * same from a code to its description. set_filter narrows a filtered copy such as ConcelhosF1 to
 * the rows matching a column. The tests also check that the municipality rows refer to district,
 * NUTS and PROF codes that exist. The last test checks that filling a combo box from a table fires
 * no action events.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

class CTabelaTest {

	@Test
	void lookupEGetDesign() {
		assertEquals("1111", CTabelas.Concelhos.lookup(1, "Sintra", 0));
		assertEquals("Lisboa", CTabelas.Distritos.getDesign("11"));
		assertEquals("", CTabelas.Concelhos.lookup(1, "Atlântida", 0));
		assertEquals("", CTabelas.NUTS2.getDesign("99"));
		// A table name with no data behind it gives an empty table rather than an error.
		assertTrue(new CTabela("SemTabela").data_table.isEmpty());
	}

	@Test
	void concelhosDoDistritoENuts() {
		CTabelas.ConcelhosF1.set_filter(3, "11");
		// Filtering column 3, the district code, to "11" keeps that district's 16 municipalities,
		// each with a code that begins with "11".
		assertEquals(16, CTabelas.ConcelhosF1.data_table.size());
		assertEquals("1111", CTabelas.ConcelhosF1.lookup(1, "Sintra", 0));
		for (String[] c : CTabelas.ConcelhosF1.data_table)
			assertTrue(c[0].startsWith("11"), c[1]);
		// Column 5 of a municipality row holds its NUTS II code and column 2 its NUTS III code.
		assertEquals("Lisboa", CTabelas.NUTS2.getDesign(CTabelas.Concelhos.lookup(0, "1111", 5)));
		assertEquals("Grande Lisboa", CTabelas.NUTS3.getDesign(CTabelas.Concelhos.lookup(0, "1111", 2)));
	}

	// every code a municipality names must exist in its table, and every PROF must have sub-regions
	@Test
	void codigosDosConcelhosExistem() {
		assertEquals(278, CTabelas.Concelhos.data_table.size());
		for (String[] c : CTabelas.Concelhos.data_table) {
			// The first two digits of a municipality code must equal its district code in column
			// 3; the municipality name is passed as the failure message.
			assertEquals(c[3], c[0].substring(0, 2), c[1]);
			assertNotEquals("", CTabelas.Distritos.getDesign(c[3]), c[1]);
			assertNotEquals("", CTabelas.NUTS3.getDesign(c[2]), c[1]);
			assertNotEquals("", CTabelas.NUTS2.getDesign(c[5]), c[1]);
			// Column 6 links to column 2 of PROF. The PROF name found there is turned back into
			// its column-2 code and used as the sub-region filter.
			String prof = CTabelas.PROF.lookup(2, c[6], 1);
			assertNotEquals("", prof, c[1]);
			CTabelas.LocalInv_SubRegF1.set_filter(2, CTabelas.PROF.lookup(1, prof, 2));
			assertFalse(CTabelas.LocalInv_SubRegF1.data_table.isEmpty(), c[1]);
		}
	}

	@Test
	void freguesiasESubRegioesDeSintra() {
		CTabelas.FreguesiasF1.set_filter(2, CTabelas.Concelhos.lookup(1, "Sintra", 0));
		// Column 2 of the parish table holds the municipality code, so filtering it by Sintra's
		// code "1111" gives 11 parishes.
		assertEquals(11, CTabelas.FreguesiasF1.data_table.size());
		assertEquals("111105", CTabelas.FreguesiasF1.lookup(1, "Colares", 0));
		String prof = CTabelas.PROF.lookup(2, CTabelas.Concelhos.lookup(1, "Sintra", 6), 1);
		assertEquals("Área Metropolitana de Lisboa", prof);
		CTabelas.LocalInv_SubRegF1.set_filter(2, CTabelas.PROF.lookup(1, prof, 2));
		assertNotEquals("", CTabelas.LocalInv_SubRegF1.lookup(1, "Sintra", 0));
	}

	@Test
	void beneficiariosFlorestaisEAgroFlorestais() {
		CTabelas.TipologiaBeneficiarioF1.set_filter(2, "A");
		// Filtering column 2 to "A" leaves exactly the two agro-forest types, 001 and 014.
		assertEquals(2, CTabelas.TipologiaBeneficiarioF1.data_table.size());
		assertNotEquals("", CTabelas.TipologiaBeneficiarioF1.getDesign("001"));
		assertNotEquals("", CTabelas.TipologiaBeneficiarioF1.getDesign("014"));
		CTabelas.TipologiaBeneficiarioF1.set_filter(2, "F");
		for (String code : new String[] { "003", "004", "005" })
			assertNotEquals("", CTabelas.TipologiaBeneficiarioF1.getDesign(code));
		assertEquals("", CTabelas.TipologiaBeneficiarioF1.getDesign("014"));
		// a code in both lists has one description, so the lookup by text gives it back
		assertEquals(CTabelas.TipologiaBeneficiario.getDesign("001"), CTabelas.TipologiaBeneficiarioF1.getDesign("001"));
	}

	@Test
	void operacoesETipologias() {
		CTabelas.OperacoesF1.set_filter(2, "01", "01");
		// Two filter values give exactly one row here, while a different second value gives other
		// rows without "Grupo A".
		assertEquals(1, CTabelas.OperacoesF1.data_table.size());
		assertEquals("Grupo A", CTabelas.OperacoesF1.data_table.get(0)[1]);
		CTabelas.OperacoesF1.set_filter(2, "01", "02");
		assertFalse(CTabelas.OperacoesF1.data_table.isEmpty());
		assertEquals("", CTabelas.OperacoesF1.lookup(1, "Grupo A", 0));
		CTabelas.LocalInv_TipologiaF1.set_filterProd(3, "00010000");
		assertEquals(1, CTabelas.LocalInv_TipologiaF1.data_table.size());
		assertEquals("Flor. Terras Agr.", CTabelas.LocalInv_TipologiaF1.data_table.get(0)[1]);
	}

	@Test
	void preencherComboNaoDisparaAccoes() {
		JComboBox<String> c = new JComboBox<String>();
		int[] n = { 0 };
		c.addActionListener(e -> n[0]++);
		CTabelas.ConcelhosF1.set_filter(3, "11");
		// The combo gets a blank first item followed by the 16 filtered names, and the given name
		// is selected.
		CTabelas.ConcelhosF1._populateComboBox(c, "Sintra");
		assertEquals(0, n[0]);
		assertEquals(17, c.getItemCount());
		assertEquals("", c.getItemAt(0));
		assertEquals("Sintra", c.getSelectedItem());
		CTabelas.ConcelhosF1._populateComboBox(c, "Atlântida");
		// A name that is not in the table selects the blank item.
		assertEquals("", c.getSelectedItem());
		assertEquals(0, n[0]);
		c.setSelectedItem("Sintra");
		// Only a later selection made outside the fill fires the listener, which shows it was left
		// attached.
		assertEquals(1, n[0]);
	}
}
