/*
 * What fmeFrame calls on every page: clear, print, validate.
 */
package fme;

import java.awt.print.Printable;

public interface Pagina_Base extends Printable {
  public void clear_page();
  public void print_page();
  public CHValid_Grp validar_pg();
}
