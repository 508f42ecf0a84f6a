/*
 * Unit tests for the value types that check and convert form text. Each validator is fed through
 * setText with its second argument false. The tests then read back the stored form with getString
 * or the shown form with getText. The static _lib helpers that turn text into numbers and page
 * captions are tested separately.
 */
package fme;

import static org.junit.jupiter.api.Assertions.*;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

class CFLibTest {

	@Test
	void textoComPadrao() {
		// Surrounding spaces are trimmed before the nine digits are checked, so the stored value
		// has no blanks.
		assertTrue(CFLib.VLD_NIF.setText(" 123456789 ", false));
		assertEquals("123456789", CFLib.VLD_NIF.getString());
		assertTrue(CFLib.VLD_NIF.setText("500000000", false));   // controlo 11 - 10 -> 0
		// Only the last digit differs from the valid number above; under the mod-11 check digit
		// the expected last digit here is 9.
		assertFalse(CFLib.VLD_NIF.setText("123456788", false));
		// The mod-11 sum over the first eight digits gives a check digit of 4 for this number, not
		// the 9 it ends in.
		assertFalse(CFLib.VLD_NIF.setText("423456789", false));
		assertTrue(CFLib.VLD_NIF.setText("701234563", false) && CFLib.VLD_NIF.setText("451234561", false));
		// An empty NIF is accepted and stored as "", so leaving the field blank is not itself an
		// error at this level.
		assertTrue(CFLib.VLD_NIF.setText("", false));
		assertEquals("", CFLib.VLD_NIF.getString());

		assertTrue(CFLib.VLD_COD_POSTAL.setText("1000-001", false));
		assertFalse(CFLib.VLD_COD_POSTAL.setText("1000001", false));
		assertTrue(CFLib.VLD_TELEFONE.setText("+351 912 345 678", false));
		assertFalse(CFLib.VLD_TELEFONE.setText("91234567", false));
		assertTrue(CFLib.VLD_EMAIL.setText("ana.silva@exemplo.pt", false));
		assertFalse(CFLib.VLD_EMAIL.setText("ana@exemplo", false));
		assertFalse(CFLib.VLD_INT.setText("-3", false));
		// The minus sign is refused while typing too, not only when the whole text is set.
		assertFalse(CFLib.VLD_INT.acceptKey('-'));
	}

	@Test
	void datas() {
		assertTrue(CFLib.VLD_DATA.setText("2012-02-29", false));
		assertEquals("2012-02-29", CFLib.VLD_DATA.getString());
		assertFalse(CFLib.VLD_DATA.setText("2013-02-29", false));
		assertFalse(CFLib.VLD_DATA.setText("29-02-2012", false));
		assertTrue(CFLib.VLD_ANO_MES.setText("2013-12", false));
		assertFalse(CFLib.VLD_ANO_MES.setText("2013-13", false));
		assertFalse(CFLib.VLD_ANO_MES.setText("2013-00", false));

		// The parser is lenient: the 31st of February 2012, a leap year with 29 days, rolls two
		// days into March.
		assertEquals("2012-03-02", new SimpleDateFormat("yyyy-MM-dd").format(CFType_Data.parse_date("2012-02-31")));
		assertNull(CFType_Data.parse_date(""));
		assertNull(CFType_Data.parse_date("amanhã"));
	}

	@Test
	void anoCandidatura() {
		CFType_Ano a = new CFType_Ano();
		a.ano_inicial = 2007;
		a.ano_final = 2013;
		assertTrue(a.setText("2007", false));
		assertFalse(a.setText("2014", false));
		assertFalse(a.setText("2006", false));
		assertFalse(a.setText("207", false));
	}

	@Test
	void valores() {
		char d = new DecimalFormatSymbols().getDecimalSeparator();
		DecimalFormat f = new DecimalFormat("#,##0.00");
		// The typed value uses the platform decimal separator and has three decimals, which are
		// rounded to two: 1234.567 becomes 1234.57.
		assertTrue(CFLib.VLD_VALOR_0.setText("1234" + d + "567", false));
		assertEquals("1234.57", CFLib.VLD_VALOR_0.getString());
		// The shown text uses grouping and exactly two decimals, while getString keeps a plain dot
		// form with no grouping.
		assertEquals(f.format(1234.57), CFLib.VLD_VALOR_0.getText());
		assertTrue(CFLib.VLD_VALOR_0.setString("5000"));
		assertEquals(f.format(5000), CFLib.VLD_VALOR_0.getText());
		assertFalse(CFLib.VLD_VALOR_0.setText("-1", false));
		assertFalse(CFLib.VLD_VALOR_0.setText("12abc", false));
		assertTrue(CFLib.VLD_VALOR_S.setText("-1", false));
		assertEquals("-1", CFLib.VLD_VALOR_S.getString());

		CFType km = new CFType_Valor0(3);
		// A scale of 3 rounds 2.3456 to three decimals, giving 2.346.
		assertTrue(km.setText("2" + d + "3456", false));
		assertEquals("2.346", km.getString());

		assertTrue(CFLib.VLD_PERC.setText("100", false));
		// Percentages are capped at 100, so 100.01 is already rejected.
		assertFalse(CFLib.VLD_PERC.setText("100" + d + "01", false));
		assertFalse(CFLib.VLD_PERC.setText("-5", false));
		assertTrue(CFLib.VLD_PERC.setText("", false));
		assertEquals("", CFLib.VLD_PERC.getString());
	}

	@Test
	void numerosEmTexto() {
		assertEquals(0, _lib.to_double(""));
		assertEquals(0, _lib.to_double("abc"));
		assertEquals(1234.5, _lib.to_double(" 1234.5 "));
		assertEquals("1058", _lib.to_string(1058));
		assertEquals("0.3", _lib.to_string(0.1 + 0.2));
		assertEquals("12345678.9", _lib.to_string(12345678.9));
		assertEquals("1.50", _lib.to_number(1.5, 2));
		// Half-up rounding to two places is expected even though 1.005 has no exact binary form.
		assertEquals(1.01, _lib.round(1.005));
		// The first character passed here is the decimal point and the second is the group
		// separator; a second decimal point makes the text invalid.
		assertTrue(_lib.is_value("1,000.5", '.', ','));
		assertFalse(_lib.is_value("1.2.3", '.', ','));
	}

	@Test
	void legendas() {
		assertEquals("Identificação do Promotor", _lib.get_titulo("2 - Identificação do Promotor"));
		// The page number before " - " becomes "Página N", and a caption without it gives an empty
		// page label.
		assertEquals("Página 2", _lib.get_pagina("2 - Identificação do Promotor"));
		assertEquals("Início", _lib.get_titulo("Início"));
		assertEquals("", _lib.get_pagina("Início"));
	}
}
