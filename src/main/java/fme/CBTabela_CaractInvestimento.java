package fme;

/**
 * Investment characterisation read by CBTabela_PreparacaoAgroFlor.preenche; jLabel_Hist of page
 * PG10 gives its rubrica. It has no grid of its own.
 */
class CBTabela_CaractInvestimento extends CBTabela {

	@Override
	public String getPagina() {
		return "PG10_CaractLocais2";
	}

	Frame_PG10_CaractLocais2 PAG = null;

	CBTabela_CaractInvestimento() {
		tag = "CaractInvestimento";
		PAG = (Frame_PG10_CaractLocais2) fmeFrame.Paginas.getPage("PG10_CaractLocais2");
		// No rows are made here, so dados stays empty until XML rows are read.
		cols = new CHTabColModel[2];
		cols[0] = new CHTabColModel("n_local", "Nº de Local", 3, true, true, null);
		// With no handler, xmlPrint leaves out its blank rows.
		cols[1] = new CHTabColModel("data", "Data de realização (ano-mês)", 3, true, true, CFLib.VLD_ANO_MES);
	}

}
