package fme;

/**
 * A missing or wrong cell of a table: row and column index and the column tag.
 */
class TabError
{
  int row;
  int col;
  String tag;
  String titulo = null;

  TabError(int _row, int _col, String _tag)
  { row = _row;
    col = _col;
    tag = _tag;
  }

  /**
   * %L becomes the 1-based row, so row 0 reads "Linha 1". %o is left for the caller.
   */
  String msg() { return msg("Linha %L: "+(titulo == null ? tag : titulo)+" - %o"); }

  String msg(String format)
  { return format.replace("%L", Integer.toString(row+1));
  }
}
