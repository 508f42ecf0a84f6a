/*
 * Binds the PG11 grid of other investments typed freely: designation, date, cost and, with VAT,
 * rate and total with VAT derived from the cost. Each edit recomputes that row's total and then
 * the totals in CBData.calcInvestimentos, and validation requires designation, date and cost of
 * every filled row, plus the rate when VAT is shown.
 */
package fme;

/**
 * Other investments of page PG11, typed by the user: designation, date and cost, with the VAT
 * columns when showIVA.
 */
class CBTabela_CaractIntervencoes extends CBTabela {
	public String getPagina() {return "PG11_CaractOperacao";}
	Frame_PG11_CaractOperacao PAG = null;
	boolean showIVA;

	// Constructor
	CBTabela_CaractIntervencoes() {
		tag = "CaracterizacaoIntervencoes";
		PAG = (Frame_PG11_CaractOperacao)fmeFrame.Paginas.getPage("PG11_CaractOperacao");
		if (PAG == null) return;
		started = true;
		PAG.getJTable_Intervencoes().addKeyListener(new TableKeyListener(this));
		updateUI();
	}

	void updateUI() {
		if (!started) return;
		showIVA = PAG.showIVA;
		// Only the first build creates the 12 blank rows; later builds keep dados.
		boolean novo = cols.length == 0;

		// The column count does not depend on showIVA, so the rows survive a rebuild.
		cols = new CHTabColModel[5];
		cols[0] = new CHTabColModel("designacao"   ,"<html>Designação</html>"       , 3, true , true, null);
		cols[1] = new CHTabColModel("data"         ,"<html>Data de<br> Realização<br>(Ano-Mes)</html>", 3, true, true, CFLib.VLD_ANO_MES);
		cols[2] = new CHTabColModel("total_sem_iva","<html>Custo s/ IVA</html>"     , 3, true , true, CFLib.VLD_VALOR_0);
		cols[3] = new CHTabColModel("taxa_iva_d"   ,"<html>Taxa IVA</html>"         , 3, true , showIVA, null);
		cols[4] = new CHTabColModel("total_com_iva","<html>Custo c/ IVA</html>"     , 3, false, showIVA, CFLib.VLD_VALOR_0);

		if (novo) init_dados(12);
		init_handler(PAG.getJTable_Intervencoes());
		PAG.getJTable_Intervencoes().tab = this;

		handler.width = PAG.getJScrollPane_Intervencoes().getWidth() - 21;
		// The designation is plain text, with no combo, taking 45% of the width given to handler.
		handler.set_col_text(0, 0.45, "L");
		handler.set_col_text(1, 0.12, "C");
		handler.set_col_text(2, 0.16, "R");
		if (showIVA) {
			handler.set_col_comboS(3, 0.09, "C", CTabelas.Iva, 1, 80);
			handler.set_col_text(4, 0.16, "R");
		}
		// Totals are recomputed for every row, since showIVA may have changed.
		for (int i=0; i<dados.size(); i++) calcTotal(i);
	}

	void calcTotal(int i) {
		setColValue("total_com_iva", i, CBTabela_CaractOperacao11.comIva(showIVA, getColValue("total_sem_iva", i), getColValue("taxa_iva_d", i)));
	}

	void on_update(String colname, int nRow, String v, String old) {
		calcTotal(nRow);
		CBData.calcInvestimentos(showIVA);
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		handler.__garbage_stop_editing();
		if (err_list == null) err_list = new CHValid_Grp(this, "Outros investimentos");
		for (int i=0; i<dados.size(); i++) {
			// "RRRR" adds the rate to designation, date and cost; the derived total is never
			// required.
			TabError[] e = isIncompletAll(i, showIVA ? "RRRR" : "RRR");
			for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}
}
