/*
 * Saves by building one XML text from the root handler and from each data block found by
 * reflection on CBData, writing it as a zip entry followed by every file under the temp folder,
 * and then moving that zip over the target. Opens by unpacking the documents back into the temp
 * folder, holding the XML entry in memory, and parsing it last through Leitor. Leitor picks a
 * block by the name of each second-level element and passes the deeper elements to that block's
 * xmlStart and xmlValue.
 */
package fme;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Writes and reads the application: a zip holding the XML (root element of the root handler,
 * its header, one element per data block) and the documents of the temp folder.
 */
class XMLParser
{
  /**
   * abrir tells the XML apart from documents only by comparing each entry name with this one.
   */
  static final String XML_ENTRY = fmeMain.prefix+"dados"+fmeMain.sufix;
  XMLDataHandler root;

  XMLParser(XMLDataHandler _root) { root = _root; }

  // The data blocks of CBData, in declaration order
  static Vector<XMLDataHandler> blocos()
  { Vector<XMLDataHandler> v = new Vector<XMLDataHandler>();
    // get(null) reads only static fields; any field that cannot be read that way throws and is
    // skipped by the empty catch. The contains check adds an object held in two fields only once.
    Field[] fld = CBData.class.getDeclaredFields();
    for (int i = 0; i < fld.length; i++)
    { try
      { Object o = fld[i].get(null);
        if (o instanceof XMLDataHandler && !v.contains(o)) v.add((XMLDataHandler) o);
      } catch (Exception e) {}
    }
    return v;
  }

  String xml()
  { CBData.extract();
    CBData.stop_editing();
    StringBuffer xml = new StringBuffer(fmeMain.xmltag);
    xml.append("<"+root.tag+">");
    xml.append(root.xmlPrint());
    Vector<XMLDataHandler> b = blocos();
    for (int i = 0; i < b.size(); i++)
    { XMLDataHandler h = b.elementAt(i);
      // A table is left out when it was never started, or when it is empty and force_xml is false.
      // An empty, started table with force_xml set is written as an empty element.
      if (h instanceof CBTabela && (!((CBTabela) h).started || ((CBTabela) h).isEmpty() && !((CBTabela) h).force_xml)) continue;
      if (h instanceof CBRegisto && ((CBRegisto) h).Campos.isEmpty()) continue;
      // Each block becomes <tag>, a newline, its content, then </tag>; the reader finds the block
      // again by that element name.
      xml.append("<"+h.tag+">\n"+h.xmlPrint()+"</"+h.tag+">\n");
    }
    xml.append("</"+root.tag+">\n");
    return xml.toString();
  }

  void gravar(File f) throws Exception
  { String xml = xml();
    // The zip is written to "<name>.tmp" and moved over f only once it is closed. A failure while
    // writing therefore leaves an existing f untouched.
    File tmp = new File(f.getPath()+".tmp");
    ZipOutputStream z = new ZipOutputStream(new FileOutputStream(tmp));
    try
    { z.putNextEntry(new ZipEntry(XML_ENTRY));
      z.write(xml.getBytes(fmeMain.xmlenc));
      z.closeEntry();
      // Entry names are paths relative to the temp folder, such as "docs/a.pdf".
      if (fmeMain.TempFolder != null) juntar(z, fmeMain.TempFolder, "");
    }
    finally { z.close(); }
    Files.move(tmp.toPath(), f.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    // Only reached when the move succeeded; on an exception the dirty state remains.
    CBData.resetDirty();
  }

  static void juntar(ZipOutputStream z, File dir, String prefixo) throws Exception
  { File[] l = dir.listFiles();
    // listFiles gives null for a path it cannot list, and the loop then writes nothing.
    for (int i = 0; l != null && i < l.length; i++)
    { if (l[i].isDirectory()) { juntar(z, l[i], prefixo+l[i].getName()+"/"); continue; }
      z.putNextEntry(new ZipEntry(prefixo+l[i].getName()));
      z.write(Files.readAllBytes(l[i].toPath()));
      z.closeEntry();
    }
  }

  // The documents go back into the temp folder; the XML is read last
  void abrir(File f) throws Exception
  { byte[] xml = null;
    ZipInputStream z = new ZipInputStream(new FileInputStream(f));
    try
    { for (ZipEntry e; (e = z.getNextEntry()) != null; )
      { if (e.getName().equals(XML_ENTRY)) { xml = z.readAllBytes(); continue; }
        if (e.isDirectory() || e.getName().contains("..")) continue;
        File t = fmeMain.tempFile(e.getName());
        // Creates the folders that nested names like "docs/a.pdf" need.
        t.getParentFile().mkdirs();
        Files.write(t.toPath(), z.readAllBytes());
      }
    }
    finally { z.close(); }
    // Reached after the documents are already extracted, so a zip with no XML entry still leaves
    // its files in the temp folder.
    if (xml == null) throw new Exception("Ficheiro sem candidatura: "+f);
    ler(new ByteArrayInputStream(xml));
  }

  void ler(InputStream in) throws Exception
  { CBData.clear();
    // after_open runs in the finally block, so it also runs when parsing fails partway.
    CBData.before_open();
    try { SAXParserFactory.newInstance().newSAXParser().parse(in, new Leitor()); }
    finally
    { CBData.after_open();
    }
  }

  // Routes each element to the block named by its first-level element (Header to the root)
  class Leitor extends DefaultHandler
  {
    Vector<String> caminho = new Vector<String>();
    XMLDataHandler bloco = null;
    StringBuffer texto = new StringBuffer();

    /**
     * Example: inside <Root><Promotor><nome> this gives "/Root/Promotor/nome".
     */
    String path() { return "/"+String.join("/", caminho); }

    public void startElement(String uri, String local, String qName, Attributes a)
    { caminho.add(qName);
      texto.setLength(0);
      // Depth 2 is a block element; an unknown name leaves bloco null, and its whole subtree is
      // ignored until the next depth-2 element.
      if (caminho.size() == 2)
      { bloco = qName.equals("Header") ? root : null;
        Vector<XMLDataHandler> b = blocos();
        for (int i = 0; bloco == null && i < b.size(); i++) if (qName.equals(b.elementAt(i).tag)) bloco = b.elementAt(i);
      }
      // The root element at depth 1 is never forwarded.
      if (bloco != null && caminho.size() >= 2) bloco.xmlStart(path(), qName);
    }

    public void characters(char[] ch, int start, int len) { texto.append(ch, start, len); }

    public void endElement(String uri, String local, String qName)
    { if (bloco != null && caminho.size() > 2) bloco.xmlValue(path(), qName, texto.toString());
      texto.setLength(0);
      caminho.remove(caminho.size()-1);
    }
  }
}
