/*
 * Binds the PG11 grid of investments per local and rubrica: it builds six columns, sets up the
 * combos for local, rubrica and VAT rate, and keeps total_com_iva derived from the cost and rate
 * of each row. Each edit recomputes that row and then the totals in CBData.calcInvestimentos.
 * updateUI reads showIVA from the page and can run again; validation requires the first four cells
 * of a filled row, and the rate as well when VAT is shown.
 */
package fme;

/**
 * Investments of page PG11 typed per local and rubrica: local, rubrica, date and cost, with the
 * VAT columns when showIVA.
 */
class CBTabela_Caract3T extends CBTabela {
	public String getPagina() {return "PG11_CaractOperacao";}
	Frame_PG11_CaractOperacao PAG = null;
	boolean showIVA;

	// Constructor
	CBTabela_Caract3T() {
		tag = "Caract3T";
		PAG = (Frame_PG11_CaractOperacao)fmeFrame.Paginas.getPage("PG11_CaractOperacao");
		if (PAG == null) return;
		started = true;
		PAG.getJTable_3T().setName("Caract3T_Tabela");
		// Keyboard row operations of the grid go to the CBTabela methods through this listener.
		PAG.getJTable_3T().addKeyListener(new TableKeyListener(this));
		updateUI();
	}

	void updateUI() {
		if (!started) return;
		showIVA = PAG.showIVA;
		// Only the first build creates the 12 blank rows; later builds keep dados.
		boolean novo = cols.length == 0;

		// The column count does not depend on showIVA, so the rows survive a rebuild.
		cols = new CHTabColModel[6];
		cols[0] = new CHTabColModel("n_local"      ,"<html>N.º do Local</html>"     , 3, true , true, null);
		cols[1] = new CHTabColModel("rubrica"      ,"<html>Rubrica</html>"          , 3, true , true, null);
		cols[2] = new CHTabColModel("data"         ,"<html>Data de<br> Realização<br>(Ano-Mes)</html>", 3, true, true, CFLib.VLD_ANO_MES);
		cols[3] = new CHTabColModel("total_sem_iva","<html>Custo s/ IVA</html>"     , 3, true , true, CFLib.VLD_VALOR_0);
		cols[4] = new CHTabColModel("taxa_iva_d"   ,"<html>Taxa IVA</html>"         , 3, true , showIVA, null);
		cols[5] = new CHTabColModel("total_com_iva","<html>Custo c/ IVA</html>"     , 3, false, showIVA, CFLib.VLD_VALOR_0);

		if (novo) init_dados(12);
		init_handler(PAG.getJTable_3T());
		PAG.getJTable_3T().tab = this;

		handler.width = PAG.getJScrollPane_3T().getWidth() - 21;
		handler.set_col_comboF(0, 0.10, "L", CTabelas.CaractLocais_Local, 200, 50);
		handler.set_col_comboF(1, 0.35, "L", CTabelas.RubricaInvestF1, 1, 300);
		handler.set_col_text(2, 0.12, "C");
		handler.set_col_text(3, 0.16, "R");
		// The VAT rate combo and total column are set up only when showIVA.
		if (showIVA) {
			handler.set_col_comboS(4, 0.09, "C", CTabelas.Iva, 1, 80);
			handler.set_col_text(5, 0.16, "R");
		}
		// Totals are recomputed for every row, since showIVA may have changed.
		for (int i=0; i<dados.size(); i++) calcTotal(i);
	}

	// Nothing restricts the rubricas of a row, so the whole list is offered.
	void _filter_populate_Rubrica(SteppedComboBox c, int row) {
		CTabelas.RubricaInvestF1.clear_filter();
		CTabelas.RubricaInvestF1._populateComboBox(c, getColValue("rubrica", row));
	}

	void calcTotal(int i) {
		// With VAT off comIva returns the cost unchanged, so total_com_iva equals total_sem_iva.
		setColValue("total_com_iva", i, CBTabela_CaractOperacao11.comIva(showIVA, getColValue("total_sem_iva", i), getColValue("taxa_iva_d", i)));
	}

	void on_update(String colname, int nRow, String v, String old) {
		calcTotal(nRow);
		CBData.calcInvestimentos(showIVA);
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		handler.__garbage_stop_editing();
		if (err_list == null) err_list = new CHValid_Grp(this, "Investimentos por local e rubrica");
		for (int i=0; i<dados.size(); i++) {
			// "RRRRR" covers local, rubrica, date, cost and rate; "RRRR" leaves the rate
			// unchecked, and total_com_iva is never required.
			TabError[] e = isIncompletAll(i, showIVA ? "RRRRR" : "RRRR");
			for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}
}
