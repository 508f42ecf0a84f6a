package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the "Colar Excel" button of the infrastructure locations table.
 */
class Frame_localInvInfra_jButton_copyexcel_mouseAdapter extends MouseAdapter
{
  Frame_PG6_LocalInvestimentos adaptee;

  Frame_localInvInfra_jButton_copyexcel_mouseAdapter(Frame_PG6_LocalInvestimentos adaptee)
  { this.adaptee = adaptee;
  }

  /**
   * Each click, double clicks included, reaches the page's handler.
   */
  public void mouseClicked(MouseEvent e)
  { adaptee.jButton_copyexcelinfra_mouseClicked(e);
  }
}
