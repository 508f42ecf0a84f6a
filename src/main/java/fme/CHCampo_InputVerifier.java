package fme;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * Checks a text field when the user leaves it; editing is the field being typed in.
 */
class CHCampo_InputVerifier extends InputVerifier
{
  /**
   * This is shared by all fields, since only one text field is typed in at a time.
   */
  static CHCampo_InputVerifier editing = null;
  CHCampo_Text campo;

  CHCampo_InputVerifier(CHCampo_Text _campo) { campo = _campo; }

  public boolean verify(JComponent input) { return true; }

  public boolean shouldYieldFocus(JComponent input)
  { campo.commit();
    // Focus always moves on, and commit has already put back the previous value if the text was
    // refused.
    return true;
  }

  // The pending text is dropped and the stored value shown again
  void cancel_editing()
  { editing = null;
    campo.show();
  }
}
