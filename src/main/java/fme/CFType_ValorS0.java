/*
 * Holds a decimal number with a fixed count of fraction digits, two unless the constructor gets
 * another count, which sets both the display pattern and the stored precision. setText turns
 * spaces into grouping separators, checks the text and rounds to the pattern's fraction digits.
 * getString writes that many digits.
 */
package fme;

import java.text.DecimalFormat;

import javax.swing.JOptionPane;

class CFType_ValorS0 extends CFTypeNumber {
	int _fractionalDigits = 2;
	CFType_ValorS0() {
		super();
		FMT = new DecimalFormat("#,##0.00");  //$NON-NLS-1$
	}
	
	CFType_ValorS0(int fractionalDigits) {
		super();
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<fractionalDigits; i++) sb.append("0"); 
		// Three digits, for example, gives the pattern "#,##0.000".
		FMT = new DecimalFormat("#,##0."+sb.toString());  //$NON-NLS-1$
		_fractionalDigits = fractionalDigits;
	}
	boolean setText(String _t, boolean interact) {
		_t = _t.replace(' ', FMT.getDecimalFormatSymbols().getGroupingSeparator());
		boolean ok = super.setText(_t,interact);
		if(ok==false) return false;
		ok = _lib.is_value(_t, FMT.getDecimalFormatSymbols().getDecimalSeparator(),
								FMT.getDecimalFormatSymbols().getGroupingSeparator());
		if(ok==false)
		{
			if(interact) JOptionPane.showMessageDialog(null, "Valor estranho: "+_t+".", "Erro", JOptionPane.WARNING_MESSAGE);
			return ok;
		}
	    // Arredonda
		v = new Double(_lib.round(v.doubleValue(), FMT.getMaximumFractionDigits()));
		return ok;
	}
	boolean acceptKey(char c) {
		if(Character.isDigit(c)== true) return true;
		if(c==','                   )	return true;
		if(c=='.'                   )	return true;
		if(c=='-'                 )return true;
		return false;
	}
	boolean isnull (String _t) {
		if(super.isnull(_t)==true) return true;
		try
		{
			FMT.parse(_t);
			return false;
		} catch (Exception p) {}
		return false;
	}
	String getText() {
		if(v==null) return "";
		// Non-zero values with up to two digits use the parent's text, while zero and wider
		// precisions go through this pattern.
		if(v.doubleValue()!=0 && _fractionalDigits<=2) return super.getText();
        return FMT.format(v);
	}
	boolean setString(String s) {
		// An empty string clears the value instead of storing zero.
		if(s.length()==0)	{v=null; return true;}
		v = new Double(_lib.to_double(s));
		return true;
	}
	String getString() {
		if(v==null) return "";
		return _lib.to_number(v.doubleValue(), _fractionalDigits);
	}
}
