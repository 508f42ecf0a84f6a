package fme;

import java.util.Vector;

/**
 * Species per local. It has no grid of its own; both characterisation pages keep a reference.
 */
class CBTabela_Especies extends CBTabela {

	CBTabela_Especies() {
		tag = "Especies";
		Frame_CaractInvInfra.Especies = this;
		Frame_CaractLocais2322.Especies = this;
		cols = new CHTabColModel[1];
		cols[0] = new CHTabColModel("n_local", "Nº de Local", 3, true, true, null);
	}

	void _populate_n_local(SteppedComboBox cboFiltered, int row) {
		CTabela N_local = new CTabela();
		Vector<String> locs = new Vector<String>();
		N_local.dCol = 0;
		N_local.cCol = 0;
		for (int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++) {
			String n = CBData.LocalInvestimentos.getColValue("n_local", i);
			if (!n.equals("") && !locs.contains(n)) {
				N_local.data_table.add(CBData.LocalInvestimentos.dados.elementAt(i));
				locs.add(n);
			}
		}
		N_local._populateComboBox(cboFiltered, getColValue("n_local", row));
	}
}
