package fme;

import java.util.HashMap;

/**
 * A page of a layout: its tag, original page number, caption and parameters, and the page
 * object (created once and reused by every layout).
 */
class fmePagina
{
  String tag;
  /**
   * Original page number; pages are selected by this number, not by their place in the list.
   */
  int num;
  String caption;
  HashMap params;
  DefaultFrame frame = null;

  fmePagina(String _tag, int _num, String _caption, HashMap _params)
  { tag = _tag;
    num = _num;
    caption = _caption;
    params = _params;
  }
}
