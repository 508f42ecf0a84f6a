/*
 * Main window: reconfig reads the settings file and the layout files, creates each named page
 * frame once by reflection, and lists the pages; choosing an entry calls mostrar, which puts that
 * frame into the scroll pane. The static Load, layout and atual are shared with the pages through
 * Paginas. Validation gathers each page's group into a tree dialog whose message nodes jump to the
 * field or cell concerned. New, open and exit first pass through confirmar, which guards unsaved
 * changes.
 */
package fme;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * Main window: the list of the current layout's pages beside the page shown, and the menus.
 * Pages are created once, the first time a layout names them, and kept in Load.
 */
public class fmeFrame extends JFrame
{
  private static final long serialVersionUID = 1L;

  static Font letra = new Font("Dialog", Font.PLAIN, 10);
  static Font letra_bold = new Font("Dialog", Font.BOLD, 10);
  static Font letra_grande = new Font("Dialog", Font.BOLD, 13);
  static Font letra_pequena = new Font("Dialog", Font.PLAIN, 9);
  static Font letra_titulo = new Font("Dialog", Font.BOLD, 11);

  static Border bordo_gravado = BorderFactory.createEtchedBorder();
  static Border bordo_simples = BorderFactory.createLineBorder(Color.GRAY);
  static Border bordo_vazio = BorderFactory.createEmptyBorder(0, 0, 0, 0);

  static Icon copyPastExcel = new ImageIcon(fmeFrame.class.getResource("copyPastExcel.png"));

  /**
   * Holds every page ever created, across reconfigs, so a page keeps its frame and state; layout
   * is replaced on each reconfig.
   */
  static Vector Load = new Vector();                       // every page created (fmePagina)
  static Vector<fmePagina> layout = new Vector<fmePagina>(); // pages of the current layout
  /**
   * The page shown now; it is null when the layout is empty.
   */
  static fmePagina atual = null;

  String[] ficheiros;
  DefaultListModel lista_model = new DefaultListModel();
  JList lista = new JList(lista_model);
  JScrollPane scroll = new JScrollPane();
  /**
   * Set while code changes the list's contents or selection, so that the list listener does not
   * call mostrar again.
   */
  boolean a_listar = false;
  JDialog janela_validacao = null;

  static class Paginas
  {
    /**
     * Searches every created page, not only the current layout; returns null for a tag never
     * created.
     */
    static DefaultFrame getPage(String tag)
    { for (int i = 0; i < Load.size(); i++)
        if (((fmePagina) Load.elementAt(i)).tag.equals(tag)) return ((fmePagina) Load.elementAt(i)).frame;
      return null;
    }

    static String getCaption() { return atual == null ? "" : atual.caption; }

    static String getCaption(String tag)
    { for (int i = 0; i < layout.size(); i++)
        if (layout.elementAt(i).tag.equals(tag)) return layout.elementAt(i).caption;
      return tag;
    }

    static String getTag() { return atual == null ? "" : atual.tag; }
  }

  /**
   * Tags become spaces before trimming: "<b>A</b>" gives "A".
   */
  static String clean(String html) { return html == null ? "" : html.replaceAll("<[^>]*>", " ").trim(); }

  static String centered(String s) { return "<html><center>"+s+"</center></html>"; }

  public fmeFrame(String[] files)
  { setTitle("Formulário de Candidatura - Instalação de Sistemas Florestais e Agro-Florestais");
    setSize(980, 720);
    // Closing only calls sair, which can still cancel when the user refuses to lose changes.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { sair(); }
    });
    lista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    lista.setFont(letra_bold);
    lista.addListSelectionListener(e -> {
      // The list index equals the layout index because reconfig fills the model in layout order.
      if (!a_listar && !e.getValueIsAdjusting() && lista.getSelectedIndex() >= 0) mostrar(layout.elementAt(lista.getSelectedIndex()));
    });
    JScrollPane sl = new JScrollPane(lista);
    sl.setPreferredSize(new Dimension(260, 100));
    scroll.getVerticalScrollBar().setUnitIncrement(16);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(sl, BorderLayout.WEST);
    getContentPane().add(scroll, BorderLayout.CENTER);
    setJMenuBar(menus());
    // Runs last, because it calls mostrar, which needs the list and scroll pane in place.
    reconfig(files);
  }

  JMenuBar menus()
  { JMenuBar mb = new JMenuBar();
    JMenu f = new JMenu("Ficheiro");
    f.setMnemonic('F');
    item(f, "Novo", 'N', e -> novo());
    item(f, "Abrir...", 'A', e -> abrir());
    // With no file saved yet, LastFile is null and gravar asks for a name.
    item(f, "Gravar", 'G', e -> gravar(fmeMain.LastFile));
    item(f, "Gravar como...", 'C', e -> gravar(null));
    f.addSeparator();
    item(f, "Imprimir página", 'I', e -> { if (atual != null) ((Pagina_Base) atual.frame).print_page(); });
    f.addSeparator();
    item(f, "Sair", 'S', e -> sair());
    mb.add(f);
    JMenu v = new JMenu("Validar");
    v.setMnemonic('V');
    item(v, "Validar candidatura", 'V', e -> { mostrar_validacao(validar()); fmeMain.validaCand(); });
    mb.add(v);
    return mb;
  }

  static void item(JMenu m, String text, char mn, ActionListener a)
  { JMenuItem i = new JMenuItem(text, mn);
    i.addActionListener(a);
    m.add(i);
  }

  // files[0] is the settings file; the layouts that follow are joined in order, without duplicates
  void reconfig(String[] files)
  { ficheiros = files;
    try
    { CParseConfig.ler_config(files[0]);
      Vector<fmePagina> nova = new Vector<fmePagina>();
      for (int i = 1; i < files.length; i++)
      { Vector<fmePagina> l = CParseConfig.ler_layout(files[i]);
        for (int k = 0; k < l.size(); k++)
        { boolean repetida = false;
          // The first occurrence wins: layouts [x,y] and [y,z] give [x,y,z], with y taken from the
          // first file.
          for (int j = 0; j < nova.size(); j++) repetida |= nova.elementAt(j).tag.equals(l.elementAt(k).tag);
          if (!repetida) nova.add(l.elementAt(k));
        }
      }
      for (int i = 0; i < nova.size(); i++)
      { fmePagina p = nova.elementAt(i);
        p.frame = Paginas.getPage(p.tag);
        if (p.frame == null)
        { p.frame = (DefaultFrame) Class.forName("fme.Frame_"+p.tag).getDeclaredConstructor().newInstance();
          Load.add(p);
        }
        // Runs for every page on every reconfig, reused pages included.
        p.frame.set_params(p.params);
      }
      // The layout is replaced only when every page was built; on an exception the old layout
      // stays, though frames made before the failure are already in Load.
      layout = nova;
    }
    catch (Exception e) { throw new RuntimeException("Configuração inválida: "+String.join(",", files), e); }
    a_listar = true;
    lista_model.clear();
    for (int i = 0; i < layout.size(); i++) lista_model.addElement(layout.elementAt(i).caption);
    a_listar = false;
    fmePagina p = null;
    // The current page stays shown if its tag is still in the layout; otherwise the first page is
    // shown, and an empty layout clears the view.
    for (int i = 0; atual != null && i < layout.size(); i++) if (layout.elementAt(i).tag.equals(atual.tag)) p = layout.elementAt(i);
    mostrar(p != null ? p : layout.isEmpty() ? null : layout.elementAt(0));
  }

  void mount_new_config(String cfg)
  { String[] f = ficheiros.clone();
    f[0] = cfg;
    reconfig(f);
  }

  // Shows the listed page with that original number (the first page if none has it)
  void select_page(int n)
  { for (int i = 0; i < layout.size(); i++)
      if (layout.elementAt(i).num == n) { mostrar(layout.elementAt(i)); return; }
    if (!layout.isEmpty()) mostrar(layout.elementAt(0));
  }

  void select_page(String tag)
  { for (int i = 0; i < layout.size(); i++)
      if (layout.elementAt(i).tag.equals(tag)) mostrar(layout.elementAt(i));
  }

  void mostrar(fmePagina p)
  { atual = p;
    if (p == null) { scroll.setViewportView(null); return; }
    final DefaultFrame f = p.frame;
    // The holder takes the larger of the frame's preferred and current size, and doLayout
    // stretches the frame to it, so the scroll pane scrolls whenever the window is smaller than
    // the page.
    JPanel suporte = new JPanel(null) {
      public Dimension getPreferredSize()
      { Dimension d = f.getPreferredSize();
        return new Dimension(Math.max(d.width, f.getWidth()), Math.max(d.height, f.getHeight()));
      }
      public void doLayout() { f.setBounds(0, 0, getPreferredSize().width, getPreferredSize().height); }
    };
    ((javax.swing.plaf.basic.BasicInternalFrameUI) f.getUI()).setNorthPane(null);
    suporte.add(f);
    f.setVisible(true);
    scroll.setViewportView(suporte);
    a_listar = true;
    lista.setSelectedIndex(layout.indexOf(p));
    a_listar = false;
  }

  /****************************************
  //  Validation
  /***************************************/
  // Every page of the current layout; a page group with no message is left out
  DefaultMutableTreeNode validar()
  { CBData.extract();
    DefaultMutableTreeNode raiz = new DefaultMutableTreeNode("Validação da candidatura");
    for (int i = 0; i < layout.size(); i++)
    { CHValid_Grp g = ((Pagina_Base) layout.elementAt(i).frame).validar_pg();
      // Null groups and groups with no errors are left out; a root with no children makes
      // mostrar_validacao show a no-errors message instead.
      if (g != null && g.n_erros > 0) raiz.add(g);
    }
    return raiz;
  }

  void mostrar_validacao(DefaultMutableTreeNode raiz)
  { if (raiz.getChildCount() == 0)
    { JOptionPane.showMessageDialog(this, "A candidatura não tem erros de validação.", "Validação", JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    final JTree arvore = new JTree(raiz);
    // getRowCount grows as rows expand, so the loop also reaches nested rows and the whole tree
    // ends up open.
    for (int i = 0; i < arvore.getRowCount(); i++) arvore.expandRow(i);
    arvore.addTreeSelectionListener(e -> {
      Object n = arvore.getLastSelectedPathComponent();
      if (n instanceof CHValid_Msg) ir_para((CHValid_Msg) n);
    });
    if (janela_validacao != null) janela_validacao.dispose();
    // The dialog is not modal, so pages stay editable while it is open; the previous dialog is
    // disposed, so only one is shown at a time.
    janela_validacao = new JDialog(this, "Validação", false);
    janela_validacao.getContentPane().add(new JScrollPane(arvore));
    janela_validacao.setSize(480, 400);
    janela_validacao.setLocationRelativeTo(this);
    janela_validacao.setVisible(true);
  }

  // Shows the page of a message and puts the focus on its field, or selects its cell
  void ir_para(CHValid_Msg m)
  { TreeNode[] caminho = m.getPath();
    int k = 0;
    while (k < caminho.length && !(caminho[k] instanceof CHValid_Grp)) k++;
    if (k >= caminho.length) return;
    for (int i = 0; i < layout.size(); i++)
      if (layout.elementAt(i).caption.equals(((CHValid_Grp) caminho[k]).caption)) mostrar(layout.elementAt(i));
    // The owner comes from the message's direct parent, which can be a nested subgroup such as a
    // table's.
    XMLDataHandler dono = ((CHValid_Grp) m.getParent()).owner;
    JComponent c = null;
    if (dono instanceof CBRegisto) c = ((CBRegisto) dono).getByName(m.tag).getComponent();
    if (dono instanceof CBTabela && ((CBTabela) dono).handler != null)
    { CHTabela h = ((CBTabela) dono).handler;
      c = h.j;
      // m.col indexes tab.cols and is mapped to a view column by its tag; an index out of range
      // gives -1, and column 0 is then selected.
      int col = m.col >= 0 && m.col < h.tab.cols.length ? h.viewCol(h.tab.cols[m.col].col_tag) : -1;
      // A row out of range leaves the selection unchanged.
      if (m.row >= 0 && m.row < h.getRowCount()) h.j.changeSelection(m.row, Math.max(col, 0), false, false);
    }
    if (c == null) return;
    c.requestFocus();
    Rectangle r = new Rectangle(0, 0, c.getWidth(), c.getHeight());
    // For a table with a selected row, scrolls to that cell; otherwise scrolls to the whole
    // component.
    if (c instanceof JTable_Tip && ((JTable_Tip) c).getSelectedRow() >= 0)
      r = ((JTable_Tip) c).getCellRect(((JTable_Tip) c).getSelectedRow(), Math.max(0, ((JTable_Tip) c).getSelectedColumn()), true);
    c.scrollRectToVisible(r);
  }

  /****************************************
  //  New, open, save, exit
  /***************************************/
  // Unsaved changes: true when the user may go on (saved, or chose not to)
  boolean confirmar()
  { if (!CBData.dirty) return true;
    int r = JOptionPane.showConfirmDialog(this, "A candidatura tem alterações que não foram gravadas. Deseja gravá-las?",
                                          "Alterações", JOptionPane.YES_NO_CANCEL_OPTION);
    // YES saves to LastFile, asking for a file when it is null; a cancelled or failed save returns
    // false and stops the caller. Cancel or closing the dialog also returns false.
    if (r == JOptionPane.YES_OPTION) return gravar(fmeMain.LastFile);
    return r == JOptionPane.NO_OPTION;
  }

  void novo()
  { if (!confirmar()) return;
    if (janela_validacao != null) janela_validacao.dispose();
    CBData.clear();
    // The type of application is chosen again
    Frame_A0_Params a0 = (Frame_A0_Params) Paginas.getPage("A0_Params");
    // Clears the application-type choice and enables both check boxes again.
    a0.getButtonGroup().clearSelection();
    a0.getJCheckBox_Florestais().setEnabled(true);
    a0.getJCheckBox_AgroFlorestais().setEnabled(true);
    fmeMain.create_TempFolder();
    fmeMain.LastFile = null;
    // The layout files are replaced by fme-empty.xml, and select_page(0) shows the page numbered
    // 0, or the first page.
    reconfig(new String[] {ficheiros[0], "fme-empty.xml"});
    select_page(0);
  }

  JFileChooser escolher()
  { JFileChooser fc = new JFileChooser(fmeMain.DocDir);
    fc.setFileFilter(new FileNameExtensionFilter("Candidatura (*."+CBData.extensao+")", CBData.extensao));
    return fc;
  }

  void abrir()
  { if (!confirmar()) return;
    JFileChooser fc = escolher();
    if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) return;
    try { abrir(fc.getSelectedFile()); }
    catch (Exception e)
    { e.printStackTrace();
      JOptionPane.showMessageDialog(this, "Não foi possível abrir o ficheiro "+fc.getSelectedFile().getName()+".", "Erro", JOptionPane.ERROR_MESSAGE);
    }
  }

  void abrir(File f) throws Exception
  { if (janela_validacao != null) janela_validacao.dispose();
    fmeMain.create_TempFolder();
    // LastFile is cleared before loading and set only after success, so a failed open leaves no
    // file bound to the data.
    fmeMain.LastFile = null;
    CBData.xml_parser.abrir(f);
    // CBData.pagina chooses the page shown after loading.
    select_page(CBData.pagina);
    fmeMain.LastFile = f;
    fmeMain.DocDir = f.getParentFile();
  }

  // Without a file, the user chooses one (default name: prefix, NIF and extension)
  boolean gravar(File f)
  { if (f == null)
    { JFileChooser fc = escolher();
      CBData.extract();
      // extract runs first, so the proposed name uses the NIF currently entered.
      fc.setSelectedFile(new File(fmeMain.DocDir, fmeMain.prefix+CBData.Promotor.getByName("nif").v+"."+CBData.extensao));
      if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) return false;
      f = fc.getSelectedFile();
      // A name already ending in the extension, in any letter case, is kept as it is.
      if (!f.getName().toLowerCase().endsWith("."+CBData.extensao)) f = new File(f.getPath()+"."+CBData.extensao);
    }
    try
    { CBData.xml_parser.gravar(f);
      fmeMain.LastFile = f;
      fmeMain.DocDir = f.getParentFile();
      return true;
    }
    catch (Exception e)
    { e.printStackTrace();
      JOptionPane.showMessageDialog(this, "Não foi possível gravar o ficheiro "+f.getName()+".", "Erro", JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }

  void sair()
  { if (!confirmar()) return;
    dispose();
    // The temp folder is deleted after the window is disposed and before the JVM exits.
    fmeMain.delete_TempFolder();
    System.exit(0);
  }
}
