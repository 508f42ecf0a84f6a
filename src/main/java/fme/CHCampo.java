package fme;

import javax.swing.JComponent;

/**
 * A named value of a data block (CBRegisto), bound to a Swing control. v is never null; "" is
 * empty.
 */
class CHCampo
{
  String tag;
  String v = "";
  CBRegisto owner = null;

  CHCampo(String _tag, CBRegisto _owner)
  { tag = _tag;
    owner = _owner;
  }

  String getStringValue() { return v; }

  // Sets the value and shows it, without calling on_update
  void setStringValue(String s)
  { v = (s == null) ? "" : s;
    show();
  }

  boolean isEmpty() { return v.length() == 0; }

  void clear() { setStringValue(""); }

  double valueAsDouble() { return _lib.to_double(v); }

  // control -> v
  void extract() {}

  // v -> control
  void show() {}

  JComponent getComponent() { return null; }

  // After the user changes the value
  void changed()
  { if (CBData.isCleaning) return;
    CBData.setDirty();
    // A field without owner only marks the data dirty.
    if (owner != null) owner.on_update(tag);
  }
}
