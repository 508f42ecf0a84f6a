/*
 * Base validator: setText trims the input, accepts empty text or a full match of padrao and stores
 * it in valor, otherwise calls recusa. recusa shows a warning dialog only when interact is set and
 * always returns false. setString stores without checking.
 */
package fme;

import javax.swing.JOptionPane;

class CFType {
	String padrao, msg, teclas;   // expressão aceite, mensagem de erro, teclas aceites (null = todas)
	String valor = "";
	CFType() {
	}

	CFType(String padrao, String msg, String teclas) {
		this.padrao = padrao;
		this.msg = msg;
		this.teclas = teclas;
	}
	boolean setText(String _t, boolean interact) {
		_t = _t.trim();
		if(_t.length()>0 && !_t.matches(padrao)) return recusa(msg+": "+_t+".", interact);
		valor = _t;
		return true;
	}
	boolean recusa(String m, boolean interact) {
		if(interact) JOptionPane.showMessageDialog(null, m, "Erro", JOptionPane.WARNING_MESSAGE);
		return false;
	}
	boolean acceptKey(char c) {
		return teclas==null || teclas.indexOf(c)>=0;
	}
	boolean isnull(String _t) {
		return _t==null || _t.trim().length()==0;
	}
	String getText() {
		return valor;
	}
	boolean setString(String s) {
		valor = s.trim();
		return true;
	}
	String getString() {
		return valor;
	}
}
