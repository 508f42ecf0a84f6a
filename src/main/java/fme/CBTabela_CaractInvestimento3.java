package fme;

/**
 * Third investment characterisation; same columns and page as CBTabela_CaractInvestimento, its
 * rubrica comes from jLabel_Hist3.
 */
class CBTabela_CaractInvestimento3 extends CBTabela_CaractInvestimento {

	CBTabela_CaractInvestimento3() {
		// Same columns and page as the parent; the tag alone sets it apart.
		tag = "CaractInvestimento3";
	}
}
