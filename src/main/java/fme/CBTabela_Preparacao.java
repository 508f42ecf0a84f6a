package fme;

/**
 * Preparation of the ground outside agro-forestry. It has no grid of its own: only its columns,
 * read by CBTabela_PreparacaoAgroFlor.preenche, and the label of page PG9 used as rubrica.
 */
class CBTabela_Preparacao extends CBTabela {

	@Override
	public String getPagina() {
		return "PG9_CaractLocais";
	}

	Frame_PG9_CaractLocais PAG = null;

	CBTabela_Preparacao() {
		tag = "PreparacaoTerreno";
		// PAG may be null; nothing in this class dereferences it.
		PAG = (Frame_PG9_CaractLocais) fmeFrame.Paginas.getPage("PG9_CaractLocais");
		// No rows are made here; they come only from the XML read.
		cols = new CHTabColModel[2];
		cols[0] = new CHTabColModel("n_local", "Nº de Local", 3, true, true, null);
		cols[1] = new CHTabColModel("data", "Data de realização (ano-mês)", 3, true, true, CFLib.VLD_ANO_MES);
	}

	// Rebuilds the operation summary with the same routine as the agro-forestry table.
	public void preenche() {
		CBData.Caract_PreparacaoAgroFlor.preenche();
	}
}
