package fme;

import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JComboBox;

/**
 * A lookup table of String[] rows: cCol holds the code, dCol the description. A named table takes
 * its rows from the section of the same name in tabelas.txt, which is read once for all tables.
 */
class CTabela {
	/**
	 * The file is read when the class first loads, and a read failure makes that load fail.
	 */
	static HashMap<String, Vector<String[]>> seccoes = ler();

	String name = "";
	String[] titles;
	Vector<String[]> data_table = new Vector<String[]>();
	int cCol = 0, dCol = 1;

	CTabela() {
	}

	CTabela(String _name) {
		name = _name;
		// An unknown name gives an empty table. The row arrays are shared with seccoes, not
		// copied.
		if (seccoes.containsKey(name))
			data_table.addAll(seccoes.get(name));
	}

	// "[Nome]" starts a section, each other non-blank line is a row with fields split on '|'
	static HashMap<String, Vector<String[]>> ler() {
		HashMap<String, Vector<String[]>> h = new HashMap<String, Vector<String[]>>();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(
				CTabela.class.getResourceAsStream("tabelas.txt"), StandardCharsets.UTF_8))) {
			Vector<String[]> t = null;
			String l;
			while ((l = r.readLine()) != null) {
				if (l.startsWith("["))
					h.put(l.substring(1, l.indexOf(']')), t = new Vector<String[]>());
				else if (l.trim().length() > 0)
					t.add(l.split("\\|", -1));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return h;
	}

	String lookup(int keyCol, String key, int retCol) {
		for (int i = 0; i < data_table.size(); i++)
			if (data_table.elementAt(i)[keyCol].equals(key))
				return data_table.elementAt(i)[retCol];
		return "";
	}

	String getDesign(String code) {
		return lookup(cCol, code, dCol);
	}

	void _populateComboBox(JComboBox c) {
		_populateComboBox(c, "");
	}

	/**
	 * The listeners are taken off while the items change, so filling fires no action event; they
	 * go back in their original order.
	 */
	void _populateComboBox(JComboBox c, String selected) {
		ActionListener[] al = c.getActionListeners();
		for (int i = 0; i < al.length; i++)
			c.removeActionListener(al[i]);
		c.removeAllItems();
		// The blank first item stands for no choice.
		c.addItem("");
		for (int i = 0; i < data_table.size(); i++)
			c.addItem(data_table.elementAt(i)[dCol]);
		c.setSelectedItem(selected);
		for (int i = al.length - 1; i >= 0; i--)
			c.addActionListener(al[i]);
	}
}
