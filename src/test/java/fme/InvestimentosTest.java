package fme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InvestimentosTest
{
	// agro-forestry layout with an investment period of 2013-01-01 to 2014-12-31
	@BeforeEach
	void inicio()
	{
		TestApp.start();
		JCheckBox agro = ((Frame_A0_Params) fmeFrame.Paginas.getPage("A0_Params")).getJCheckBox_AgroFlorestais();
		// The first choice locks both boxes and CBData.clear() leaves them locked.
		agro.setEnabled(true);
		agro.doClick();
		Frame_PG5_Localizacao pg5 = (Frame_PG5_Localizacao) fmeFrame.Paginas.getPage("PG5_Localizacao");
		escreve(pg5.getJTextField_DataInicioInvestimento(), "2013-01-01");
		escreve(pg5.getJTextField_DataFimInvestimento(), "2014-12-31");
	}

	static void escreve(JTextField f, String s)
	{
		f.setText(s);
		// postActionEvent acts like pressing Enter, so the field's action listeners store and
		// derive the value.
		f.postActionEvent();
	}

	static void escreve(CBTabela t, String col, int row, String s)
	{
		// Written through the JTable by view column, the same path a user's edit takes.
		t.handler.j.setValueAt(s, row, t.handler.viewCol(col));
	}

	// PG13 "Investimento" row (row 2), in the column of the year
	static double investimento(int ano)
	{
		// Year columns are named val_ plus the offset from ano_inicio; with ano_inicio 2013, 2014
		// is val_1.
		return _lib.to_double(CBData.EstruturaFinanc.getColValue("val_"+(ano-CBData.EstruturaFinanc.ano_inicio), 2));
	}

	// the PG11 elaboration cost reaches the PG13 investment of its year, also when corrected
	@Test
	void elaboracaoNoFinanciamento()
	{
		escreve(CBData.elab, "data_rel", 0, "2013-06");
		escreve(CBData.elab, "sem_iva", 0, "5000");
		assertEquals(5000, investimento(2013));
		// A corrected amount replaces the earlier one instead of adding to it.
		escreve(CBData.elab, "sem_iva", 0, "6000");
		assertEquals(6000, investimento(2013));

		// a dated row with no action code counts in no subtype
		CBData.elab.setColValue("accao_d", 0, "");
		escreve(CBData.elab, "sem_iva", 0, "7000");
		assertEquals(0, investimento(2013));
	}

	// with a start in mid-month, PG10 and PG11 take that month, when typed and when validated
	@Test
	void mesDoInicio()
	{
		// A start date on the 15th, so only part of March is in the period.
		escreve(((Frame_PG5_Localizacao) fmeFrame.Paginas.getPage("PG5_Localizacao")).getJTextField_DataInicioInvestimento(), "2013-03-15");
		CBTabela[] tabelas = {CBData.Caract_Instalacao, CBData.Caract_InstalacaoAprov, CBData.elab};
		// Validation may open message dialogs; these are dismissed during the test.
		TestApp.FECHA_DIALOGOS.start();
		try
		{
			for (CBTabela t : tabelas)
			{
				String col = (t == CBData.elab) ? "data_rel" : "data";
				escreve(t, col, 0, "2013-03");
				assertEquals("2013-03", t.getColValue(col, 0));
				for (CHValid_Msg m : TestApp.mensagens(t.validar(null)))
					assertFalse(m.toString().contains("anterior"), m.toString());
			}
		}
		finally
		{
			TestApp.FECHA_DIALOGOS.stop();
		}
	}

	// PG6 and PG10 rows fill the PG11 summary; an amount typed there survives a rebuild
	@Test
	void resumoReconstruido()
	{
		CBTabela_CaractOperacao11 resumo = CBData.CaractOperacao11;
		escreve(CBData.LocalInvestimentos, "n_local", 0, "1");
		escreve(CBData.Caract_Instalacao, "n_local", 0, "1");
		assertEquals("1", resumo.getColValue("n_local", 0));
		// Each summary row takes its heading from the PG10 sub-title label.
		assertEquals(CBData.Caract_Instalacao.PAG.jLabel_SubTitle211.getText(), resumo.getColValue("rubrica", 0));
		assertEquals("1", resumo.getColValue("dossier_d", 0));
		assertEquals("", resumo.getColValue("n_local", 1));

		escreve(resumo, "s_iva", 0, "1000");
		// A date change rebuilds the summary, which must keep the amount typed in it.
		escreve(CBData.Caract_Instalacao, "data", 0, "2013-06");
		assertEquals("2013-06", resumo.getColValue("data", 0));
		assertEquals("1000", resumo.getColValue("s_iva", 0));
		assertEquals("1000", resumo.getColValue("total_sem_iva", 0));
	}
}
