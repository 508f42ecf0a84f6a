package fme;

import java.util.HashMap;

import javax.swing.JInternalFrame;

/**
 * Base of every page: an internal frame shown in the main window's scroll pane.
 */
public class DefaultFrame extends JInternalFrame {
  private static final long serialVersionUID = 1L;

  /**
   * This is set by a page's print_page and stays null until that page prints.
   */
  CHPrint print_handler = null;
  /**
   * These are the params given to set_params, null until then.
   */
  HashMap params = null;

  public DefaultFrame() {
    super();
  }

  public void set_params(HashMap params) {
    this.params = params;
  }
}
