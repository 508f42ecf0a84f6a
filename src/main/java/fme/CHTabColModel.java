package fme;

/**
 * One column of a CBTabela: its tag, header title, whether it can be edited and is shown, and
 * the value type of its cells.
 */
class CHTabColModel
{
  String col_tag;
  String title;
  int n;
  boolean editable;
  boolean visible;
  /**
   * Check cells store "1" when ticked and "" otherwise.
   */
  boolean is_check = false;
  boolean disable_row_calc = false;
  CFType vld;

  CHTabColModel(String _col_tag, String _title, int _n, boolean _editable, boolean _visible, CFType _vld)
  { col_tag = _col_tag;
    title = _title;
    n = _n;
    editable = _editable;
    visible = _visible;
    vld = _vld;
  }
}
