/*
 * Number helpers that parse leniently, format with half-up rounding, and check typed values
 * against given separators, plus splitting of page captions of the form "<n> - <title>".
 */
package fme;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class _lib {
	static final Pattern PAGINA = Pattern.compile("(\\d+) - (.*)");

	// "" ou texto inválido dão 0.
	static double to_double(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}
	// Sem ".0" nos inteiros (1058), sem agrupamento nem expoente.
	static String to_string(double d) {
		// Rounds to 10 decimals first, so 0.1+0.2 (0.30000000000000004) comes out as "0.3".
		return BigDecimal.valueOf(d).setScale(10, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
	}
	static String to_number(double d, int decimals) {
		// Trailing zeros are kept: 2.5 with 2 decimals gives "2.50".
		return BigDecimal.valueOf(d).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
	}
	static double round(double d) {
		return round(d, 2);
	}
	static double round(double d, int decimals) {
		return BigDecimal.valueOf(d).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
	}
	static boolean is_value(String s, char decSep, char groupSep) {
		String g = Pattern.quote(""+groupSep), d = Pattern.quote(""+decSep);
		// With ',' as decimal and '.' as group separator, "1.234,5" and ",5" match, while "" and
		// "1,2,3" do not.
		return s.matches("-?(\\d+("+g+"\\d+)*("+d+"\\d*)?|"+d+"\\d+)");
	}
	static boolean is_digitsOnly(String s) {
		return s.matches("\\d+");
	}
	// Legendas "<n> - <título>"; a página inicial não tem número.
	static String get_titulo(String caption) {
		Matcher m = PAGINA.matcher(caption);
		return m.matches() ? m.group(2) : caption;
	}
	static String get_pagina(String caption) {
		Matcher m = PAGINA.matcher(caption);
		return m.matches() ? "Página "+m.group(1) : "";
	}
}
