/*
 * Validator for amounts shown as #,##0.00: typed text is parsed and rounded to two decimals into
 * v, while setString and getString pass plain numbers through _lib.
 */
package fme;

import java.text.DecimalFormat;
import java.text.ParsePosition;

class CFTypeNumber extends CFType {
	DecimalFormat FMT = new DecimalFormat("#,##0.00");  //$NON-NLS-1$
	Double v;
	CFTypeNumber() {
		super();
	}
	boolean setText(String _t, boolean interact) {
		_t = _t.trim();
		// Blank input is accepted and clears v, so getText then gives "".
		if(_t.length()==0) {v=null; return true;}
		// O texto todo tem de ser um número no formato mostrado.
		ParsePosition p = new ParsePosition(0);
		Number n = FMT.parse(_t, p);
		// A partial parse is rejected, e.g. "12abc" stops at index 2, short of the length 5.
		if(n==null || p.getIndex()<_t.length()) return recusa("Valor inválido: "+_t+".", interact);
		v = _lib.round(n.doubleValue(), FMT.getMaximumFractionDigits());
		return true;
	}
	boolean acceptKey(char c) {
		return Character.isDigit(c) || c==',' || c=='.' || c=='-';
	}
	String getText() {
		if(v==null) return "";
		return FMT.format(v);
	}
	boolean setString(String s) {
		if(isnull(s)) {v=null; return true;}
		v = _lib.to_double(s);
		return true;
	}
	String getString() {
		if(v==null) return "";
		return _lib.to_string(v);
	}
}
