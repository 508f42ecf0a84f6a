package fme;

import java.text.SimpleDateFormat;
import java.util.Date;

class CFType_Data extends CFType {
	CFType_Data() {
		// The base type checks the text against this pattern before the date check runs.
		super("\\d{4}-\\d{2}-\\d{2}", "Data inválida (aaaa-mm-dd)", "0123456789-");
	}
	boolean setText(String _t, boolean interact) {
		if(!super.setText(_t, interact)) return false;
		// Só datas reais: 2012-02-31 passaria a 2012-03-02.
		if(valor.length()==0 || new SimpleDateFormat("yyyy-MM-dd").format(parse_date(valor)).equals(valor)) return true;
		return recusa("Data inexistente: "+valor+".", interact);
	}
	// Leniente (2012-02-31 dá 2 de Março); null quando vazio ou ilegível.
	static Date parse_date(String s) {
		try {
			// Surrounding spaces are trimmed before parsing.
			return new SimpleDateFormat("yyyy-MM-dd").parse(s.trim());
		} catch (Exception e) {
			return null;
		}
	}
}
