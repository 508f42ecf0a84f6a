package fme;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the settings file (<param name="...">value</param> into hconfig) and the layout files
 * (<pagina tag num caption> with their <param>s).
 */
class CParseConfig
{
  static HashMap hconfig = new HashMap();

  // A path on disk, or a file bundled beside the classes
  static Element ler(String name) throws Exception
  { File f = new File(name);
    // A file on disk takes precedence over a bundled resource of the same name.
    InputStream in = f.isFile() ? new java.io.FileInputStream(f) : CParseConfig.class.getResourceAsStream(name);
    try { return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement(); }
    finally { in.close(); }
  }

  static HashMap params(Element e)
  { HashMap h = new HashMap();
    // getElementsByTagName finds param elements at any depth.
    NodeList l = e.getElementsByTagName("param");
    for (int i = 0; i < l.getLength(); i++)
    { Element p = (Element) l.item(i);
      // A repeated name keeps its last value.
      h.put(p.getAttribute("name"), p.getTextContent());
    }
    return h;
  }

  static void ler_config(String name) throws Exception
  { hconfig = params(ler(name));
    // CBData reads its settings once the map has been replaced.
    CBData.hconfig();
  }

  static Vector<fmePagina> ler_layout(String name) throws Exception
  { Vector<fmePagina> v = new Vector<fmePagina>();
    NodeList l = ler(name).getElementsByTagName("pagina");
    for (int i = 0; i < l.getLength(); i++)
    { Element p = (Element) l.item(i);
      // num must be an integer, or parseInt throws and no layout is returned.
      v.add(new fmePagina(p.getAttribute("tag"), Integer.parseInt(p.getAttribute("num")), p.getAttribute("caption"), params(p)));
    }
    return v;
  }
}
