package fme;

/**
 * Investment summary of page PG11: one row per characterised operation of a local, rebuilt by
 * CBTabela_PreparacaoAgroFlor.preenche(). The user types only the date, the cost and the VAT rate.
 */
class CBTabela_CaractOperacao11 extends CBTabela {
	public String getPagina() {return "PG11_CaractOperacao";}
	Frame_PG11_CaractOperacao PAG = null;
	boolean showIVA;

	// Constructor
	CBTabela_CaractOperacao11() {
		tag = "CaracterizacaoOperacao";
		// The copies that preenche() fills take the bound table's columns and leave the page alone.
		if (CBData.CaractOperacao11 != null) {
			cols = CBData.CaractOperacao11.cols;
			keyCol = CBData.CaractOperacao11.keyCol;
			return;
		}
		PAG = (Frame_PG11_CaractOperacao)fmeFrame.Paginas.getPage("PG11_CaractOperacao");
		if (PAG == null) return;
		started = true;
		updateUI();
	}

	void updateUI() {
		if (!started) return;
		showIVA = PAG.showIVA;
		// Only the first build creates rows; later rebuilds keep them.
		boolean novo = cols.length == 0;

		// The column count does not depend on showIVA, so the rows survive a rebuild.
		cols = new CHTabColModel[10];
		cols[0] = new CHTabColModel("dossier_d"    ,"<html>N.º no Dossier</html>"   , 3, false, true, null);
		cols[1] = new CHTabColModel("n_local"      ,"<html>N.º do Local</html>"     , 3, false, true, null);
		cols[2] = new CHTabColModel("rubrica"      ,"<html>Rubrica</html>"          , 3, false, true, null);
		cols[3] = new CHTabColModel("especie"      ,"<html>Espécie</html>"          , 3, false, true, null);
		cols[4] = new CHTabColModel("tipologia"    ,"<html>Tipologia</html>"        , 3, false, true, null);
		cols[5] = new CHTabColModel("data"         ,"<html>Data de<br> Realização<br>(Ano-Mes)</html>", 3, true, true, CFLib.VLD_ANO_MES);
		cols[6] = new CHTabColModel("s_iva"        ,"<html>Custo s/ IVA</html>"     , 3, true , true, CFLib.VLD_VALOR_0);
		cols[7] = new CHTabColModel("taxa_iva_d"   ,"<html>Taxa IVA</html>"         , 3, true , showIVA, null);
		// total_sem_iva repeats the cost and is not shown; CBData.calcInvestimentos reads it.
		cols[8] = new CHTabColModel("total_sem_iva","<html>Total s/ IVA</html>"     , 3, false, false, CFLib.VLD_VALOR_0);
		cols[9] = new CHTabColModel("total_com_iva","<html>Custo c/ IVA</html>"     , 3, false, showIVA, CFLib.VLD_VALOR_0);

		if (novo) init_dados(12);
		// CHTabQuadro is required, since on_update and the code below cast handler to it.
		init_handler(new CHTabQuadro(), PAG.getJTable_Operacao());
		PAG.getJTable_Operacao().tab = this;

		handler.width = PAG.getJScrollPane_Operacao().getWidth() - 21;
		handler.set_col_text(0, 0.08, "C");
		handler.set_col_text(1, 0.07, "C");
		handler.set_col_text(2, 0.17, "L");
		handler.set_col_text(3, 0.13, "L");
		handler.set_col_text(4, 0.14, "L");
		handler.set_col_text(5, 0.09, "C");
		handler.set_col_text(6, 0.12, "R");
		if (showIVA) {
			handler.set_col_comboS(7, 0.07, "C", CTabelas.Iva, 1, 80);
			handler.set_col_text(9, 0.12, "R");
		}
		((CHTabQuadro)handler).start_rows();
		// A row counts as filled when it has a local.
		keyCol = 1;
		// Fills total_sem_iva and total_com_iva for the rows already there.
		calcTotal();
	}

	/**
	 * The cost with VAT, with the pro-rata rule of CBTabela_elaboracao.calcTotal: the rate is
	 * reduced by pro_rata only under regime "2". Without VAT it is the cost itself.
	 */
	static String comIva(boolean iva, String val, String taxa) {
		// Without VAT, or with no cost, the cost is returned as it is.
		if (!iva || val.equals("")) return val;
		double rata = 0.;
		// For example, cost 1000 at rate 23 under regime "2" with pro_rata 40 gives
		// 1000*(1+0.23*0.6) = 1138; any other regime gives 1230.
		if (CBData.RegimeIva.getByName("regime_iva").v.equals("2"))
			rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble()/100.;
		return _lib.to_string(_lib.to_double(val)*(1 + _lib.to_double(taxa)/100.*(1-rata)));
	}

	void calcTotal() {
		for (int i=0; i<dados.size(); i++) {
			// total_sem_iva mirrors s_iva on every call.
			setColValue("total_sem_iva", i, getColValue("s_iva", i));
			setColValue("total_com_iva", i, comIva(showIVA, getColValue("s_iva", i), getColValue("taxa_iva_d", i)));
		}
	}

	/**
	 * Numbers the rows that have a local 1..n in the dossier column; the elaboration row takes the
	 * next number.
	 */
	void numera() {
		int n = 0;
		for (int i=0; i<dados.size(); i++)
			setColValue("dossier_d", i, isRowEmpty(i) ? "" : _lib.to_string(++n));
		// Only when that table is started.
		if (CBData.elab.started) CBData.elab.setColValue("dossier_d", 0, _lib.to_string(n+1));
	}

	boolean isEmpty1() {
		return isColEmpty("n_local");
	}

	private String chave(int i) {
		// The "|" keeps fields apart, so local "1" with rubrica "23" differs from local "12" with
		// rubrica "3".
		return getColValue("n_local", i)+"|"+getColValue("rubrica", i)+"|"+getColValue("especie", i)+"|"+getColValue("tipologia", i);
	}

	/**
	 * Before the rows are replaced by the rebuilt ones, what the user typed on a row goes to the
	 * rebuilt row with the same local, rubrica, especie and tipologia (equal rows pair in order).
	 * The date is kept only where the rebuilt row brings none from its source table.
	 */
	void verificaValores(CBTabela_CaractOperacao11 temp) {
		// usada keeps two old rows from filling the same rebuilt row.
		boolean[] usada = new boolean[temp.dados.size()];
		for (int i=0; i<dados.size(); i++) {
			// Rows without a local carry nothing over.
			if (isRowEmpty(i)) continue;
			for (int j=0; j<temp.dados.size(); j++) {
				if (usada[j] || !chave(i).equals(temp.chave(j))) continue;
				usada[j] = true;
				temp.setColValue("s_iva", j, getColValue("s_iva", i));
				temp.setColValue("taxa_iva_d", j, getColValue("taxa_iva_d", i));
				if (temp.getColValue("data", j).equals("")) temp.setColValue("data", j, getColValue("data", i));
				// Each old row fills at most one rebuilt row.
				break;
			}
		}
	}

	/**
	 * A user's edit of the date, cost or rate, or the call that follows a rebuild ("t_siva"):
	 * the row count of the fixed grid follows the rows, the totals are recomputed and the
	 * financing structure with them.
	 */
	void on_update(String colname, int nRow, String v, String old) {
		// When a rebuild changes the row count, the fixed grid's per-row state is redone.
		if (((CHTabQuadro)handler).row_editable.length != dados.size()) ((CHTabQuadro)handler).start_rows();
		calcTotal();
		CBData.calcInvestimentos(showIVA);
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		handler.__garbage_stop_editing();
		if (err_list == null) err_list = new CHValid_Grp(this, "Investimentos por local");
		// Every row with a local needs its date and cost, and the rate when VAT is shown.
		for (int i=0; i<dados.size(); i++) {
			// The mask marks columns 5 to 7 (date, s_iva, rate); columns 0 to 4 come from the
			// rebuild and are not checked.
			TabError[] e = isIncompletAll(i, showIVA ? "-----RRR" : "-----RR");
			for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg(e[ii]));
		}
		return err_list;
	}
}
