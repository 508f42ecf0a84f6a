/*
 * Backs the investment-location grid: it defines the grid's columns, the combo and check editors
 * and a two-level header, and keeps the row data in step as cells change. Each cell edit goes
 * through on_update. It syncs each description column with its code column, forces the tipologia
 * held in selected onto the row, checks the parcel number's format and renumbers idp. After a
 * change to area, PROF or concelho it reruns onUpdateConcelho. onUpdateConcelho sums intervention
 * area per region and writes the region with the largest total into CBData.RegistoLocalizacao, but
 * only once that record is started. validar and validar2 read the finished rows and add their
 * findings to a CHValid_Grp.
 */
package fme;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Table model for page PG6_LocalInvestimentos; the constructor needs that page to be registered
 * already, because every UI method reads and writes PAG.
 */
class CBTabela_LocalInvestimentos extends CBTabela
{
  public String getPagina() { return "PG6_LocalInvestimentos"; }

  Frame_PG6_LocalInvestimentos PAG=null;

  private String selected="";
  
  /**
   * Named area accumulator used by onUpdateConcelho to total intervention area per region key;
   * rows with the same name are merged into one instance.
   */
  class AreaRegiao
  {
	  String _nome="";
	  double _area=0;
	  
	  /**
	   * The area arrives as the cell text and is parsed once through _lib.to_double, so all later
	   * sums work on the number.
	   */
	  public AreaRegiao(String nome, String area) 
	  {
		_nome = nome;
		_area = _lib.to_double(area);		
	  }	
	  public String getName()
	  {
		  return _nome;
	  }
	  public String getArea()
	  {
		  return _lib.to_string(_area);
	  }
	  /**
	   * Adds the other entry's area to this one and returns the new total as text; the other area
	   * goes through its string form and back, so it passes through _lib's conversion both ways.
	   */
	  public String add(AreaRegiao m)
	  {
		  _area += _lib.to_double(m.getArea());
		  return _lib.to_string(_area);
	  }
	  /**
	   * Two entries match on name alone, so areas under the same region key are merged whatever
	   * their values.
	   */
	  boolean isEqual(AreaRegiao m)
	  {
		  if(m.getName().equals(_nome))
			  return true;
		  else
			  return false;
	  }
	  /**
	   * Strictly greater, so on a tie the entry already held as largest stays; with equal totals
	   * the region met first in the rows wins.
	   */
	  boolean biggerThan(AreaRegiao t)
	  {
		  if(_area>_lib.to_double(t.getArea()))
			  return true;
		  else
			  return false;
	  }
  }   
  
  /**
   * The frame reference is published before the null check, so the page can reach this table even
   * when no page was found. In that case started stays unset, and the columns and data are never
   * built.
   */
  CBTabela_LocalInvestimentos()
  {
    // Tabela relativa ao PG6_LocalInvestimentos
	tag = "Predios";
    // Looks up the already built page by the name from getPagina; the cast assumes that page is a
    // Frame_PG6_LocalInvestimentos.
    PAG=(Frame_PG6_LocalInvestimentos)fmeFrame.Paginas.getPage(getPagina());
    Frame_PG6_LocalInvestimentos.localInvestimentos = this;

    if(PAG==null) return;
    started=true;

    updateUIForScreen();

    // init_data,
    init_dados(12);
  }

  /**
   * Print layout: rebuilds the header and handler, then gives each column a fixed width, most of
   * them doubled. The table is then resized to the header's total width so that every column fits
   * on the page.
   */
  public void updateUIForPrint()
  {
    PAG.resetTableHeader();

    init_handler(PAG.getJTable_Tip());

    PAG.getJTable_Tip().getColumnModel().getColumn(0).setWidth(30*2); //Numero do Local
    PAG.getJTable_Tip().getColumnModel().getColumn(1).setWidth(60*2); //Tipologia de invetimento
    PAG.getJTable_Tip().getColumnModel().getColumn(2).setWidth(60*2); // Espécie Principao
    PAG.getJTable_Tip().getColumnModel().getColumn(3).setWidth(50*2); // Nºde Parcelario
    PAG.getJTable_Tip().getColumnModel().getColumn(4).setWidth(35*2); //"Área de Intervençãoa"
    PAG.getJTable_Tip().getColumnModel().getColumn(5).setWidth(55*2); //"Concelho"
    PAG.getJTable_Tip().getColumnModel().getColumn(6).setWidth(55*2); //"Freguesia"
    PAG.getJTable_Tip().getColumnModel().getColumn(7).setWidth(55*2); //"Ocupação agricola"
    PAG.getJTable_Tip().getColumnModel().getColumn(8).setWidth(45*2); //"Ano da utima cultura"
    PAG.getJTable_Tip().getColumnModel().getColumn(9).setWidth(50*2); //"PROF"
    PAG.getJTable_Tip().getColumnModel().getColumn(10).setWidth(50*2);//"Sub Regiao homogenea do PROF"
    PAG.getJTable_Tip().getColumnModel().getColumn(11).setWidth(30*2); //"D"
    PAG.getJTable_Tip().getColumnModel().getColumn(12).setWidth(30*2); //"E"
    PAG.getJTable_Tip().getColumnModel().getColumn(13).setWidth(45); //"F"
    PAG.getJTable_Tip().getColumnModel().getColumn(14).setWidth(50*2); //"G"
    PAG.getJTable_Tip().getColumnModel().getColumn(15).setWidth(30*2); //"H"
    PAG.getJTable_Tip().getColumnModel().getColumn(16).setWidth(45); //"I"
    PAG.getJTable_Tip().getColumnModel().getColumn(17).setWidth(30*2); //"J"
    PAG.getJTable_Tip().getColumnModel().getColumn(18).setWidth(45); //"K"
    PAG.getJTable_Tip().getColumnModel().getColumn(19).setWidth(45); //"L"
    PAG.getJTable_Tip().getColumnModel().getColumn(20).setWidth(65); //"M"
    PAG.getJTable_Tip().getColumnModel().getColumn(21).setWidth(45); //"N"

    // Table width becomes the sum of the column widths just set; the height is left as it is.
    PAG.getJTable_Tip().setSize(PAG.getJTable_Tip().getTableHeader().getColumnModel().getTotalColumnWidth(), PAG.getJTable_Tip().getHeight());

  }

  /**
   * Builds the 27 column models in the order the rest of the class relies on: getColValue names,
   * the handler indexes 0 to 20 and 25, and the print widths all index into this array. Only the
   * indices passed to the handler get an editor here.
   */
  public void updateUIForScreen()
  {
    // The array has to hold index 26 (idp), which fillIDPs writes on every update.
    cols=new CHTabColModel[27];
    cols[0]=new CHTabColModel("n_local",
                              "N.º do<br>Local",
                              3, 
                              true, true,
                              CFLib.VLD_INT);
   
    
    cols[1]=new CHTabColModel("tipo_invest_d",
                              "<html>Tipologia de Investimento</html>",
                              3,
                              false, true, null);
    
    cols[2]=new CHTabColModel("especie_principal",
                              "<html>Espécie<br>Principal</html>",
                              3,
                              true, true, null);
    cols[3]=new CHTabColModel("nparcelario",
    		 "N.º de parcelário",
    		 3,
    		 true, true, null);
    

    cols[4]=new CHTabColModel("areainterv",
                              "Área de Intervenção",
                              3,
                              true,true,
                              CFLib.VLD_VALOR);
    
    
    cols[5]=new CHTabColModel("concelho_d",
                             "Concelho",
                              3,
                              true, true, null);
    
	cols[6]=new CHTabColModel("freguesia_d",
                               "Freguesia",
                                3,
                                true, true, null);
	cols[7]=new CHTabColModel("ocup_agri",
               "Ocupação Agrícola",
                3,
                true, true, null);
	cols[8]=new CHTabColModel("ano_agri",
            "Ano da última cultura",
             3,
             true, true, CFLib.VLD_ANO);
	cols[9]=new CHTabColModel("prof",
              "PROF",
               3,
               false, true, null);
cols[10]=new CHTabColModel("subreg_prof",
            "Sub-Região<br>homogénea do<br>PROF",
             3,
             true, true, null);
		
	
    cols[11]=new CHTabColModel("perimetro_urbano",
                               "Perímetro<br>urbano",
                               3, 
                               true, true, null);
    // is_check marks a boolean column; these columns also receive set_col_check editors further
    // down.
    cols[11].is_check=true;
    
    
    
    cols[12]=new CHTabColModel("reg_flor",
                               "Regime Florestal",
                                3,
                                true, true, null);
    cols[12].is_check=true;
    
    
   
    cols[13]=new CHTabColModel("zif",
                               "ZIF",
                                3,
                                false, true, null);
    cols[13].is_check=true;
    
   
    
    
    cols[14]=new CHTabColModel("emparcela",
                                "<html>Perímetro de<br> emparcelamento</html>",
                                3,
                                true, true, null);
   
    cols[15]=new CHTabColModel("regadio",
                               "<html>Regadio<br>colectivo</html>",
                                3,
                                true, true, null);
    cols[15].is_check=true;
    

    cols[16]=new CHTabColModel("ren",
    				            "REN",
                                3,
                                true, true, null); 
    cols[16].is_check=true;   
    
    cols[17]=new CHTabColModel("area_proteg",
                               "Área Protegida",
                                3,
                                true, true, null);
    cols[17].is_check=true;
    
    
    
    cols[18]=new CHTabColModel("zec",
                               "ZEC",
                                3,
                                true, true, null);
    cols[18].is_check=true;
    
    
    
    cols[19]=new CHTabColModel("zpe",
                               "ZPE",
                                3,
                                true, true, null);
    cols[19].is_check=true;
    
    cols[20]=new CHTabColModel("pres_selva",
                               "Presença<br>de fauna<br>selvagem",
                                3,
                                true, true, null);
    cols[20].is_check=true;

    cols[21]=new CHTabColModel("form_explora_c",
					            "Forma de<br>exploração",
                                3,
                                true, false, null);
    // Cópia de Tipologia de Investimento anterior
    cols[22]=new CHTabColModel("tipo_invest",
    						   "<html>Tipologia do<br>Investimento</html>",
                                3,
                                true, false, null);
    // Cópia de Concelho
    cols[23]=new CHTabColModel("concelho",
    						   "Concelho",
                                3,
                                true, false, null);
    // Cópia de Freguesia
    cols[24]=new CHTabColModel("freguesia",
    						   "Freguesia",
                                3,
                                true, false, null);
   
    cols[25]=new CHTabColModel("ran",
		   "RAN",
           3,
           true, true, null);
    
    cols[25].is_check=true;
    
    
    // idp holds the running occurrence number of the row's local, filled in by fillIDPs.
    cols[26]=new CHTabColModel("idp",
    						  "ID_p",
    						  3,
    						  false, false, null);
    
    // The handler is bound to the table before the column editors are registered on it below.
    init_handler(PAG.getJTable_Tip());

    // Guardar a referencia para a taleba
    PAG.getJTable_Tip().tab=this;

    // Dizer qual a tabela activa
    PAG.getJTable_Tip().setName("localinv_Tabela");
    PAG.getJTable_Tip().addKeyListener(new TableKeyListener(this));
    
    // The column fractions passed below are measured against this width, taken from the scroll
    // pane minus a fixed margin.
    handler.width=PAG.getJScrollPane().getWidth() - 21;

    handler.set_col_text (7 ,0.14 ,"C");
  
    handler.set_col_text (0 ,0.095 ,"C");
    handler.set_col_text(1, 0.25, "C");
    // Combo columns are fed from shared CTabelas lists. The F variants used for freguesia and
    // sub-region are the filtered lists that _filter_populate_freguesias and
    // _filter_populate_subregiao narrow for each row.
    handler.set_col_comboS(2, 0.20, "L",CTabelas.CaractLocais_Especie, 1, 130);
    handler.set_col_text (3 ,0.18 ,"C");
    handler.set_col_text (4 ,0.13 ,"R");
    
    handler.set_col_comboS (5 ,0.20 ,"L",CTabelas.Concelhos, 1, 180);  
    
    
    
    handler.set_col_comboF (6 ,0.20 ,"L",CTabelas.FreguesiasF1, 1, 230);
    handler.set_col_comboS (7 ,0.22 ,"L",CTabelas.CaractLocais_OcupacaoAgri, 1, 120);
    handler.set_col_comboS (8 ,0.10 ,"C",CTabelas.Anos, 1, 52);
    handler.set_col_text (9 ,0.18 ,"C");
   
    handler.set_col_comboF (10 ,0.20 ,"L",CTabelas.LocalInv_SubRegF1, 1, 230);
    
    
    //Perímetro Urbano
    handler.set_col_check (11 ,0.15 );
    //Regime Florestal
    handler.set_col_check (12 ,0.15 );
    //Colunas de ZIF
    handler.set_col_check(13 ,0.10 );
    //Perímetro de emparcelamento
    handler.set_col_text(14, 0.19, "L");
    //Regadio
    handler.set_col_check(15, 0.14 );
    
    handler.set_col_check(16, 0.10 );
    //Area Protegdia
    handler.set_col_check(17, 0.18 );
    //ZEC
    handler.set_col_check(18, 0.10 );
    //ZPE
    handler.set_col_check(19, 0.10 );
    //Presença de fauna selvagem
    handler.set_col_check(20, 0.16 );
    
    handler.set_col_check(25, 0.10 );

    /*
     *  Create Multi-Level Columns
     **/
    ui=new GroupableTableHeaderUI();
    // Altura
    ui.setH(2,PAG.getJTable_Tip());

    // setH(2, ...) gives a two-level header. Entries on level 0 whose last argument is 2 fill both
    // levels.
    ui.add_col(0,0,1,2, "Nº do<br>Local");
    ui.add_col(1,0,1,2,"Tipologia de<br>Investimento");
    ui.add_col(2,0,1,2,"<html>Espécie/<br>Esp. Princinpal</html>");
    // P3 PINV sits on level 0 with a third argument of 2, above the level-1 entries for columns 3
    // and 4.
    ui.add_col(3,0,2,1,"P3 PINV");
    ui.add_col(3, 1, 1, 1, "<html>N.º</html>");
    
    ui.add_col(4, 1, 1, 1, "Área da<br>intervenção");
    
    ui.add_col(5,0,1,2, "Concelho");
    ui.add_col(6,0,1,2, "Freguesia");
    ui.add_col(7,0,1,2, "Ocupação agrícola");
    ui.add_col(8,0,1,2, "Ano da última<br>cultura agrícola");
    ui.add_col(9,0,1,2, "PROF");
    ui.add_col(10,0,1,2, "Sub-Região<br>homogénea do<br>PROF");
    
    // Group title on level 0 starting at column 11 with a third argument of 11, above the level-1
    // entries that follow.
    ui.add_col(11,0,11,1, "Condicionantes de localização");
    ui.add_col(11,1,1,1, "Perímetro<br>urbano");
    ui.add_col(12,1,1,1, "Regime Florestal");
    ui.add_col(13,1,1,1, "ZIF");
    ui.add_col(14,1,1,1, "<html>Perímetro de<br>emparcelamento</html>");
    ui.add_col(15,1,1,1, "<html>Regadio<br>colectivo</html>");
    ui.add_col(16,1,1,1, "REN");
    ui.add_col(17,1,1,1,"Área Protegida");
    ui.add_col(18,1,1,1,"ZEC");
    ui.add_col(19,1,1,1,"ZPE");
    ui.add_col(20,1,1,1,"Presença de<br>fauna selvagem");
    ui.add_col(21,1,1,1, "RAN");
    
    // Aplicar na tabela
    PAG.getJTable_Tip().getTableHeader().setUI(ui);
  }
  
  
  
  /**
   * Returns the code for the tipologia of the first row that has this local and a non-empty
   * tipo_invest_d, converting the description through LocalInv_Tipologia. Returns an empty string
   * if no such row exists.
   */
  String getTipologiaFromLocal(String local)
  {
	  String v=new String("");
	  for(int i=0;i<dados.size();i++)
		  if(getColValue("n_local", i).equals(local) && !getColValue("tipo_invest_d", i).equals(""))
			  return CTabelas.LocalInv_Tipologia.lookup(1, getColValue("tipo_invest_d", i), 0);
	  return v;
  }
  
  /**
   * Writes "1" or "0" into zif on every non-empty row; empty rows are skipped so that no value is
   * stored in them.
   */
  public void setZif(boolean z)
  {
	  for(int i=0;i!=dados.size();i++)
	  {
		  if(isRowEmpty(i))
			  continue;
		  
		  if(z)
			  setColValue("zif",i,"1");
		  else
			  setColValue("zif",i,"0");  
	  }//end for
  }
  /**
   * Sums areainterv over the rows of one local, skipping blank areas, and rounds the total to 2
   * decimals. Example: 1.234 and 2.5 give 3.73. An empty local always gives 0, even if some rows
   * have a blank n_local.
   */
  public double getAreaOfLocal(String local)
  {
	  double num=0;
	  for(int i=0;i<dados.size();i++)
	  {
		  // Double.parseDouble throws on any non-blank text that is not a number.
		  if(getColValue("n_local", i).equals(local) && (!local.isEmpty()) && (!getColValue("areainterv", i).isEmpty()))
			  num+=Double.parseDouble(getColValue("areainterv", i));
	  }
	  return _lib.round(num,2);
  }
  
  /**
   * Stores the tipologia that on_update forces onto every edited row.
   */
  public void setSelected(String s)
  {
 	 selected=s;	  
  }
  /**
   * First matching row wins. unica is what checks that all rows of a local agree, so this is only
   * reliable after validation passes.
   */
  public String getEspeciePrincipalDeLocal(String local)
  {
	  for(int i=0;i!=dados.size();i++)
		  if(getColValue("n_local",i).equals(local) && !local.isEmpty())
			  return getColValue("especie_principal",i);
	  
	  return "";
  }
  /**
   * Unlike getAreaOfLocal, each row's area is rounded with the single-argument _lib.round before
   * it is added, not after.
   */
  public double getAreaOfParcelario(String parcelario)
  {
	  double ret=0;
	  for(int i=0; i!=dados.size(); i++)
	  {		  
		  if(getColValue("nparcelario", i).equals(parcelario) && !getColValue("areainterv", i).isEmpty())
			  ret+=_lib.round(Double.parseDouble(getColValue("areainterv", i)));
	  }
	  return ret;
  }
 
  /**
   * An empty argument matches any row with a blank parcel number.
   */
  public boolean existsParcelario(String parc)
  {
	  for(int i=0; i!=dados.size(); i++)
		  if(getColValue("nparcelario",i).equals(parc))
			  return true;
	  return false;
  }
  /**
   * Returns false as soon as a row of this local has a different especie_principal, including a
   * blank one. Example: rows (1, Pinheiro) and (1, blank) make unica("1", "Pinheiro") false.
   */
  public boolean unica(String loc,String esp)
  {
	  for(int i=0;i!=dados.size();i++)
	  {
		  if(getColValue("n_local",i).equals(loc))
		  {
			  if(!getColValue("especie_principal",i).equals(esp))
			  {
				  return false;
			  }
		  }}
	  return true;  
  }
  /**
   * Three passes over the rows, one each for nuts2, nuts3 and prof. Each pass groups intervention
   * area by a region key and writes the key with the largest summed area into RegistoLocalizacao.
   * Example: rows A 2.5, B 1.0, B 3.0 give totals A 2.5 and B 4.0, so B is chosen.
   */
  void onUpdateConcelho()
  {
	  Vector<AreaRegiao> drap = new Vector<AreaRegiao>();
	  double area=0;
	  int pos=-1;
	  AreaRegiao m=null;
	  
	  // Every row is included, blank rows too; they fall into the group of an empty key with area
	  // parsed from blank text.
	  for(int i=0; i<dados.size(); i++)
	  {
		  String d = CTabelas.Concelhos.lookup(1,getColValue("concelho_d",i),5);
		  m = new AreaRegiao(d,getColValue("areainterv", i));
		  
		  // The empty case is split off only to add the first entry; isIn would also return -1 on
		  // an empty vector.
		  if(drap.isEmpty())
			  drap.add(m);
		  else
		  {
			  pos=isIn(m,drap);
			  if(pos!=-1)
				  drap.elementAt(pos).add(m);	  
			  else
				  drap.add(m);
		  }	  
	  }
	  // The search starts from the first entry, so a single region is chosen without any
	  // comparison.
	  if(!drap.isEmpty())
	  {
		  AreaRegiao big=drap.firstElement();		  
		  for(AreaRegiao t : drap)
			 if(t.biggerThan(big))
				 big=t;
		  // Skipped until the location record is started; the totals are then lost until the next
		  // update of area, PROF or concelho.
		  if(CBData.RegistoLocalizacao.started)
			  CBData.RegistoLocalizacao.getByName("nuts2").setStringValue(CTabelas.NUTS2.getDesign(big.getName()));
	  }      
	  
	  // Same grouping as above, keyed on a different column of the Concelhos lookup; the winner is
	  // written through NUTS3.getDesign.
	  Vector<AreaRegiao> nuts = new Vector<AreaRegiao>();
	  pos=-1;m=null;
	  for(int i=0; i<dados.size(); i++)
	  {
		  String d = CTabelas.Concelhos.lookup(1,getColValue("concelho_d",i),2);
		  m = new AreaRegiao(d,getColValue("areainterv", i));
		  
		  if(nuts.isEmpty())
			  nuts.add(m);
		  else
		  {
			  pos=isIn(m,nuts);
			  if(pos!=-1)
				  nuts.elementAt(pos).add(m);	  
			  else
				  nuts.add(m);
		  }	  
	  }
	  if(!nuts.isEmpty())
	  {
		  AreaRegiao big=nuts.firstElement();		  
		  for(AreaRegiao t : nuts)
			 if(t.biggerThan(big))
				 big=t;
		  if(CBData.RegistoLocalizacao.started)
			  CBData.RegistoLocalizacao.getByName("nuts3").setStringValue(CTabelas.NUTS3.getDesign(big.getName()));
	  }
	  
	  
	  // The PROF pass keys directly on the row's prof text and stores the winning name unchanged,
	  // with no table lookup.
	  Vector<AreaRegiao> prof = new Vector<AreaRegiao>();
	  pos=-1;m=null;
	  for(int i=0; i<dados.size(); i++)
	  {
		  String d = getColValue("prof",i);
		  m = new AreaRegiao(d,getColValue("areainterv", i));
		  
		  if(prof.isEmpty())
			  prof.add(m);
		  else
		  {
			  pos=isIn(m,prof);
			  if(pos!=-1)
				  prof.elementAt(pos).add(m);	  
			  else
				  prof.add(m);
		  }	  
	  }	
	  if(!prof.isEmpty())
	  {
		  AreaRegiao big=prof.firstElement();		  
		  for(AreaRegiao t : prof)
			 if(t.biggerThan(big))
				 big=t;
		if(CBData.RegistoLocalizacao.started)
		    CBData.RegistoLocalizacao.getByName("prof").setStringValue(big.getName());	
	   }
  } 
  /**
   * Linear search by name; returns the position of the first match, or -1 when there is none.
   */
  int isIn(AreaRegiao t,Vector<AreaRegiao> v)
  {
	  int count=0;
	  for(AreaRegiao type : v)
	  {
		  if(t.isEqual(type))
			  return count;
		  count++;
	  }
	  return -1;
  }
  /**
   * Fills the tipologia combo for one row. When any of the four afforestation or installation
   * fields in the location record is filled, the list is filtered by an 8-digit mask built from
   * those fields; otherwise the filter is cleared. The row's current description is passed so the
   * combo can show it.
   */
  void _filter_populate_tipologia(SteppedComboBox cboFiltered, int row)
  {
	  String tipologia_d = getColValue("tipo_invest_d", row);
	
	  // Only this check decides between the filtered and the cleared list; the mask below is built
	  // only inside this branch.
	  if(!CBData.RegistoLocalizacao.getByName("florestacao_agricolas").isEmpty() || !CBData.RegistoLocalizacao.getByName("florestacao_abandonadas").isEmpty()
	       || !CBData.RegistoLocalizacao.getByName("florestacao_florestais").isEmpty()|| !CBData.RegistoLocalizacao.getByName("instalacao_agro_florestais").isEmpty())
	  {
		  String sub="";
		  for(int i=0;i<dados.size();i++)
		  {
			  // Looks for other rows of the same local that already have a code. Only the last one
			  // found is kept in sub.
			  if(i!=row && getColValue("n_local",i).equals(getColValue("n_local",row)) && !getColValue("tipo_invest",i).equals(""))
			  {
				  sub = CTabelas.LocalInv_Tipologia.lookup(0, getColValue("tipo_invest",i), 2);			  
			  }
		  }
		  
	  // Each filled field adds its own power of ten, giving one decimal digit per field. Example:
	  // florestacao_agricolas plus instalacao_agro_florestais gives 10000 + 10000000 = 10010000.
	  long filter = 0;
	  
	  if(!CBData.RegistoLocalizacao.getByName("florestacao_agricolas").isEmpty())
		  filter+=10000;
	  if(!CBData.RegistoLocalizacao.getByName("florestacao_abandonadas").isEmpty())
		  filter+=100000;
	  if(!CBData.RegistoLocalizacao.getByName("florestacao_florestais").isEmpty())
		  filter+=1000000; 
	  if(!CBData.RegistoLocalizacao.getByName("instalacao_agro_florestais").isEmpty())
		  filter+=10000000; 
	  
	  // Mascara de 8 digitos com zeros a esquerda
	  StringBuilder sb = new StringBuilder();
	  sb.append(filter);
	  // Pads to 8 characters with leading zeros. Example: only florestacao_agricolas gives 10000,
	  // which becomes "00010000".
	  while (sb.length() < 8) {
	        sb.insert(0, "0");
	  }
	   
    
     // The mask is applied against column 3 of LocalInv_TipologiaF1.
     CTabelas.LocalInv_TipologiaF1.set_filterProd(3, sb.toString());
	  }
	  else
		  CTabelas.LocalInv_TipologiaF1.clear_combo();
	  
	  CTabelas.LocalInv_TipologiaF1._populateComboBox(cboFiltered, tipologia_d);
  }

  /**
   * Builds the freguesia combo for one row from the shared FreguesiasF1 list, narrowed to the
   * row's concelho.
   */
  void _filter_populate_freguesias(SteppedComboBox c, int row)
  {
    String freguesia  = getColValue("freguesia_d", row);
    String concelho = CTabelas.Concelhos.lookup(1, getColValue("concelho_d",row), 0);

    // With no concelho code found, the combo is cleared rather than showing every freguesia. The
    // filter is shared state, so it has to be reset on each call before populating.
    if (concelho.length() == 0) CTabelas.FreguesiasF1.clear_combo();
    else CTabelas.FreguesiasF1.set_filter(2, concelho);

    CTabelas.FreguesiasF1._populateComboBox(c, freguesia);
  }
  


  /**
   * Same pattern as the freguesia combo: the sub-region list is narrowed by the code that PROF
   * maps from the row's prof text, and cleared when no code is found.
   */
  void _filter_populate_subregiao(SteppedComboBox c, int row)
  {
    String subreg = getColValue("subreg_prof", row);
    String prof = CTabelas.PROF.lookup(1, getColValue("prof", row), 2);

    if (prof.length() == 0) CTabelas.LocalInv_SubRegF1.clear_combo();
    else CTabelas.LocalInv_SubRegF1.set_filter(2, prof);

    CTabelas.LocalInv_SubRegF1._populateComboBox(c, subreg);
  }


  /**
   * Toggles editing of column 7 through the column models reached from the handler's table.
   */
  public void setEnabledCulturaAgri(boolean state)
  {
    handler.j.tab.cols[7].editable = state;
  }

  /**
   * After a row is removed the per-local numbering is redone, so that the counters stay
   * consecutive.
   */
  boolean on_del_row()
  {
    if (!super.on_del_row()) return false;

    // Numerar os predios
    numerarPredio();

    analisar();

    return true;
  }

  boolean on_up_row()
  {
    if (!super.on_up_row()) return false;

    // Numerar os predios
    numerarPredio();

    return true;
  }

  boolean on_copy_row()
  {
    if (!super.on_copy_row()) return false;

    // Numerar os predios
    numerarPredio();

    return true;
  }

  public void clear()
  {
  	// Executar Super Clear
  	super.clear();
  }




  /**
   * Gives each row a running count within its local. Example: locals 2, 1, 2 in row order get 1,
   * 1, 2. Rows whose n_local is not a positive number are left unchanged.
   */
  private void numerarPredio()
  {
	  // One counter per local number, sized from getMax("n_local"); a local of k uses slot k-1.
	  int loc[]=new int[(int)getMax("n_local")];
	    int local=0;
	    for(int i=0;i<dados.size();i++)
	    {
	      local=(int)_lib.to_double(getColValue("n_local",i));
	      if(local>0)
	        setColValue("nr_pred",i,_lib.to_string(++loc[local-1]));
	    }
  }

  private void analisar()
  {
  }




  /**
   * A row counts as empty when column 0 and every column from index 2 on are blank. Column 1
   * (tipo_invest_d) is ignored, because on_update fills it from selected before this check.
   */
  public boolean linhaVazia(int nlinha)
  {
	  boolean ret=true;
	  String[] linha = dados.elementAt(nlinha);
	  
	  for(int i=2; i!=linha.length;i++)
	  	if(!linha[i].isEmpty())
	  		ret=false;
	  
	   // Column 0 is the local number; when it is set, the row is never empty here.
	   if(linha[0].isEmpty()&&ret)
		   return true;
	  
	  return false;
  }
  /**
   * Runs after each cell change; colname is the edited column, v the new value and old the
   * previous one. The common steps (zif, tipologia, idp) run for every column, and the
   * column-specific branches run in between.
   */
  void on_update(String colname, int nRow, String v, String old)
  {
	  // zif follows the record's insercao_zif flag for rows that hold data.
	  if(!isRowEmpty(nRow) && CBData.RegistoLocalizacao.getByName("insercao_zif").v.equals("1"))
		  setColValue("zif", nRow, "1");
	  else
		  setColValue("zif", nRow, "0");
	  
	  // Then blanked when zif is the only value, so a row with nothing else entered stays empty
	  // instead of holding "0".
	  if(isRowEmptyExcluding(nRow, "zif"))
		  setColValue("zif", nRow, "");
	  
	  
	  
	  //Manter a tipologia de investimento seleccionada
	  if(!CBData.reading_xml)
	  {
	  // During normal editing the row always takes the currently selected tipologia, and loses it
	  // again when linhaVazia reports the row as empty.
	  if(!getColValue("tipo_invest_d",nRow).equals(this.selected))
		  setColValue("tipo_invest_d",nRow,selected);
	  
	  if(this.linhaVazia(nRow))
		  setColValue("tipo_invest_d", nRow, "");
	  }
	  else
	  {
		  // While XML is being read, a loaded tipologia is replaced only when both the loaded
		  // value and selected are non-empty, so rows read from the file are not filled in from
		  // blank.
		  if(!getColValue("tipo_invest_d",nRow).equals(this.selected) && !getColValue("tipo_invest_d",nRow).isEmpty() && !selected.isEmpty())
			  setColValue("tipo_invest_d",nRow,selected);
	  }
	  
	  // Region totals depend only on these three columns, so other edits skip the recalculation.
	  if(colname.equals("areainterv") || colname.equals("prof") || colname.equals("concelho_d"))
	  {
		  this.onUpdateConcelho();
	  }
	  if(colname.equalsIgnoreCase("nparcelario") && !v.equalsIgnoreCase(""))
	  {
		  String [] valor;
		  // Only lengths 13 and 17 can pass. Each rejected value shows an error dialog and blanks
		  // the cell; the blanking causes a further update with an empty value, which skips this
		  // block.
		  if(v.length()!=13 && v.length()!=17)
		  {
	  		JOptionPane.showMessageDialog(null, "Formato do Nº de parcelário incorrecto, deve ter 13 dígitos ou 13 dígitos - (traço) 3 dígitos", "Erro", JOptionPane.ERROR_MESSAGE);
	  		setColValue("nparcelario", nRow, "");
		   } 
  		  else if(v.length()==13 && !_lib.is_digitsOnly(v)) 		  
		  {
	  		JOptionPane.showMessageDialog(null, "Formato do Nº de parcelário incorrecto, deve ter 13 dígitos ou 13 dígitos - (traço) 3 dígitos", "Erro", JOptionPane.ERROR_MESSAGE);
	  		setColValue("nparcelario", nRow, "");
		  }
		  else if(v.length()==17 && v.indexOf("-")>0)
		  {
			  // Example: "1234567890123-456" splits into parts of 13 and 3 digits and is kept. A
			  // 17-character value whose dash is not in that place fails the length check of one
			  // of the parts.
			  valor=v.split("-");
			  if(valor[0].length()==13 &&  valor[1].length()==3  )
			  {
				  if(!_lib.is_digitsOnly(valor[0]) || !_lib.is_digitsOnly(valor[1]))
				  {
					  JOptionPane.showMessageDialog(null, "Formato do Nº de parcelário incorrecto, deve ter 13 dígitos ou 13 dígitos - (traço) 3 dígitos", "Erro", JOptionPane.ERROR_MESSAGE);
					  setColValue("nparcelario", nRow, "");
				  }
				  
			  }
			  else
			  {
				  JOptionPane.showMessageDialog(null, "Formato do Nº de parcelário incorrecto, deve ter 13 dígitos ou 13 dígitos - (traço) 3 dígitos", "Erro", JOptionPane.ERROR_MESSAGE);
				  setColValue("nparcelario", nRow, "");
			  }
			  
			 
		  }
		  else if(v.length()==17)
		  {
			  // Reached for a 17-character value with no dash, or with a dash only at position 0.
			  JOptionPane.showMessageDialog(null, "Formato do Nº de parcelário incorrecto, deve ter 13 dígitos ou 13 dígitos - (traço) 3 dígitos", "Erro", JOptionPane.ERROR_MESSAGE);
			  setColValue("nparcelario", nRow, "");
		  }
	  }
	  
	  
	  // Keeps form_explora_c as the code that FormExploracao maps from the chosen description;
	  // validar2 reads that code.
	  if(colname.equalsIgnoreCase("form_explora"))
	    {
	    	if(!v.equalsIgnoreCase(""))
				setColValue("form_explora_c", nRow, CTabelas.FormExploracao.lookup(1,
						                 v, 0));
	    	else
				setColValue("form_explora_c", nRow, "");

			boolean found1=false,found2=false,found3=false,found4=false,found5=false,found6=false,found7=false;
			for(int i=0;i<dados.size();i++)
			{
				if(getColValue("form_explora_c", i).equalsIgnoreCase("01"))
					found1=true;
				if(getColValue("form_explora_c", i).equalsIgnoreCase("02"))
					found2=true;
				if(getColValue("form_explora_c", i).equalsIgnoreCase("06"))
					found3=true;
				if(getColValue("form_explora_c", i).equalsIgnoreCase("05"))
					found4=true;
				if(getColValue("form_explora_c", i).equalsIgnoreCase("07"))
					found5=true;
				if(getColValue("form_explora_c", i).equalsIgnoreCase("03"))
					found6=true;
				if(getColValue("form_explora_c", i).equalsIgnoreCase("04"))
					found7=true;
			}
	    }
	  
	  if(colname.equalsIgnoreCase("n_local"))
	  {
	  }
	  
	  // A concelho change resets the dependent fields only when the mapped code really differs
	  // from the stored one. Selecting the same concelho again keeps freguesia and sub-region.
	  if(colname.equals("concelho_d"))
	  {
		  //Actualizar a Freguesia e a PROF//
		  String concelho = CTabelas.Concelhos.lookup(1, v, 0);
          if(!concelho.equals(getColValue("concelho", nRow)))
          {
        	  setColValue("concelho", nRow, concelho);	
        	  setColValue("freguesia_d", nRow, "");
    		  setColValue("freguesia", nRow, "");
    		  
    		  // The previous prof is captured before it is overwritten, so the two can be
    		  // compared.
    		  String profAnterior=getColValue("prof",nRow);
    	
    		  setColValue("prof", nRow, CTabelas.PROF.lookup(2, CTabelas.Concelhos.lookup(1, v,
    				                             6),1));
              // While XML is being read, the sub-region is kept even if prof changes, so the
              // loaded value survives.
              if(!CBData.reading_xml)
    		  if(!profAnterior.equals(getColValue("prof", nRow)))
    			  setColValue("subreg_prof", nRow, "");
          }
       }
	  
	  // Keeps the freguesia code in step with its description; clearing the description clears
	  // both.
	  if(colname.equals("freguesia_d"))
	  {
		  if(v.equalsIgnoreCase(""))
		  {
			  setColValue("freguesia_d", nRow, "");
    		  setColValue("freguesia", nRow, "");    		  
		  }
		  else
			 setColValue("freguesia", nRow, CTabelas.Freguesias.lookup(1, v, 0));
	  }
	  
	  if(colname.equalsIgnoreCase("form_explora"))
	  {
		  if(v.equalsIgnoreCase("Conta Própria"))
		  {
		  }
		  
	  }
	  
	  
	
	  
	
	  // The chosen tipologia and its code are copied to every row that shares this row's non-empty
	  // local, so all rows of one local carry the same tipologia.
	  if(colname.equals("tipo_invest_d"))
	  {
		  String tipologia = CTabelas.LocalInv_Tipologia.lookup(1, v, 0);
                 
          setColValue("tipo_invest", nRow, tipologia);		 
		  
		  analisarTipo();

		  String loc;


		  loc=getColValue("n_local",nRow);
		  for(int i=0;i<dados.size();i++)
		  {
			  if(!getColValue("n_local",i).equals("")  && getColValue("n_local",i).equals(loc))
			  {
				setColValue("tipo_invest_d", i, v);
				setColValue("tipo_invest", i, tipologia);
			  }
		  }//end for
	  }//end if
	 
	  // Runs after every edit so that idp always reflects the current row order.
	  fillIDPs();//preenche os ID Ps
  }
  
  
  
  private void analisarTipo()
  {
    boolean isBeneficiacao=false,isReconversao=false,isInstalacao=false;
    if(isEmpty()) return;


    for(int i=0;i<dados.size();i++)
    {
    	if(isRowEmpty(i)) continue;
    	if(isColEmpty("tipo_invest_d")) continue;
    	String code=getColValue("tipo_invest",i);
      
    	if(code.equals("03"))
	      isBeneficiacao=true;
    	else if(code.equals("01"))//reconversão
	      isReconversao=true;
    	else if(code.equals("05"))//instalação
	      isInstalacao=true;
	  }//end for
  }
  /**
   * Counts exact matches; validar reports a duplicate when the count is above 1 for a non-blank
   * value.
   */
  public int countParcelario(String parc)
  {
	  int num=0;
	  for(int i=0; i<dados.size(); i++)
		  if(getColValue("nparcelario",i).equals(parc))
			  num++;
	  return num;
  }
  /**
   * True if any row of the local has this parcel number; the loop does not stop at the first
   * match.
   */
  public boolean isParcelarioForLocal(String loc,String parc)
  {
	  boolean is=false;
	  for(int i=0; i!=dados.size(); i++)
		  if(getColValue("n_local",i).equals(loc))
			  if(getColValue("nparcelario",i).equals(parc))
				  is=true;	  
	  return is;
  }
  private boolean exists(Vector<String> v,String s)
  {
	  for(String str : v)
  		 if(str.equals(s))
  		  return true;
	  return false;
	 
  }
  
  /**
   * Counts the rows above row that have the same local; fillIDPs uses it as the occurrence index.
   */
  public int contaLocaisAntes(String l_id,int row)
  {
	  int num=0;
	  for(int i=0; i<row; i++)
		  if(getColValue("n_local",i).equals(l_id))
			  num++;
	  return num;
  }

  /**
   * idp is the 1-based occurrence of the row's local in row order, or blank when the row has no
   * local. Example: locals 1, 2, 1 give idp 1, 1, 2. Each row rescans all rows above it.
   */
  public void fillIDPs()
  {
	  for(int i=0; i!=dados.size(); i++)
	  {
		  if(!getColValue("n_local",i).isEmpty())
		  {
			  int numlocs = contaLocaisAntes(getColValue("n_local",i),i);
			  numlocs++;
			  setColValue("idp", i, numlocs+"");
		  }
		  else
			  setColValue("idp", i, "");		  
	  }
  }

  // Validar a Informação da Tabela//
  CHValid_Grp validar(CHValid_Grp err_list)
  {
    // Parar Edição
    handler.__garbage_stop_editing();

    // Iniciar a tabela
    if(err_list==null) err_list=new CHValid_Grp(this,"Localização de Investimentos");


    // Erro - Tabela Vazia
    if(this.isEmpty())
      err_list.add_msg(new CHValid_Msg("PG6_LocalInvestimentos","Lista vazia"));
    
    // Each row is checked against its own mask, then for the one-species-per-local rule and for
    // repeated parcel numbers.
    for(int i=0;i<dados.size();i++)
    {
    		String mask = this.getMask(i);
    	    TabError[] e = isIncompletAll(i,mask);
    	    for(int ii=0;e!=null && ii<e.length;ii++)
    	      err_list.add_msg(new CHValid_Msg(e[ii]));
			
			if(getColValue("tipo_invest", i).equalsIgnoreCase("05")
			   || getColValue("tipo_invest", i).equalsIgnoreCase("08")
			   || getColValue("tipo_invest", i).equalsIgnoreCase("06"))
			   {
				if(!getColValue("nparcelario", i).isEmpty())
				{
				}


			}
			// Reported on every row of a local whose species disagree, not just once per local.
			if(!getColValue("especie_principal",i).isEmpty() && !this.unica(getColValue("n_local", i),getColValue("especie_principal", i)))
			{
				err_list.add_msg(new CHValid_Msg("especie_principal","Linha "+(i+1)+": "+"Um local apenas poder ter uma espécie principal"));
			}

			// Both rows of a repeated pair are reported, each with its own line number.
			if(this.countParcelario(getColValue("nparcelario", i))>1 && !getColValue("nparcelario", i).isEmpty())
			{
				err_list.add_msg(new CHValid_Msg("nparcelario","Linha "+(i+1)+": "+"P3 PINV repetido"));
			}
			
    } 
    
    //Parcelário O seu formato é "9" + 12 digitos a seguir//
    for(int k=0; k!=dados.size(); k++)
    {
    	// matches needs the whole value to fit: a 9 followed by 12 digits. The dashed 17-character
    	// form accepted in on_update is therefore reported here.
    	if(!this.isRowEmpty(k) && !getColValue("nparcelario",k).matches("9\\d{12}"))
    		err_list.add_msg(new CHValid_Msg("nparcelario",'E',"Linha "+(k+1)+": Formato de parcelário incorrecto, deve ter 13 dígitos e o primeiro ser 9",k,getColIndex("nparcelario")));
    }
    return err_list;
  }

  // Validar a Informação da Tabela//
  CHValid_Grp validar2(CHValid_Grp err_list)
  {
   
	  // Parar Edição
	    handler.__garbage_stop_editing();

	    // Iniciar a tabela
	    if(err_list==null) err_list=new CHValid_Grp(this,"Localização de Investimentos");
	    for(int i=0;i<dados.size();i++)
	    {
	    	// Owner name and NIF are required only for rows whose exploitation code is set and is
	    	// not "01".
	    	if(!(getColValue("form_explora_c",i).equalsIgnoreCase("")) && !(getColValue("form_explora_c",i).equalsIgnoreCase("01")))
	    	{
	    		if(getColValue("nome_prop",i).equalsIgnoreCase(""))
	    			err_list.add_msg(new CHValid_Msg(new TabError(i,26,"nome_prop"),"Linha %L Nome do Proprietário - %o "));

	    		if(getColValue("nif",i).equalsIgnoreCase(""))
	    			err_list.add_msg(new CHValid_Msg(new TabError(i,27,"nif"),"Linha %L NIF - %o "));
	    	}

	    }
	    return err_list;
  }
  
  /**
   * Builds the mask string passed to isIncompletAll, with one character per column position: R
   * marks a position to check and - one to skip.
   */
  private String getMask(int nRow)
	{
		StringBuffer mask = new StringBuffer("RRRRRRR");

	    // Positions 7 and 8 (Ocupação agrícola and Ano da última cultura) are skipped only for the
	    // tipologia "Flor. Espaços Flor.". Every other tipologia, including a blank one, checks
	    // them.
	    if(!getColValue("tipo_invest_d", nRow).equalsIgnoreCase("Flor. Espaços Flor."))
	    {
		   mask.append("RR");
	    }else    	
		  mask.append("--");
		
	    // Positions 9 and 10 are always checked; every position after them is skipped.
	    mask.append("RR----------------------");		
		
	    return mask.toString();
	}
  
}
