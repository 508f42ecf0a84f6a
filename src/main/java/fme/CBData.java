/*
 * Holds the whole application form as static state: the constructor creates every record and table
 * object into static fields and binds an XMLParser to the instance, so other code reaches them
 * through CBData. hconfig restores the configuration values to defaults and then overrides them
 * from CParseConfig.hconfig. extract, stop_editing and after_open walk the class's declared fields
 * by reflection, so each record or table reaches them without being listed. before_open and
 * after_open set and clear reading_xml around a file load, and the header goes out through
 * xmlPrint and comes back through xmlValue. calcInvestimentos gathers dated amounts from several
 * tables into EstruturaFinanc.
 */
package fme;

import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JOptionPane;

class CBData extends XMLDataHandler
{
  /**
   * True only while clear() is emptying the pages, so code reacting to field changes can tell a
   * reset from user input.
   */
  static boolean isCleaning = false;

  static final boolean teste = false;

  static final String SERVER     = "atendedor.proder.pt";
  static final String ATEND      = "atend-cand/atend_crypt.php";
  /**
   * Pattern for a T followed by nine digits, a hyphen and eight digits, e.g. T123456789-12345678.
   */
  static final String T_FMT   = "T\\d{9}-\\d{8}";

  static final String VSN = "8.08";
  static final String VSD = "2014-01-07";

  /**
   * Written into the saved header and compared with vs_lida when a file is opened.
   */
  static final String vs       = VSN + " de " + VSD; 




  /**
   * Starts equal to vs, so compara_vs has nothing to warn about until a file supplies its own vs
   * tag.
   */
  static String vs_lida   = vs;
  /**
   * Defaults to "0"; clear() restores it and after_open turns an empty value read from a file back
   * into "0".
   */
  static String exportado = "0";
  static String T         = "";
  static String T_subst   = "";
  static String pagina    = "";
  static String medida    = "";
  static String medidaDotacao="232";
 

  /**
   * A set of one-character codes tested by no_ambito; the static block and hconfig both start it
   * at "T".
   */
  static String ambito;


  /**
   * These values are restored to their defaults by hconfig before any configured value is applied.
   */
  static String componente = null;
  static String extensao = "zip";
  static String server = SERVER;
  static String atend = ATEND;
  static String aviso = null;
  static String cfg_param = null;
  static boolean reconfig = false;
  static String agrupamento = null;
  


  static boolean dirty=false;
  /**
   * True between before_open and after_open.
   */
  static boolean reading_xml=false;

  static public void setDirty() {dirty=true;};
  static public void resetDirty() {dirty=false;};
  
  static XMLParser xml_parser;
  
  static { ambito = "T"; }; //inicializar com todos os ambitos activos
  

  /**
   * Each field below is reassigned every time a CBData is constructed, so other code must read
   * them through CBData rather than keep old references.
   */
  static public CBRegisto_Params Params;   

  static public CBRegisto_DadosGerais DadosGerais;
  static public CBRegisto_Promotor Promotor;
  static public CBRegisto_RegimeIva RegimeIva;
  static public CBRegisto_XmlPath Eleg;
  
  

static public CBRegisto_CaractOpera CaractOperacao;
static public CBTabela_Localizacao Localizacao;
static public CBRegisto_Localizacao RegistoLocalizacao ;
static public CBTabela_LocalInvestimentos LocalInvestimentos;
static public CBTabela_LocInfra LocalInfra;
static public CBRegisto_Intervencoes Intervencoes;
static public CBRegisto_IntervencoesConfor IntervencoesConfor;
static public CBTabela_Locais Caract_Locais;
static public CBTabela_Especies Caract_Especies;
static public CBTabela_Preparacao Caract_Preparacao;
static public CBTabela_PreparacaoAgroFlor Caract_PreparacaoAgroFlor;
static public CBTabela_Instalacao Caract_Instalacao;
static public CBTabela_InstalacaoAprov Caract_InstalacaoAprov;
static public CBTabela_InstalacaoAprovAgroFlor Caract_InstalacaoAprovAgroFlor;
static public CBTabela_OperComplementares OperComplementares;
static public CBTabela_InvestimentosInfraestruturas InvestimentosInfraestruturas;
static public CBTabela_CaractInvestimento CaractInvestimento;
static public CBTabela_CaractInvestimento2 CaractInvestimento2;
static public CBTabela_CaractInvestimento3 CaractInvestimento3;
static public CBTabela_CaractOperacao11 CaractOperacao11;
static public CBTabela_CaractIntervencoes CaractIntervencoes;
static public CBTabela_Caract3T Caract3T;
static public CBTabela_PremioManutencao PremioManutencao;
static public CBTabela_PremioRendimento PremioRendimento;
static public CBRegisto_Premios RegistoPremios; 
static public CBTabela_EstruturaFinanc EstruturaFinanc;
static public CBRegisto_ElabForfetaria ElabForfetaria;
static public CBTabela_elaboracao elab;
static public CBRegisto_DescInd DescInd;
static public CBRegisto_Doc1 Doc1;
static public CBRegisto_ElegProm ElegOperacao;

  final static int MAX_ANO_INV = 2014; 

  /**
   * Params is created first. CBRegisto_DadosGerais looks up its pages in fmeFrame.Paginas, so
   * those pages must already be registered or that record stays unstarted with no fields.
   */
  public CBData()
  {
    tag="AgroInd";

    Params = new CBRegisto_Params(); 

    DadosGerais = new CBRegisto_DadosGerais();
    Promotor = new CBRegisto_Promotor();
    RegimeIva = new CBRegisto_RegimeIva();
    Eleg = new CBRegisto_XmlPath("Eleg");


    CaractOperacao = new CBRegisto_CaractOpera();
    LocalInvestimentos = new CBTabela_LocalInvestimentos();
    LocalInfra = new CBTabela_LocInfra();
    IntervencoesConfor = new CBRegisto_IntervencoesConfor();
    Intervencoes = new CBRegisto_Intervencoes();
    Caract_Locais = new CBTabela_Locais();
    Caract_Especies = new CBTabela_Especies();
    Caract_Preparacao = new CBTabela_Preparacao();
    Caract_PreparacaoAgroFlor = new CBTabela_PreparacaoAgroFlor();
    Caract_Instalacao = new CBTabela_Instalacao();
    Caract_InstalacaoAprov = new CBTabela_InstalacaoAprov();
    Caract_InstalacaoAprovAgroFlor = new CBTabela_InstalacaoAprovAgroFlor();
    OperComplementares = new CBTabela_OperComplementares();
    InvestimentosInfraestruturas = new CBTabela_InvestimentosInfraestruturas();
    CaractInvestimento = new CBTabela_CaractInvestimento();
    CaractInvestimento2 = new CBTabela_CaractInvestimento2();
    CaractInvestimento3 = new CBTabela_CaractInvestimento3();
    CaractOperacao11 = new CBTabela_CaractOperacao11();
    CaractIntervencoes = new CBTabela_CaractIntervencoes();
    Caract3T = new CBTabela_Caract3T();
    PremioManutencao = new CBTabela_PremioManutencao();
    PremioRendimento = new CBTabela_PremioRendimento();
    RegistoPremios = new CBRegisto_Premios();
    EstruturaFinanc = new CBTabela_EstruturaFinanc();
    RegistoLocalizacao = new CBRegisto_Localizacao();
    ElabForfetaria = new CBRegisto_ElabForfetaria();
    elab = new CBTabela_elaboracao();
    DescInd = new CBRegisto_DescInd();
    Doc1 = new CBRegisto_Doc1();
    ElegOperacao = new CBRegisto_ElegProm();

   
    
    // Created last, after every record and table exists, and bound to this instance so parsed
    // header tags come back through xmlValue.
    xml_parser = new XMLParser(this);
  }  
  
  /**
   * Each key missing from CParseConfig.hconfig keeps the default set above. A non-numeric year
   * value makes Integer.parseInt throw NumberFormatException out of this method.
   */
  static void hconfig() 
  {
    CFLib.VLD_ANO_CAND.ano_inicial=2007;       
    CFLib.VLD_ANO_CAND.ano_final = 2013;     
      
    /*componente da medida a ser preenchida*/ 
    componente=null;
    extensao = "zip";
    medida = null;
 
    ambito = "T"; 
    /*nome do servidor para modo 'servidor WEB'*/ 
    server = SERVER; 
    atend  = ATEND; 
    aviso = null;
    cfg_param = null;
    reconfig = false;
    agrupamento = null;

    if(CParseConfig.hconfig.get("ano_cand_inicial") != null)
       CFLib.VLD_ANO_CAND.ano_inicial=Integer.parseInt(CParseConfig.hconfig.get("ano_cand_inicial").toString());    
    if(CParseConfig.hconfig.get("ano_cand_final") != null)    
       CFLib.VLD_ANO_CAND.ano_final=Integer.parseInt(CParseConfig.hconfig.get("ano_cand_final").toString());    
   if(CParseConfig.hconfig.get("componente") != null)
       componente = (String) CParseConfig.hconfig.get("componente");
   if(CParseConfig.hconfig.get("extensao") != null)
      extensao = (String) CParseConfig.hconfig.get("extensao");
   if(CParseConfig.hconfig.get("agrupamento") != null)
      agrupamento = (String) CParseConfig.hconfig.get("agrupamento");
    if(CParseConfig.hconfig.get("medida") != null)
       medida = (String) CParseConfig.hconfig.get("medida");
   
   if(CParseConfig.hconfig.get("aviso") != null)
  	  aviso = (String) CParseConfig.hconfig.get("aviso");

    if(CParseConfig.hconfig.get("server") != null)
       server = (String) CParseConfig.hconfig.get("server");
    if(CParseConfig.hconfig.get("atend") != null)
       atend = (String) CParseConfig.hconfig.get("atend");

    if(CParseConfig.hconfig.get("cfg_param") != null)
       cfg_param = (String) CParseConfig.hconfig.get("cfg_param");

    // Appends rather than replaces, e.g. a configured "AB" gives ambito "TAB".
    if(CParseConfig.hconfig.get("ambito") != null)
  	  ambito+=(String) CParseConfig.hconfig.get("ambito");

    // Only the exact string "S" turns reconfig on; any other value turns it off.
    if(CParseConfig.hconfig.get("reconfig") != null)
  	  reconfig=((String) CParseConfig.hconfig.get("reconfig")).equals("S");
       
  }
/**
 * Builds four lists of DateInv (year, amount) and four totals, then hands three of the lists and
 * three totals to EstruturaFinanc. The _iva flag picks the column with or without VAT.
 */
static void calcInvestimentos(boolean _iva){
 
Vector _dataInv= new Vector();
_dataInv.add(new Vector());
_dataInv.add(new Vector());
_dataInv.add(new  Vector());
_dataInv.add(new  Vector());
double []total233= new double[4]; 
double val=0;
String iva="";
 iva =( _iva ?"total_com_iva":"total_sem_iva");


    // Rows with an empty n_local, or whose local has no tipologia, are skipped entirely.
    for (int i=0;i<CBData.CaractOperacao11.dados.size();i++){

       String  local=CBData.CaractOperacao11.getColValue("n_local",i);
	 if(!local.equalsIgnoreCase("") ){
         String tipo=CBData.LocalInvestimentos.getTipologiaFromLocal(local);
        if(!tipo.equalsIgnoreCase("")){

	   // The sub code picks both targets: list index sub-1 and total index sub, e.g. sub "2" adds
	   // to list 1 and to total233[2].
	   String sub=CTabelas.LocalInv_Tipologia.lookup(0,tipo,2);          
	   val=_lib.to_double(CBData.CaractOperacao11.getColValue(iva, i));
		if(!CBData.CaractOperacao11.getColValue("data",i).equals("")){
		 ((Vector)_dataInv.elementAt((int) _lib.to_double(sub)-1)).add(new DateInv(CBData.CaractOperacao11.getColValue("data",i).split("-")[0],val));
		}
		if(!tipo.equals(""))
			total233[(int) _lib.to_double(sub)]+=val;
	}

       

	}

	}
      // Every intervention row goes to list 3 and total233[0], with no local lookup.
      for (int i=0;i<CBData.CaractIntervencoes.dados.size();i++){      
	   val=_lib.to_double(CBData.CaractIntervencoes.getColValue(iva, i));
	   if(!CBData.CaractIntervencoes.getColValue("data",i).equals(""))
	      ((Vector)_dataInv.elementAt(3)).add(new DateInv(CBData.CaractIntervencoes.getColValue("data",i).split("-")[0],val));
	   total233[0]+=_lib.to_double(CBData.CaractIntervencoes.getColValue(iva, i));
	}
       // Unlike the loop above, rows with an empty local are not skipped here; the dated entry is
       // added only when sub is non-empty.
       for (int i=0;i<CBData.Caract3T.dados.size();i++){      
	   String  local=CBData.Caract3T.getColValue("n_local",i);

           String tipo=CBData.LocalInvestimentos.getTipologiaFromLocal(local);
	   String sub=CTabelas.LocalInv_Tipologia.lookup(0,tipo,2);          
	   val=_lib.to_double(CBData.Caract3T.getColValue(iva, i));
		if(!CBData.Caract3T.getColValue("data",i).equals("")&&!sub.equalsIgnoreCase("")){
		 ((Vector)_dataInv.elementAt((int) _lib.to_double(sub)-1)).add(new DateInv(CBData.Caract3T.getColValue("data",i).split("-")[0],val));
		}
		if(!tipo.equals(""))
		total233[(int) _lib.to_double(sub)]+=val;
        	  
	}

// The elaboration table names its amount columns without the total_ prefix.
iva =( _iva ?"com_iva":"sem_iva");




      for (int i=0;i<CBData.elab.dados.size();i++){      
	   // The last character of accao_d is the group number, e.g. "X2" adds to list 1 and
	   // total233[2].
	   String  tipo=CBData.elab.getColValue("accao_d",i);	           
	   val=_lib.to_double(CBData.elab.getColValue(iva, i));
		if(!CBData.elab.getColValue("data_rel",i).equals("")&&!tipo.equals("")){
		((Vector)_dataInv.elementAt((int) _lib.to_double(Character.toString(tipo.charAt(tipo.length()-1)))-1)).add(new DateInv(CBData.elab.getColValue("data_rel",i).split("-")[0],val));
		}
		if(!tipo.equals(""))
		total233[(int) _lib.to_double(Character.toString(tipo.charAt(tipo.length()-1)))]+=val;
        	  
}
	
	// Old values are cleared before the new lists and totals are set, so a rerun does not pile up
	// entries.
	CBData.EstruturaFinanc.clear233Vals();
	CBData.EstruturaFinanc.set2331Vals((Vector)_dataInv.elementAt(0));
	CBData.EstruturaFinanc.set2332Vals((Vector)_dataInv.elementAt(1));
	CBData.EstruturaFinanc.setInfraVals((Vector)_dataInv.elementAt(3));
	CBData.EstruturaFinanc.setInfraTotal(total233[0]);
	CBData.EstruturaFinanc.set2331Total(total233[1]);
	CBData.EstruturaFinanc.set2332Total(total233[2]);
	
	// Repaints the table so the new values show at once.
	CBData.EstruturaFinanc.handler.j.repaint();
	
}

  /**
   * Fields that are not CBRegisto instances are skipped by the instanceof test, and any exception
   * while reading a field is ignored.
   */
  static void extract()
  { Field[] fld = CBData.class.getDeclaredFields();
    int i;

    for (i = 0; i < fld.length; i++)
    { 
      try 
      { Object sf = fld[i].get(null);
        if (sf instanceof CBRegisto) ((CBRegisto) sf).extract(); 
       } catch (Exception e) {};    
    }
  }

  /**
   * stop_editing runs first so open table editors and the field being edited are closed before the
   * pages are emptied.
   */
  static void clear()
  { exportado = "0";
    T_subst = "";
    T= "";   
    isCleaning=true;

    stop_editing();    

    // Every loaded page is assumed to be an fmePagina whose frame is a Pagina_Base.
    for (int i = 0; i < fmeFrame.Load.size(); i++)
    { fmePagina f = (fmePagina) fmeFrame.Load.elementAt(i);
      ((Pagina_Base) f.frame).clear_page();
    }

    // Marks the form unchanged only after all pages are cleared.
    resetDirty();
    isCleaning=false;
  
  }
  
  static void before_open() {reading_xml=true;};

  /**
   * Params is mounted with 4 whatever the file held.
   */
  static void  after_open()
  { Params.mount_config(4); /*para forcar a 4*/
    reading_xml=false;
    compara_vs();

    if (exportado.equals("")) exportado = "0";

      // Lets each table adjust itself after its data is loaded.
      Field[] fld = CBData.class.getDeclaredFields();
      int i;	
      for (i = 0; i < fld.length; i++)
      { 
        try 
        { Object sf = fld[i].get(null);
          if (sf instanceof CBTabela) ((CBTabela) sf).after_open(); 
         } catch (Exception e) {};    
      }

    // Done last so changes made by the tables' after_open do not leave the form marked as changed.
    resetDirty();


  }

  static void compara_vs()
  { 
    // Plain string comparison, e.g. a file with "8.10" against "8.08" compares '1' with '0' and
    // shows the warning.
    if (vs_lida.compareTo(vs)>0)
    { String msg = "O ficheiro de pedido de apoio que abriu é de uma versão posterior (" + vs_lida +
                   ") à do formulário (" + vs + ").\n" +
                   "Poderão ocorrer alguns problemas!";

      JOptionPane.showMessageDialog(null, msg, "Aviso", JOptionPane.WARNING_MESSAGE);
    }
  }

  /**
   * pagina is the tag of the page current when saving.
   */
  public String xmlPrint(){
    String xml="\n<Header>\n";
    xml+="<vs>"+vs+"</vs>\n";
    xml+="<medida>"+medida+"</medida>\n";    
    xml+="<componente>"+componente+"</componente>\n";
    xml+="<agrupamento>"+agrupamento+"</agrupamento>\n";
    xml+="<pagina>"+fmeFrame.Paginas.getTag()+"</pagina>\n";
    xml+="<exportado>"+exportado+"</exportado>\n";
    xml+="<T_subst>"+T_subst+"</T_subst>\n";
    xml+="<T>"+T+"</T>\n";
    xml+="</Header>\n";
    return xml;
  }


   /**
    * The file's version goes to vs_lida, leaving vs as the form's own version for compara_vs. Only
    * these six tags are read; any other is ignored.
    */
   public void xmlValue(String path,String tag, String v) {
     if (tag.equals("vs"))  vs_lida = v;
     if (tag.equals("medida"))  medida = v;
     if (tag.equals("pagina"))  pagina = v;
     if (tag.equals("exportado")) exportado = v;
     if (tag.equals("T_subst"))   T_subst = v;
     if (tag.equals("T"))   T = v;
   }

  /**
   * Besides stopping every table's editing, it cancels any field still being edited through
   * CHCampo_InputVerifier.
   */
  static void stop_editing()
  { Field[] fld = CBData.class.getDeclaredFields();
    int i;

    for (i = 0; i < fld.length; i++)
    { 
      try 
      { Object sf = fld[i].get(null);
        if (sf instanceof CBTabela) ((CBTabela) sf).stop_editing(); 
       } catch (Exception e) {};    
    }

    if (CHCampo_InputVerifier.editing != null) CHCampo_InputVerifier.editing.cancel_editing();

  }

  /**
   * True as soon as any character of ref is in ambito, e.g. "XT" with ambito "T" gives true; an
   * empty ref gives false.
   */
  static boolean no_ambito(String ref)
  { for (int i = 0; i < ref.length(); i++)
      if (ambito.indexOf(ref.charAt(i))>=0) return true;

    return false;
  }

}
