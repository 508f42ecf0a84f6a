/*
 * A number type whose display format carries the given count of decimals; it refuses negative
 * values, both as typed keys and on setText.
 */
package fme;

import java.text.DecimalFormat;

class CFType_Valor0 extends CFTypeNumber {
	CFType_Valor0(int fractionalDigits) {
		super();
		// Ex.: 3 dá o padrão "#,##0.000".
		FMT = new DecimalFormat("#,##0."+"0".repeat(fractionalDigits));  //$NON-NLS-1$
	}
	boolean setText(String _t, boolean interact) {
		if(!super.setText(_t, interact)) return false;
		// Zero passes, and only values below it are refused.
		if(v==null || v.doubleValue()>=0) return true;
		return recusa("O valor não pode ser negativo.", interact);
	}
	boolean acceptKey(char c) {
		return c!='-' && super.acceptKey(c);
	}
}
