package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * A choice held by checkboxes acting as radio buttons: the i-th box added stores values[i]. The
 * hidden dummy box is selected when there is no choice. A single box is ticked or not.
 */
class CHCampo_Opt extends CHCampo
{
  String[] values = {};
  Vector<JCheckBox> comps = new Vector<JCheckBox>();
  JCheckBox dummy = null;
  ButtonGroup grupo = new ButtonGroup();
  ActionListener listener = new ActionListener() {
    public void actionPerformed(ActionEvent e)
    { String old = v;
      extract();
      if (!old.equals(v)) changed();
    }
  };

  CHCampo_Opt(String _tag, CBRegisto _owner)
  { super(_tag, _owner);
  }

  CHCampo_Opt(String _tag, String[] _values, CBRegisto _owner)
  { super(_tag, _owner);
    values = _values;
  }

  void setOptions(String... _values) { values = _values; }

  void addComponent(JCheckBox c)
  { comps.add(c);
    c.addActionListener(listener);
  }

  JComponent getComponent() { return comps.isEmpty() ? null : comps.elementAt(0); }

  // The boxes are grouped once the dummy is known (it is assigned after addComponent)
  void agrupar()
  { if (comps.size() < 2 || grupo.getButtonCount() > 0) return;
    for (int i = 0; i < comps.size(); i++) grupo.add(comps.elementAt(i));
    if (dummy != null) grupo.add(dummy);
  }

  void extract()
  { agrupar();
    v = "";
    // Boxes beyond values, or values beyond boxes, are ignored. No ticked box gives "".
    for (int i = 0; i < comps.size() && i < values.length; i++)
      if (comps.elementAt(i).isSelected()) v = values[i];
  }

  // A single box is ticked when there is a value; in a page's own ButtonGroup it is unticked
  // through the group
  void show()
  { agrupar();
    if (comps.size() == 1)
    { JCheckBox b = comps.elementAt(0);
      ButtonGroup g = ((DefaultButtonModel) b.getModel()).getGroup();
      // A box in a ButtonGroup cannot be unticked by setSelected(false), so the group clears it.
      if (v.length() == 0 && b.isSelected() && g != null) g.clearSelection();
      else b.setSelected(v.length() > 0);
      return;
    }
    boolean found = false;
    for (int i = 0; i < comps.size() && i < values.length; i++)
    { boolean sel = values[i].equals(v);
      // Only the match is ticked, and the group unticks the others.
      if (sel) comps.elementAt(i).setSelected(true);
      found |= sel;
    }
    if (!found)
    { if (dummy != null) dummy.setSelected(true);
      else grupo.clearSelection();
    }
  }
}
