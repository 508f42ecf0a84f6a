package fme;

/**
 * Second investment characterisation; same columns and page as CBTabela_CaractInvestimento, its
 * rubrica comes from jLabel_Hist2.
 */
class CBTabela_CaractInvestimento2 extends CBTabela_CaractInvestimento {

	CBTabela_CaractInvestimento2() {
		// The parent constructor has already set the page and columns; only the tag differs.
		tag = "CaractInvestimento2";
	}
}
