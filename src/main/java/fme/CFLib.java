/*
 * Gathers the shared input validators as static CFType instances, each a pattern, a rejection
 * message and the accepted keys, with overrides where a pattern alone is not enough.
 */
package fme;

class CFLib {
	static final String DIGITOS = "0123456789";

	static CFType VLD_NIF = new CFType("(45|[1235-9]\\d)\\d{7}", "NIF inválido", DIGITOS) {
		boolean setText(String _t, boolean interact) {
			if(!super.setText(_t, interact)) return false;
			if(valor.length()==0) return true;
			// Dígito de controlo: soma de d[i]*(9-i), 11 - resto; 10 e 11 valem 0.
			int s = 0;
			// Example: 123456789 gives s = 156, 156 % 11 = 2 and c = 9, which matches the last
			// digit, so it is accepted.
			for(int i=0; i<8; i++) s += (valor.charAt(i)-'0')*(9-i);
			int c = 11 - s%11;
			if(c>=10) c = 0;
			if(c==valor.charAt(8)-'0') return true;
			return recusa("NIF inválido: "+valor+".", interact);
		}
	};
	static CFType VLD_COD_POSTAL = new CFType("\\d{4}-\\d{3}", "Código postal inválido (NNNN-NNN)", DIGITOS+"-");
	static CFType VLD_TELEFONE = new CFType("((\\+|00)351)? *(\\d *){9}", "Telefone inválido", DIGITOS+" +");
	static CFType VLD_EMAIL = new CFType("[\\w.+-]+@([\\w-]+\\.)+[A-Za-z]{2,}", "E-mail inválido", null);
	static CFType VLD_INT = new CFType("\\d+", "Número inteiro inválido", DIGITOS);
	static CFType VLD_ANO = new CFType("\\d{4}", "Ano inválido", DIGITOS);
	static CFType VLD_ANO_MES = new CFType("\\d{4}-(0[1-9]|1[0-2])", "Data inválida (aaaa-mm)", DIGITOS+"-");
	static CFType_Data VLD_DATA = new CFType_Data();
	/**
	 * Only the upper bound of 100 is checked here, after the two-decimal parse succeeds.
	 */
	static CFType VLD_PERC = new CFType_Valor0(2) {
		boolean setText(String _t, boolean interact) {
			if(!super.setText(_t, interact)) return false;
			if(v==null || v.doubleValue()<=100) return true;
			return recusa("A percentagem tem de estar entre 0 e 100.", interact);
		}
	};
	static CFType VLD_VALOR = new CFType_Valor0(2);
	static CFType VLD_VALOR_0 = new CFType_Valor0(2);
	static CFType VLD_VALOR_S = new CFTypeNumber();
	static CFType VLD_VALOR_S0 = new CFType_ValorS0();
	static CFType_Ano VLD_ANO_CAND = new CFType_Ano();
}
