package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Attaches a document: with none attached, a click copies a chosen file into the temp folder
 * (it travels inside the saved application); with one attached, a click opens it.
 */
class DocButton extends JButton
{
  private static final long serialVersionUID = 1L;
  /**
   * Buttons get folders doc1, doc2 and so on in creation order, so that order decides which folder
   * each button uses.
   */
  static int n = 0;
  String pasta;
  String etiqueta;

  DocButton(String label)
  { super(label);
    etiqueta = label;
    pasta = "doc"+(++n);
    addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) { clicar(); }
    });
  }

  // The attached document, or null
  File getDoc()
  { File[] l = (fmeMain.TempFolder == null) ? null : fmeMain.tempFile(pasta).listFiles();
    // Only the first file listed counts, and a missing folder gives null.
    return (l == null || l.length == 0) ? null : l[0];
  }

  void clicar()
  { File doc = getDoc();
    try
    { if (doc != null)
      { if (fmeMain.canOpen) fmeMain.desktop.open(doc);
        else JOptionPane.showMessageDialog(null, "Documento anexado: "+doc.getName());
        return;
      }
      JFileChooser fc = new JFileChooser(fmeMain.DocDir);
      if (fc.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) return;
      anexar(fc.getSelectedFile());
    }
    catch (Exception ex)
    { ex.printStackTrace();
      JOptionPane.showMessageDialog(null, "Não foi possível usar o documento.", "Erro", JOptionPane.ERROR_MESSAGE);
    }
  }

  void anexar(File f) throws Exception
  { File d = fmeMain.tempFile(pasta);
    d.mkdirs();
    // A file of the same name is overwritten, and a file with another name is added beside it.
    Files.copy(f.toPath(), new File(d, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    CBData.setDirty();
  }
}
