package fme;

import java.awt.Dimension;

import javax.swing.JComboBox;

/**
 * Combo whose popup list may be wider than the combo itself (table cells are narrow).
 */
class SteppedComboBox extends JComboBox {
  private static final long serialVersionUID = 1L;

  /**
   * At 0 the popup is as wide as the combo. A larger value widens the popup only.
   */
  int popupWidth = 0;

  SteppedComboBox() {
    super();
  }

  void setPopupWidth(int w) {
    popupWidth = w;
  }

  // The popup takes its width from getSize(); the combo's own layout and painting use getWidth().
  public Dimension getSize() {
    Dimension d = super.getSize();
    d.width = Math.max(d.width, popupWidth);
    return d;
  }
}
