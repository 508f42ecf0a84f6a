package fme;

import java.util.Vector;

/**
 * A form data block: named fields (CHCampo) bound to the controls of its page.
 */
class CBRegisto extends XMLDataHandler
{
  Vector<CHCampo> Campos = new Vector<CHCampo>();
  boolean started = false;

  /**
   * An empty name means the block has no page of its own.
   */
  public String getPagina() { return ""; }

  // An unknown tag gives an empty field bound to nothing
  CHCampo getByName(String _tag)
  { for (int i = 0; i < Campos.size(); i++)
      if (Campos.elementAt(i).tag.equals(_tag)) return Campos.elementAt(i);
    return new CHCampo(_tag, null);
  }

  void extract()
  { for (int i = 0; i < Campos.size(); i++) Campos.elementAt(i).extract();
  }

  void clear()
  { for (int i = 0; i < Campos.size(); i++) Campos.elementAt(i).clear();
  }

  void on_update(String tag) {}

  String on_xml(String tag) { return ""; }

  /**
   * Writes a sibling element named tag_d, beside the field's own element, holding the getDesign
   * text of t for the field's value.
   */
  String on_xml_d(String tag, CTabela t)
  { return "<"+tag+"_d>"+xmlEscape(t.getDesign(getByName(tag).v))+"</"+tag+"_d>\n";
  }

  CHValid_Grp validar()
  { return validar(new CHValid_Grp(this, fmeFrame.Paginas.getCaption(getPagina())));
  }

  CHValid_Grp validar(CHValid_Grp err_list) { return err_list; }

  /**
   * Each field becomes one element, followed by whatever on_xml adds for that tag.
   */
  public String xmlPrint()
  { StringBuffer xml = new StringBuffer();
    for (int i = 0; i < Campos.size(); i++)
    { CHCampo c = Campos.elementAt(i);
      xml.append("<"+c.tag+">"+xmlEscape(c.v)+"</"+c.tag+">\n");
      xml.append(on_xml(c.tag));
    }
    return xml.toString();
  }

  // Values read back are set and passed through on_update, as if typed (CBData.reading_xml is set)
  public void xmlValue(String path, String tag, String v)
  { for (int i = 0; i < Campos.size(); i++)
      if (Campos.elementAt(i).tag.equals(tag))
      { Campos.elementAt(i).setStringValue(v);
        // An empty value is stored but fires no on_update.
        if (v.length() > 0) on_update(tag);
      }
  }
}
