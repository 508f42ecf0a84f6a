/*
 * Starts the form application and holds the state that the rest of the program shares through
 * static fields: the main window, the list of applications, the selected entry and a temporary
 * working folder. main turns the command-line flags into constructor arguments. The constructor
 * can first remove leftover files and replace the jar. It then builds the frame from the default
 * layouts, loads the tables and data and reloads an empty layout. It sizes, centres and shows the
 * window, then creates the temporary folder. The file helpers resolve names inside that folder, so
 * create_TempFolder must have succeeded before tempFile, delete(String) or copy(String,String) are
 * used.
 */
package fme;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.filechooser.FileSystemView;

/****************************************
Formulário Multi-Edital
*****************************************/
public class fmeMain {
  // Machine dependent
  static String [] Config= null;
  /**
   * Assigned once in the constructor; configure and the rest of the static code depend on it being
   * set.
   */
  static fmeFrame frame =null;

  // Binary data Containers
  static Vector arquivo=null;  // Candidaturas
  static Vector totais=null;  // Resumos
  static String entrada=null; // Candidatura a editar
  static int n_grupo=-1;   // Grupo a editar

  // Valid Directories
  static File DocDir= FileSystemView.getFileSystemView().getHomeDirectory();

  // Documents constants
  static final String xmlenc="ISO-8859-1";
  /**
   * The declaration names the same encoding as xmlenc, so a document written with both agrees with
   * its own header.
   */
  static final String xmltag="<?xml version='1.0' encoding='"+xmlenc+"'?>\n";
  static final String prefix="candidatura_";
  static final String sufix=".xml";
  static final String lista="lista_de_candidaturas";
  static final String unica="candidatura_isolada";

  // TempFolder
  static boolean canOpen=false;
  static Desktop      desktop=null;
  static File TempFolder=null;
  static File LastFile=null;
  static File GeoDir=FileSystemView.getFileSystemView().getHomeDirectory();

  static String agrupamento=null;
  static String componente=null;

  /**
   * Constructor (disponibiliza a Frame)
   */
  public fmeMain(boolean update, boolean clean, boolean showmsg) {
	  // For a jar decoded from its URL path as /app/fme.jar this deletes /app/fme_run.jar. It also
	  // deletes form.zip, every entry of ./data and then ./data itself. The first exception stops
	  // the remaining deletions and is only printed.
	  if(clean) {
		try {
		  File run = new File(URLDecoder.decode(getClass().getProtectionDomain().getCodeSource().getLocation().getPath(), "UTF-8").replace(".jar", "_run.jar"));
		  if(run.exists()) run.delete();
		  
		  File form = new File("form.zip");
		  if(form.exists()) form.delete();
	  	
		  File data = new File("./data");
		  String[] files = data.list();
		  for(int i=0;i!=files.length;i++)
			  new File("./data/"+files[i]).delete();
		  data.delete();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
	  }
	  
	  // If the update fails, the user is told and startup goes on with the current jar.
	  if(update) {
		  System.out.println("Updating...");
		  try {
			  FormUpdater fu = new FormUpdater();
			  fu.replaceJar();
		  } catch (Exception ex) {
			  JOptionPane.showMessageDialog(null, "Não foi possível actualizar o formulário para a versão " + CBData.vs + ". Por favor dirija-se ao site www.proder.pt e descarregue a nova versão do formulário.");
			  ex.printStackTrace();
		  }
	  }
	  
    // Carregar Layout por omissão
    Config= new String[] {"cfg-default.xml", "fme-default.xml", "fme-default2.xml"};
    frame = new fmeFrame(Config);
    // A FormUpdater is built here only on a plain start, not after an update or cleanup.
    if(!update && !clean) new FormUpdater(CBData.aviso, CBData.vs);

    new CTabelas();
    new CBData();
    
    // After a successful update, the user is told the new version and the download is reported to
    // the server. Spaces in the version are sent as %20. The reply is only printed, and a failure
    // only prints its trace.
    if(showmsg) {
      JOptionPane.showMessageDialog(null, "O formulário foi actualizado para a versão " + CBData.vs, "Sucesso", JOptionPane.INFORMATION_MESSAGE);
      try {
		  System.out.println("Calling http://balcao.example/validacoes/formDownloadIncrement/"+CBData.aviso + "/" + CBData.vs.replace(" ", "%20"));
	      URL url=new URL("http://balcao.example/validacoes/formDownloadIncrement/"+CBData.aviso + "/" + CBData.vs.replace(" ", "%20"));
	      BufferedInputStream in=null;
	      StringBuffer response=null;
	      in = new BufferedInputStream(url.openStream());
	      ByteArrayOutputStream baos=new ByteArrayOutputStream();
	      byte[] data = new byte[512];
	      // Reads blocks of up to 512 bytes and appends them until read returns -1.
	      int readed=in.read(data, 0, 512);
	      while(readed!=-1) {
		    baos.write(data, 0, readed);
		    readed=in.read(data, 0, 512);
	      }
	      response=new StringBuffer(new String(baos.toByteArray()));
	      baos.close();
	      in.close();
	      System.out.println("Response: "+response);
      } catch (Exception ex) { ex.printStackTrace(); }
    }

    // Read before frame.reconfig below reads the settings again.
    componente=CBData.componente;
    CBData.clear();

    // Replaces the default layout with the empty one and opens its first page.
    frame.reconfig(new String[] {"cfg-default.xml","fme-empty.xml"} );
    frame.select_page(0);

    frame.validate();

    Dimension screenSize =
      Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();

    // Clamps the frame to the screen, then centres it. A frame 800 wide on a 1024 screen is placed
    // at x=112, and one 1200 wide becomes 1024 wide at x=0.
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    frame.setSize( frameSize );
    frame.setLocation((screenSize.width - frameSize.width) / 2,
                      (screenSize.height - frameSize.height) / 2);

    frame.setVisible(true);

    // This also resets arquivo to a single isolated application, even if the folder cannot be
    // created.
    create_TempFolder();
    if (Desktop.isDesktopSupported()) {
      desktop = Desktop.getDesktop();
      canOpen = desktop.isSupported( Desktop.Action.OPEN );
    }
  }

  /**
   * Asks the server whether a submission already exists for the promoter's nif and the current
   * aviso. Only the reply "0", in any letter case, shows the duplicate warning. Other replies are
   * only printed, and errors are printed without a dialog.
   */
  public static void validaCand() {
      try {
          URL url=null;
          System.out.println("Calling https://balcao.proder.pt/validacoes/validaSubmissaoCandidatura/"+CBData.Promotor.getByName("nif").v + "/" + CBData.aviso);
          url = new URL("https://balcao.proder.pt/validacoes/validaSubmissaoCandidatura/"+CBData.Promotor.getByName("nif").v + "/" + CBData.aviso);

          BufferedInputStream in=null;
          StringBuffer response=null;
          in = new BufferedInputStream(url.openStream());
          ByteArrayOutputStream baos=new ByteArrayOutputStream();

          byte[] data = new byte[512];
          int readed=in.read(data, 0, 512);
          while(readed!=-1) {
            baos.write(data, 0, readed);
            readed=in.read(data, 0, 512);
          }

          response=new StringBuffer(new String(baos.toByteArray()));
          in.close();

          if(response.toString().equalsIgnoreCase("0")) {
              JOptionPane.showMessageDialog(null,"<html>Já existe uma candidatura submetida para este aviso e para este NIF.<br>"+
                              " Se pretender efectuar uma substituição da candidatura existente deve proceder primeiro à desistência da mesma e posteriormente submeter a nova.<br>"+
                              " Caso contrário as candidaturas poderão ser consideradas duplicadas e serão anuladas.</html>", "Submissão de mais do que uma candidatura",JOptionPane.WARNING_MESSAGE);
          }

          baos.close();
          System.out.println("Response: "+response);

      } catch (Exception ex) {
          ex.printStackTrace();
      }
  }


  /**
   * Both flags are read from args[0], so cleanup and update exclude each other. For example,
   * "-update -showmsg" gives update true, clean false and showmsg true.
   */
  public static void main(String[] args) {
    try {
    	
    	boolean cleanup = false;
    	if(args.length>0 && args[0].equals("-cleanup")) cleanup = true;

    	boolean showmsg = false;
    	if(args.length>1 && args[1].equals("-showmsg")) showmsg = true;

    	fmeMain app=null;

	    if(args.length>0 && args[0].equals("-update")) app = new fmeMain(true,cleanup,showmsg);
	    else app = new fmeMain(false,cleanup,showmsg);
    }
    catch(Exception x) {
      x.printStackTrace();
      System.exit(1);
    }
  }

  /**
   * Needs frame to have been set by the constructor.
   */
  public static void configure( String cfgfilename ) {
    frame.mount_new_config(cfgfilename);
  }

  /****************************************
  //  Temporary File System
  /***************************************/
  public static void delete(File file) {
    // A missing file is ignored, and errors are only printed.
    try {
      if( file.exists()) {
        FileUtil.delete(file);
      }
    }
    catch( Exception e ) { e.printStackTrace();  }
  }

  public static void copy(File from, File to) {
    try {
      if ( from.exists() ) {
        FileUtil.copy(from, to);
      }
    }
    catch( Exception e ) {  e.printStackTrace();  }
  }

  /**
   * Throws NullPointerException while TempFolder is null, either before creation or after
   * delete_TempFolder.
   */
  public static File tempFile(String path) {
    return new File(TempFolder.getAbsolutePath()+File.separator+path);
  }

  public static void delete(String path) { delete(tempFile(path)); }
  public static void copy(String source, String target) { copy(tempFile(source), tempFile(target)); }

  public static void delete_TempFolder() {
    if( TempFolder != null ) delete( TempFolder );
    // Cleared even when the deletion fails.
    TempFolder = null;
  }

  public static void create_TempFolder() {
    try {
      delete_TempFolder();
      // createTempFile reserves a unique name. The file is deleted and a directory with the same
      // name takes its place.
      File tf = File.createTempFile("fme","");
      if( ! tf.delete() )  throw new IOException();;
      if( ! tf.mkdir() )   throw new IOException();
      TempFolder = tf;
    }
    catch( Exception e ) { e.printStackTrace();  }
    finally {
      // Runs even if creation failed, when TempFolder stays null. The list always ends up holding
      // one application named unica, and entrada points to it.
      arquivo=new Vector();
      arquivo.addElement(new Candidat(unica,null));
      entrada=unica;
    }
  }

}
