package fme;

/**
 * Base of every block saved in the application XML (CBData, CBRegisto, CBTabela): tag is the
 * element name, xmlPrint writes the content and xmlStart/xmlValue take it back from XMLParser.
 */
class XMLDataHandler
{
  String tag = null;

  public String xmlPrint() { return ""; }

  public void xmlStart(String path, String tag) {}

  public void xmlValue(String path, String tag, String v) {}

  static String xmlEscape(String s)
  { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
