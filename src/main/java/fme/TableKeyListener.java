package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Row keys of a grid: Insert adds a row above the selected one, Ctrl+Delete deletes it, Ctrl+Up
 * moves it up and Ctrl+D copies it below.
 */
class TableKeyListener extends KeyAdapter
{
  CBTabela tab;

  TableKeyListener(CBTabela _tab) { tab = _tab; }

  public void keyPressed(KeyEvent e)
  { int k = e.getKeyCode();
    boolean ctrl = e.isControlDown();
    // Without a handler the table takes no row keys. Any other key goes on to the table.
    if (tab.handler == null || !(k == KeyEvent.VK_INSERT || ctrl && (k == KeyEvent.VK_DELETE || k == KeyEvent.VK_UP || k == KeyEvent.VK_D))) return;
    // The cell being edited is ended before rows change.
    tab.stop_editing();
    if (k == KeyEvent.VK_INSERT) tab.on_ins_row();
    else if (k == KeyEvent.VK_DELETE) tab.on_del_row();
    else if (k == KeyEvent.VK_UP) tab.on_up_row();
    else tab.on_copy_row();
    // Consumed so the table does not also act on the key, for example moving the selection on
    // Ctrl+Up.
    e.consume();
  }
}
