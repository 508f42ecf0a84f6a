/*
 * Keeps a code in v while the combo shows descriptions. A user's selection reaches the listener,
 * extract maps the chosen description to its code, and changed fires only when the code differs.
 * show does the reverse and refills the combo when the description is not listed.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;

/**
 * A combo showing the descriptions of a lookup table and storing the code.
 */
class CHCampo_Combo extends CHCampo
{
  CTabela t;
  JComboBox c;

  CHCampo_Combo(String _tag, CTabela _t, JComboBox _c, CBRegisto _owner)
  { super(_tag, _owner);
    t = _t;
    c = _c;
    t._populateComboBox(c);
    c.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      { String old = v;
        extract();
        if (!old.equals(v)) changed();
      }
    });
  }

  JComponent getComponent() { return c; }

  // The table of all codes (a filtered view keeps only some rows)
  CTabela base() { return (t instanceof CTabelaF1) ? ((CTabelaF1) t).base : t; }

  void extract()
  { Object d = c.getSelectedItem();
    // A null or blank selection stores "" without a lookup, and a description absent from the base
    // table also gives "".
    v = (d == null || d.toString().length() == 0) ? "" : base().lookup(base().dCol, d.toString(), base().cCol);
  }

  void show()
  { String d = base().getDesign(v);
    boolean found = false;
    for (int i = 0; i < c.getItemCount() && !found; i++) found = d.equals(c.getItemAt(i));
    // A filtered list that lacks the description has clear_filter called before it is refilled
    // with that description selected.
    if (!found && t instanceof CTabelaF1) ((CTabelaF1) t).clear_filter();
    if (!found) t._populateComboBox(c, d);
    else
    { java.awt.event.ActionListener[] ls = c.getActionListeners();
      for (int i = 0; i < ls.length; i++) c.removeActionListener(ls[i]);
      c.setSelectedItem(d);
      for (int i = 0; i < ls.length; i++) c.addActionListener(ls[i]);
    }
  }
}
