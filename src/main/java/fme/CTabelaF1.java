/*
 * Provides a filtered view over another table. The view shares the base table's titles and
 * columns, and starts out showing the base's own row Vector. Each filter method rebuilds
 * data_table as a new Vector of references to the base rows that pass, and leaves the base
 * untouched. Filters read base.data_table at call time, so each one replaces the previous filter
 * rather than narrowing it. clear_filter goes back to the base rows, and clear_combo leaves the
 * view with no rows.
 */
package fme;

import java.util.Vector;

class CTabelaF1 extends CTabela {
	/**
	 * Source table whose rows every filter reads. Nothing in this class modifies it.
	 */
	CTabela base;

	/**
	 * The default view name is the base name plus "F1"; for example, "Vegetacao" gives
	 * "VegetacaoF1". FilteredCellEditor matches on these names by prefix.
	 */
	CTabelaF1(CTabela _base) {
		this(_base, _base.name + "F1");
	}

	CTabelaF1(CTabela _base, String _name) {
		base = _base;
		name = _name;
		titles = base.titles;
		// Shares the base's Vector reference, so until a filter runs, the view shows exactly the
		// base rows.
		data_table = base.data_table;
		cCol = base.cCol;
		dCol = base.dCol;
	}

	public void clear_filter() {
		data_table = base.data_table;
	}

	public void clear_combo() {
		data_table = new Vector();
	}

	public boolean set_filter(int nfCol, String key) {
		data_table = new Vector();
		for (int i = 0; i < base.data_table.size(); i++)
			if (base.data_table.elementAt(i)[nfCol].equals(key)) {
				data_table.addElement(base.data_table.elementAt(i));
			}
		return true;
	}

	public boolean set_filter(int nfCol, String key, String key2) {
		data_table = new Vector();
		for (int i = 0; i < base.data_table.size(); i++) {
			if (base.data_table.elementAt(i)[nfCol].equals(key)) {

                // Rows that pass the key test are split further by column 1. Key "01" keeps the
                // "Grupo A" rows when key2 is "01", and every other row otherwise. Key "02" does
                // the same with "Grupo C". Keys "03" and "04" keep every matched row, and any
                // other key keeps none.
                if (key.equals("01")) {
                    if(key2.equals("01")) {
                        if (base.data_table.elementAt(i)[1].equals("Grupo A")) {
                            data_table.addElement(base.data_table.elementAt(i));
                        }
                    }
                    else {
                        if (!base.data_table.elementAt(i)[1].equals("Grupo A")) {
                            data_table.addElement(base.data_table.elementAt(i));
                        }
                    }
                }

                if (key.equals("02")) {
                    if(key2.equals("01")) {
                        if (base.data_table.elementAt(i)[1].equals("Grupo C")) {
                            data_table.addElement(base.data_table.elementAt(i));
                        }
                    }
                    else {
                        if (!base.data_table.elementAt(i)[1].equals("Grupo C")) {
                            data_table.addElement(base.data_table.elementAt(i));
                        }
                    }
                }

                if (key.equals("03") || key.equals("04")) {
                    data_table.addElement(base.data_table.elementAt(i));
                }
			}
		}
		return true;
	}

	// keeps rows whose flag string has a '1' at some position where key also has a '1'
	public boolean set_filterProd(int nfCol, String key) {
		data_table = new Vector();
		for (int i = 0; i < base.data_table.size(); i++) {
			boolean stop = false;

			for (int j = 0; j < base.data_table.elementAt(i)[nfCol].length() && !stop; j++) {

				// Positions are compared index by index over the row's string. For example, row
				// "0101" with key "0011" misses at j=0 to 2 and matches at j=3, so the row is
				// added once and stop ends the scan.
				if (base.data_table.elementAt(i)[nfCol].charAt(j) == key.charAt(j) && key.charAt(j) == '1') {
					data_table.addElement(base.data_table.elementAt(i));
					stop = true;
				}
			}
		}
		return true;
	}

	public boolean set_filter(int nfCol, String[] key) {
		data_table = new Vector();
		for (int i = 0; i < base.data_table.size(); i++) {
			for (int j = 0; j < key.length; j++)
				if (base.data_table.elementAt(i)[nfCol].equals(key[j])) {
					data_table.addElement(base.data_table.elementAt(i));
					// The break keeps a row from being added twice when key holds duplicate
					// values. An empty key array yields no rows.
					break;
				}
		}
		return true;
	}

	public boolean set_filter(CTabela rel, String key) {
		data_table = new Vector();
		for (int i = 0; i < base.data_table.size(); i++) {
			for (int j = 0; j < rel.data_table.size(); j++)
				if (rel.data_table.elementAt(j)[0].equals(key)
						&& rel.data_table.elementAt(j)[1].equals(base.data_table.elementAt(i)[cCol])) {
					data_table.addElement(base.data_table.elementAt(i));
					break;
				}
		}
		return true;
	}

	public boolean set_range(String first, String last) {
		data_table = new Vector();
		for (int i = 0; i < base.data_table.size(); i++) {
			// Both bounds are inclusive and compared as strings. With first "10" and last "20",
			// the values "2" and "100" are kept but "3" is not. When first sorts after last, no
			// row is kept.
			if ((base.data_table.elementAt(i)[cCol].compareTo(first) >= 0)
					&& (base.data_table.elementAt(i)[cCol].compareTo(last) <= 0))
				data_table.addElement(base.data_table.elementAt(i));
		}
		return true;
	}
}
