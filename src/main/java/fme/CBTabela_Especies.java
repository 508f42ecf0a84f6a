package fme;

/**
 * Species per local. It has no grid of its own; both characterisation pages keep a reference.
 */
class CBTabela_Especies extends CBTabela {

	CBTabela_Especies() {
		tag = "Especies";
		// Both pages' static links are set here, so the latest instance built wins.
		Frame_CaractInvInfra.Especies = this;
		Frame_CaractLocais2322.Especies = this;
		cols = new CHTabColModel[1];
		cols[0] = new CHTabColModel("n_local", "Nº de Local", 3, true, true, null);
	}
}
