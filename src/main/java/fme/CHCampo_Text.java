/*
 * Each keystroke marks this field's verifier as the one being edited and drops characters the
 * value type refuses. Leaving the field or pressing Enter calls commit, which checks the text
 * through vld, stores the canonical string in v and calls changed only when v differs. show writes
 * the formatted text back only when it differs from the field's text.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Text field checked with its value type when the user leaves it or presses Enter: a bad value
 * is refused and the previous value comes back.
 */
class CHCampo_Text extends CHCampo
{
  JTextComponent c;
  CFType vld;
  CHCampo_InputVerifier verifier;

  CHCampo_Text(String _tag, JTextComponent _c, CFType _vld)
  { this(_tag, _c, _vld, null);
  }

  CHCampo_Text(String _tag, JTextComponent _c, CFType _vld, CBRegisto _owner)
  { super(_tag, _owner);
    c = _c;
    vld = _vld;
    verifier = new CHCampo_InputVerifier(this);
    c.setInputVerifier(verifier);
    c.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent e)
      { CHCampo_InputVerifier.editing = verifier;
        // ISO control characters, such as backspace, always pass, so editing keys still work.
        if (vld != null && !Character.isISOControl(e.getKeyChar()) && !vld.acceptKey(e.getKeyChar())) e.consume();
      }
    });
    if (c instanceof JTextField)
      ((JTextField) c).addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) { commit(); }
      });
  }

  JComponent getComponent() { return c; }

  // The typed text is checked, stored and shown formatted
  void commit()
  { if (CHCampo_InputVerifier.editing == verifier) CHCampo_InputVerifier.editing = null;
    String t = c.getText();
    String nv = t.trim();
    if (vld != null && nv.length() > 0)
    { if (!vld.setText(t, true)) { show(); return; }
      nv = vld.getString();
    }
    if (nv.equals(v)) { show(); return; }
    v = nv;
    show();
    changed();
  }

  void extract()
  { if (CHCampo_InputVerifier.editing == verifier) commit();
  }

  void show()
  { String t = v;
    if (vld != null && v.length() > 0 && vld.setString(v)) t = vld.getText();
    if (!c.getText().equals(t)) c.setText(t);
  }
}
