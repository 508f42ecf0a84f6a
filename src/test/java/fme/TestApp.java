package fme;

import java.awt.Window;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Starts the program once per test JVM the way fmeMain does (without the update check and the
 * network), and clears it for every later test.
 */
class TestApp
{
  static fmeFrame frame = null;

  static fmeFrame start()
  { if (frame == null)
    { fmeMain.frame = frame = new fmeFrame(new String[] {"cfg-default.xml", "fme-default.xml", "fme-default2.xml"});
      new CTabelas();
      new CBData();
      // This is read only after new CBData(), so it takes the value that constructor leaves.
      fmeMain.componente = CBData.componente;
      fmeMain.create_TempFolder();
    }
    CBData.clear();
    // This runs on every call, including the first, so each test starts from fme-empty.xml rather
    // than the three files the frame was built with.
    frame.reconfig(new String[] {"cfg-default.xml", "fme-empty.xml"});
    frame.select_page(0);
    return frame;
  }

  // A0's type boxes lock after a choice and CBData.clear() leaves them locked
  static void escolhe(JCheckBox b)
  { b.setEnabled(true);
    // doClick does nothing on a disabled button, hence the setEnabled first.
    b.doClick();
  }

  // Closes every dialog that shows while it runs, as a user would dismiss it
  static final javax.swing.Timer FECHA_DIALOGOS = new javax.swing.Timer(100, e ->
  { for (Window w : Window.getWindows()) if (w instanceof JDialog && w.isShowing()) w.dispose();
  });

  // Typed in a text field bound by CHCampo_Text, then Enter
  static void escreve(JTextField f, String s)
  { f.setText(s);
    // setText alone only changes the document; the action event is what the bound handler reacts
    // to, as it would to Enter.
    f.postActionEvent();
  }

  // Typed in a grid cell
  static void escreve(CBTabela t, String col, int row, String s)
  { t.handler.j.setValueAt(s, row, t.handler.viewCol(col));
  }

  // The messages of a validation tree, in order
  static Vector<CHValid_Msg> mensagens(DefaultMutableTreeNode raiz)
  { Vector<CHValid_Msg> v = new Vector<CHValid_Msg>();
    // Preorder keeps messages in tree order, with each group's messages after the group itself.
    for (Enumeration e = raiz.preorderEnumeration(); e.hasMoreElements(); )
    { Object n = e.nextElement();
      if (n instanceof CHValid_Msg) v.add((CHValid_Msg) n);
    }
    return v;
  }

  static CHValid_Msg mensagem(DefaultMutableTreeNode raiz, String texto)
  { for (CHValid_Msg m : mensagens(raiz)) if (m.toString().equals(texto)) return m;
    return null;
  }
}
