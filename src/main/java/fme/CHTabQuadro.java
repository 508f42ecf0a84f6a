package fme;

/**
 * A fixed grid ("quadro"): its rows are set by the table and none is added or removed;
 * row_editable locks whole rows.
 */
class CHTabQuadro extends CHTabela
{
  boolean[] row_editable = new boolean[0];

  boolean fixo() { return true; }

  void start_rows()
  { row_editable = new boolean[tab.dados.size()];
    for (int i = 0; i < row_editable.length; i++) row_editable[i] = true;
    refresh();
  }

  public boolean isCellEditable(int row, int c)
  { return super.isCellEditable(row, c) && row < row_editable.length && row_editable[row];
  }
}
