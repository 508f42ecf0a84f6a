/*
 * Four-digit year that must also fall from ano_inicial to ano_final, both included: 2006 is
 * rejected, 2013 accepted.
 */
package fme;

class CFType_Ano extends CFType {
	int ano_inicial = 2007;
	int ano_final = 2013;
	CFType_Ano() {
		super("\\d{4}", "Ano inválido", "0123456789");
	}
	boolean setText(String _t, boolean interact) {
		if(!super.setText(_t, interact)) return false;
		if(valor.length()==0) return true;
		int a = Integer.parseInt(valor);
		if(a>=ano_inicial && a<=ano_final) return true;
		return recusa("O ano tem de estar entre "+ano_inicial+" e "+ano_final+".", interact);
	}
}
