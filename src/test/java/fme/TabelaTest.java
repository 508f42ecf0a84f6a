/*
 * Tests for the editable grids, driven through the JTable as a user would: typed cells, row keys,
 * pasting, required-cell messages and the fixed financing grid. TestApp.start runs before each
 * test, so every test begins from a newly started application. Typed numbers use the platform
 * decimal separator D, and stored values always read back with a dot.
 */
package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TabelaTest
{
	/**
	 * The locale's decimal separator, used in typed numbers so that parsing succeeds under any
	 * default locale.
	 */
	static final char D = new DecimalFormatSymbols().getDecimalSeparator();

	@BeforeEach
	void inicio()
	{
		TestApp.start();
	}

	// a cell typed on PG6 is stored in its value type's form and derives its row
	@Test
	void edicao()
	{
		CBTabela_LocalInvestimentos t = CBData.LocalInvestimentos;
		assertFalse(CBData.dirty);
		TestApp.escreve(t, "concelho_d", 0, "Sintra");
		// Typing a municipality name in the description column stores its code "1111" in the
		// concelho column of the same row.
		assertEquals("1111", t.getColValue("concelho", 0));
		assertTrue(CBData.dirty);
		TestApp.escreve(t, "areainterv", 0, "2" + D + "50");
		// "2,50" or "2.50", depending on the locale, is stored as "2.5".
		assertEquals("2.5", t.getColValue("areainterv", 0));
		t.handler.j.setValueAt(Boolean.TRUE, 0, t.handler.viewCol("ran"));
		// A Boolean put in a check column is stored as "1" and shown again as Boolean.TRUE.
		assertEquals("1", t.getColValue("ran", 0));
		assertEquals(Boolean.TRUE, t.handler.j.getValueAt(0, t.handler.viewCol("ran")));

		// the same value again changes nothing
		CBData.resetDirty();
		TestApp.escreve(t, "concelho_d", 0, "Sintra");
		assertFalse(CBData.dirty);

		// filling the last row adds a blank one after it
		int n = t.dados.size();
		TestApp.escreve(t, "n_local", n - 1, "3");
		// Filling a cell of the last row also sets that row's idp to "1".
		assertEquals("1", t.getColValue("idp", n - 1));
		assertEquals(n + 1, t.dados.size());
		assertTrue(t.isRowEmpty(n));

		// unknown columns and rows read "" and take nothing
		t.setColValue("nr_pred", 0, "1");
		t.setColValue("n_local", n + 5, "1");
		assertEquals("", t.getColValue("nr_pred", 0));
		assertEquals("", t.getColValue("n_local", n + 5));
		assertEquals(n + 1, t.dados.size());
	}

	/**
	 * Brackets the solo_derivado cell of the first four rows, so that row moves can be compared as
	 * one string.
	 */
	static String solos(CBTabela t)
	{
		String s = "";
		for (int i = 0; i < 4; i++) s += "[" + t.getColValue("solo_derivado", i) + "]";
		return s;
	}

	/**
	 * Selects the row and hands a synthetic key press straight to each TableKeyListener on the
	 * table, so the table does not need focus.
	 */
	static void tecla(CBTabela t, int row, int key, boolean ctrl)
	{
		t.handler.j.setRowSelectionInterval(row, row);
		KeyEvent e = new KeyEvent(t.handler.j, KeyEvent.KEY_PRESSED, 0, ctrl ? KeyEvent.CTRL_DOWN_MASK : 0, key, KeyEvent.CHAR_UNDEFINED);
		for (Object k : t.handler.j.getKeyListeners()) if (k instanceof TableKeyListener) ((TableKeyListener) k).keyPressed(e);
	}

	// the row keys of a PG9 grid
	@Test
	void operacoesDeLinha()
	{
		CBTabela_Locais t = CBData.Caract_Locais;
		for (int i = 0; i < 3; i++) TestApp.escreve(t, "solo_derivado", i, "abc".substring(i, i + 1));
		CBData.resetDirty();
		// Ctrl+Up on row 1 swaps it with row 0, so a,b,c becomes b,a,c, and the selection follows
		// to row 0.
		tecla(t, 1, KeyEvent.VK_UP, true);
		assertEquals("[b][a][c][]", solos(t));
		assertEquals(0, t.handler.j.getSelectedRow());
		assertTrue(CBData.dirty);
		// Ctrl+D on row 0 inserts a copy of it below, pushing a and c down: b,b,a,c.
		tecla(t, 0, KeyEvent.VK_D, true);
		assertEquals("[b][b][a][c]", solos(t));
		// Delete without Ctrl leaves the rows as they are; Ctrl+Delete removes row 1, and the rows
		// below move up, leaving a blank fourth row.
		tecla(t, 1, KeyEvent.VK_DELETE, false);
		assertEquals("[b][b][a][c]", solos(t));
		tecla(t, 1, KeyEvent.VK_DELETE, true);
		assertEquals("[b][a][c][]", solos(t));
		// Insert adds a blank row at the selected index 1, which pushes a and c down.
		tecla(t, 1, KeyEvent.VK_INSERT, false);
		assertEquals("[b][][a][c]", solos(t));
	}

	// tab-separated lines pasted from the selected cell on, each value as if typed
	@Test
	void colar()
	{
		CBTabela_LocalInvestimentos t = CBData.LocalInvestimentos;
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(
				"9000000000001\t1" + D + "50\tSintra\n9000000000002\t2\tMafra\r\n9000000000003\t3\tSintra\n"), null);
		// The paste starts at row 1 in the nparcelario column and fills the next two columns
		// across.
		t.handler.j.changeSelection(1, t.handler.viewCol("nparcelario"), false, false);
		t.paste_clipboard();
		String[][] esperado = {{"9000000000001", "1.5", "Sintra", "1111"}, {"9000000000002", "2", "Mafra", "1109"},
				{"9000000000003", "3", "Sintra", "1111"}};
		for (int i = 0; i < 3; i++)
			assertEquals(Arrays.asList(esperado[i]), Arrays.asList(t.getColValue("nparcelario", i + 1),
					t.getColValue("areainterv", i + 1), t.getColValue("concelho_d", i + 1), t.getColValue("concelho", i + 1)));
		// The rows above and below the pasted block are left empty.
		assertTrue(t.isRowEmpty(0));
		assertTrue(t.isRowEmpty(4));
	}

	// required cells of a filled row, with the texts of their messages
	@Test
	void linhasIncompletas()
	{
		CBTabela_Locais t = CBData.Caract_Locais;
		TestApp.escreve(t, "solo_derivado", 1, "Xisto");
		// An empty row gives null and no errors.
		assertNull(t.isIncompletAll(0, "RRR"));
		// Row 1 has only solo_derivado filled, and with "R-R" a single error is reported, for
		// column 0.
		TabError[] e = t.isIncompletAll(1, "R-R");
		assertEquals(1, e.length);
		// Messages number rows from 1, so row index 1 is reported as "Linha 2".
		assertEquals("Linha 2: N.º do Local - Preenchimento necessário", new CHValid_Msg(e[0]).toString());
		assertEquals(0, e[0].col);

		// vegetation other than "Ausente" also requires its abundance and height
		TestApp.escreve(t, "tipo_vege", 1, "Arbustiva");
		Vector<CHValid_Msg> m = TestApp.mensagens(t.validar(null));
		assertEquals(10, m.size());
		assertEquals("Linha 2: Altura da Vegetação - Preenchimento necessário", m.lastElement().toString());
		TestApp.escreve(t, "tipo_vege", 1, "Ausente");
		// Changing the vegetation to "Ausente" drops the messages from 10 to 8.
		assertEquals(8, TestApp.mensagens(t.validar(null)).size());
	}

	// the fixed PG13 grid totals each row and shares the investment out
	@Test
	void estruturaFinanceira()
	{
		CBTabela_EstruturaFinanc t = CBData.EstruturaFinanc;
		// Row 2, the investment, is set directly with setColValue because the grid does not let it
		// be edited.
		t.setColValue("val_1", 2, "2000");
		TestApp.escreve(t, "val_1", 0, "1500");
		TestApp.escreve(t, "val_1", 1, "500");
		// The two sources, 1500 and 500, each make up a share of the 2000 investment: 75 and 25.
		assertEquals(Arrays.asList("1500", "500", "2000", "75", "25"), Arrays.asList(t.getColValue("total", 0),
				t.getColValue("total", 1), t.getColValue("total", 2), t.getColValue("perc", 0), t.getColValue("perc", 1)));
		assertEquals(0, t.validar(null).n_erros);
		// Lowering the second source to 400 gives 1900 against 2000. val_1 is the second year, so
		// the message names ano_inicio + 1.
		TestApp.escreve(t, "val_1", 1, "400");
		assertEquals("Valor de apoio e autofinanciamento no ano " + (t.ano_inicio + 1) + " não verificam o investimento",
				TestApp.mensagens(t.validar(null)).firstElement().toString());

		int c = t.handler.viewCol("val_1");
		assertTrue(t.handler.isCellEditable(1, c));
		assertFalse(t.handler.isCellEditable(2, c));
		t.handler.j.setRowSelectionInterval(1, 1);
		// None of the four row operations applies to this fixed grid, so it keeps its three rows.
		assertFalse(t.on_ins_row() || t.on_del_row() || t.on_copy_row() || t.on_up_row());
		assertEquals(3, t.dados.size());

		// the total investment is the total given
		t.setInfraTotal(1000);
		assertEquals("1000", CBData.RegistoLocalizacao.getByName("investimento_total").v);
		// The second setter gives the same total, 1000, in the location record.
		t.set2331Total(1000);
		assertEquals("1000", CBData.RegistoLocalizacao.getByName("investimento_total").v);
	}

	// each missing cell of PG10 is listed once; the parcel message points at its column
	// the regeneration row's date is required; parcel areas that add up match
	@Test
	void mensagensDasCelulas()
	{
		TestApp.escreve(CBData.Caract_Instalacao, "n_local", 0, "1");
		TestApp.escreve(CBData.Caract_InstalacaoAprov, "n_local", 0, "1");
		Vector<String> textos = new Vector<String>();
		for (CHValid_Msg m : TestApp.mensagens(((Frame_PG10_CaractLocais2) fmeFrame.Paginas.getPage("PG10_CaractLocais2")).validar_pg()))
			textos.add(m.toString());
		// Each of the two PG10 tables reports its own missing cells for row 1, so the date message
		// appears once per table.
		assertEquals(Arrays.asList("Linha 1: Espécie a Instalar - Preenchimento necessário",
				"Linha 1: Plantação Sementeira - Preenchimento necessário",
				"Linha 1: Data de realização (ano-mês) - Preenchimento necessário",
				"Linha 1: Espécie - Preenchimento necessário", "Linha 1: % Intervenção - Preenchimento necessário",
				"Linha 1: Data de realização (ano-mês) - Preenchimento necessário"), textos);

		CBTabela_PremioRendimento p = CBData.PremioRendimento;
		TestApp.escreve(p, "nparcelario", 0, "9000000000001");
		TestApp.escreve(p, "area", 0, "5");
		// The parcel-area message is found by its text and points at row 0 and the nparcelario
		// column.
		CHValid_Msg m = TestApp.mensagem(p.validar(null), "Na linha 1 área do parcelário não corresponde");
		assertEquals(0, m.row);
		assertEquals(p.getColIndex("nparcelario"), m.col);

		TestApp.escreve(CBData.LocalInvestimentos, "nparcelario", 0, "9000000000002");
		TestApp.escreve(CBData.LocalInvestimentos, "areainterv", 0, "0" + D + "3");
		for (int i = 1; i < 3; i++)
		{
			TestApp.escreve(p, "nparcelario", i, "9000000000002");
			TestApp.escreve(p, "area", i, "0" + D + i);
		}
		// The two premium rows for parcel 9000000000002, with areas 0.1 and 0.2, together match
		// that parcel's 0.3 on PG6, so row 2 gets no mismatch message.
		assertNull(TestApp.mensagem(p.validar(null), "Na linha 2 área do parcelário não corresponde"));
	}
}
