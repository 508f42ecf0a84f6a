/*
 * Drives an 11-column planting/sowing installation grid whose cells are mostly picked from
 * lookup-table combos. The constructor registers the table on its page and defines the columns,
 * combos and header labels. The _populate/_filter methods refill the location, volume and
 * fertiliser-application combos from the current row's values. on_update checks entered dates
 * against the investment start and end dates, refreshes the preparation data and blanks dependent
 * cells. validar uses getMask to decide which cells each row requires, then checks dates again.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_Instalacao extends CBTabela
{

	public String getPagina(){
		return "PG10_CaractLocais2";
	}
	
	Frame_PG10_CaractLocais2 PAG=null;
	
	
	CBTabela_Instalacao ()
	{
		tag = "InstalacaoPlantacao";	
		PAG = (Frame_PG10_CaractLocais2) fmeFrame.Paginas.getPage("PG10_CaractLocais2");
		Frame_PG10_CaractLocais2.Instalacao = this;
		
		
		// Without the page the table stays unstarted and none of the setup below runs.
		if (PAG==null) return;
		
		started = true;
		
		cols = new CHTabColModel[11];
		cols[0]=new CHTabColModel("n_local"    ,"Nº do Local",3,true,true ,null);
	 	cols[1]=new CHTabColModel("preparacao_terreno"    ,"Preparação do Terreno",3,true,true ,null);	
	 	cols[2]=new CHTabColModel("especie"    ,"Espécie a Instalar",3,true,true ,null);
	 	cols[3]=new CHTabColModel("planta"    ,"Plantação Sementeira",3,true,true ,null);
	 	cols[4]=new CHTabColModel("volume",  "Volume Contentor"  ,3,true,true, null);
	 	cols[5]=new CHTabColModel("protectores"  ,"Protectores"        ,3,true,true , null);	 	
	 	cols[6]=new CHTabColModel("adubacao"  ,"Adubação"        ,3,true,true , null);
	 	cols[7]=new CHTabColModel("aplicacao_adubo"  ,"Aplicação de adubo"        ,3,true,true , null);
	 	cols[8]=new CHTabColModel("adubo"  ,"Adubo"        ,3,true,true , null);
	 	cols[9]=new CHTabColModel("retancha"  ,"Retancha"        ,3,true,true , null);
	 	cols[10]=new CHTabColModel("data"  ,"Data de realização (ano-mês)"        ,3,true,true , CFLib.VLD_ANO_MES);
	 	
		
		init_dados(12);
		init_handler(PAG.getJTable_Instalacao());	
		
		
		PAG.getJTable_Instalacao().tab = this;
		PAG.getJTable_Instalacao().setName("Instalacao_Tabela");
		PAG.getJTable_Instalacao().addKeyListener(new TableKeyListener(this));
		
		handler.width = PAG.getJScrollPane_Instalacao().getWidth() - 21;
		
		ui = new GroupableTableHeaderUI();
		ui.setH(2, PAG.getJTable_Instalacao());
		
		handler.set_col_comboF(0	,0.10	,"L"	,CTabelas.CaractLocais_Local			,1,50);
		handler.set_col_comboS(1	,0.18	,"L"	,CTabelas.CaractLocais_PrepTerreno	,1,180);
		handler.set_col_comboS(2	,0.18	,"L"	,CTabelas.CaractLocais_EspecieInstall,1,180);
		handler.set_col_comboS(3	,0.18	,"L"	,CTabelas.CaractLocais_PlantaSementeira		,1,80);
		handler.set_col_comboF(4	,0.18	,"L"	,CTabelas.CaractLocais_VolumeContentorF1	,1,120);
		handler.set_col_comboS(5,0.15,"L"	,CTabelas.CaractLocais_Protectores	,1,80);
		handler.set_col_comboS(6	,0.15	,"L"	,CTabelas.CaractLocais_Adubacao,1,70);
		handler.set_col_comboF(7	,0.20	,"L"	,CTabelas.CaractLocais_AplicaLocF1,1,130);
		
	
		ui.add_col(0,0,1,2,"Local");
		ui.add_col(1,0,1,2,"Operações de<br>instalação");
		ui.add_col(2,0,1,2,"Espécie a<br>Instalar");
		ui.add_col(3,0,1,2,"Plantação<br>Sementeira");
		ui.add_col(4,0,1,2,"Volume Contentor/<br>altura das plantas");
		ui.add_col(5,0,1,2,"Protectores");
		ui.add_col(6,0,1,2,"Adubação");
		ui.add_col(7,0,1,2,"Aplicação de<br>adubo localizado");
		ui.add_col(8,0,1,2,"Adubo");
		ui.add_col(9,0,1,2,"% Retancha");
		ui.add_col(10,0,1,2,"Data de<br>realização<br>(ano-mês)");
		
		
		PAG.getJTable_Instalacao().getTableHeader().setUI(ui);
		
		
		
	}
	
	/**
	 * Lists each distinct non-empty n_local from the investment-location table, keeping the first
	 * row found for each, and preselects the row's current value. With no locations, the list is
	 * empty.
	 */
	void _populate_n_local(SteppedComboBox cboFiltered,int row){
		
		String n_local = getColValue("n_local"    ,row);
					
		CTabela N_local = new CTabela();
		Vector <String> locs= new Vector<String>();
		N_local.dCol = 0;
		N_local.cCol = 0;
		int i;
		
		if(!CBData.LocalInvestimentos.dados.isEmpty())
		{
			for(i = 0; i<CBData.LocalInvestimentos.dados.size(); i++){
				if(!CBData.LocalInvestimentos.getColValue("n_local" ,i).equalsIgnoreCase("") && !locs.contains(CBData.LocalInvestimentos.getColValue("n_local" ,i))){
					N_local.data_table.add(CBData.LocalInvestimentos.dados.elementAt(i));	
					locs.add(CBData.LocalInvestimentos.getColValue("n_local" ,i));
				}
			}
		}		
		else
			N_local.data_table = new Vector<String[]>();
			
		N_local._populateComboBox(cboFiltered, n_local);
		
		
		
	}	
	
	
	
	
	
	
	
	/**
	 * The planting cell is translated through the planting table (matched on column 1, returning
	 * column 0), and the result filters the volume table on its column 2. With no planting the
	 * volume combo is cleared, then it is repopulated keeping the row's current volume.
	 */
	void _filter_populate_volumes(SteppedComboBox c,int row)
	{
		/* Preenchimento em cascata */
	
		String volume =getColValue("volume",row);
		String planta= CTabelas.CaractLocais_PlantaSementeira.lookup(1,getColValue("planta",row),0);
		
		if (planta.length()==0){
			CTabelas.CaractLocais_VolumeContentorF1.clear_combo();
		}
		else{
			CTabelas.CaractLocais_VolumeContentorF1.set_filter(2,planta );
		}
		
		CTabelas.CaractLocais_VolumeContentorF1._populateComboBox(c, volume);
	}
	
	/**
	 * Same cascade for fertiliser application: the fertilisation cell is matched on column 1 of
	 * its table, and column 2 of that row filters the application table on its column 2.
	 */
	void _filter_populate_adubo(SteppedComboBox c,int row)
	{
		
		String aplicacao_adubo =getColValue("aplicacao_adubo",row);
		
		String aplic_adubo= CTabelas.CaractLocais_Adubacao.lookup(1,getColValue("adubacao",row),2);
		
		
		
		if (aplic_adubo.length()==0){
			CTabelas.CaractLocais_AplicaLocF1.clear_combo();
		}
		else{
			CTabelas.CaractLocais_AplicaLocF1.set_filter(2,aplic_adubo );
		}
		
		
		
		CTabelas.CaractLocais_AplicaLocF1._populateComboBox(c, aplicacao_adubo);
	}
	
	
	void on_update(String colname, int nRow, String v, String old){
		
		Date dt;
		
		// Only a non-empty date in a non-empty table is checked. The yyyy-MM text parses to the
		// first of that month; if parsing fails, dt keeps the current time.
		if(colname.equals("data") && !isEmpty() && !v.equalsIgnoreCase(""))
		{							
			DateFormat  formato = new SimpleDateFormat( "yyyy-MM" );
			dt = new Date();
			
			try {
				dt = formato.parse(getColValue(colname, nRow));		
								
			} catch (ParseException e) {				
				
				e.printStackTrace();
			}
			
			// Both operation dates must parse before an entry can be judged; otherwise the entry
			// is rejected and cleared.
			if(CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("inicio_investimento").v) != null &&
				CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("fim_investimento").v) != null)
			{

				// The start date's trailing day is replaced with 01, so any date in the start
				// month is accepted: a start of 2021-03-15 becomes 2021-03-01, and an entry of
				// 2021-03 passes.
				if(dt.before(CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("inicio_investimento").v.replaceFirst("-\\d+$", "-01"))))
				{
					JOptionPane.showMessageDialog(null,"A Data inserida não pode ser anterior à Data de Início de Operação.","Erro",JOptionPane.ERROR_MESSAGE);				
					setColValue(colname,nRow,"");
				}
				if(dt.after(CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("fim_investimento").v)))
				{
					JOptionPane.showMessageDialog(null,"A Data inserida não pode ser posterior à Data de Fim de Operação.","Erro",JOptionPane.ERROR_MESSAGE);				
					setColValue(colname,nRow,"");
				}
			}
			else
			{
				JOptionPane.showMessageDialog(null,"Preencher em primeiro as Datas de Início e Fim de Operação" , "Erro",JOptionPane.ERROR_MESSAGE);				
				setColValue(colname,nRow,"");	
			}
		}
		
		
		// Preparation data is rebuilt after any edit while this table has rows.
		if(!isEmpty()){
			CBData.Caract_Preparacao.preenche();
		}
		// Volume options depend on the planting type and application options on the fertilisation,
		// so changing either blanks the dependent cell.
		if(colname.equals("planta")){
			setColValue("volume",nRow,"");
		}
		
		if(colname.equals("adubacao")){
			setColValue("aplicacao_adubo",nRow,"");
		}
		
		
	}
	
	
	CHValid_Grp validar( CHValid_Grp err_list ){
		int i,ii;
		TabError [] e;
		handler.__garbage_stop_editing();
		
		if (err_list==null){
			err_list = new CHValid_Grp(this,"Instalação Plantação/Sementeira");
		}
		
		
		for ( i=0 ; i<dados.size() ; i++ ){
			String mask = getMask(i);
			// Each R in the mask marks a column this row must fill; the missing ones come back as
			// errors.
			e = isIncompletAll(i,mask);
			
			for ( ii=0 ; e!=null && ii<e.length ; ii++ ){ 	err_list.add_msg( new CHValid_Msg(e[ii]) ); 	}				
			
			// A row date of 2021-03 becomes 2021-03-01 and is compared with the first day of the
			// start month and with the end date. Each failed check adds an error that gives the
			// 1-based row number.
			Date di = CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("inicio_investimento").v.replaceFirst("-\\d+$", "-01"));
			Date df = CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("fim_investimento").v);
			Date d=null;
			
			if(!this.getColValue("data",i).equals(""))
			{
				 String[] s = this.getColValue("data",i).split("-");
				 d = CFType_Data.parse_date(s[0]+"-"+s[1]+"-01");	
			}
			
				
			if(di != null && d != null && d.before(di))
				err_list.add_msg( new CHValid_Msg("data1",'E',"Linha "+ (i+1) +": Data de realização anterior à de Inicio do investimento"));
			if(df != null && d != null && df.before(d))
				err_list.add_msg( new CHValid_Msg("data2",'E',"Linha "+ (i+1) +": Data de realização posterior à de Fim do investimento"));
		}
		
		
		return err_list;
	}
	

	
	/**
	 * Builds one character per column, 11 in all, R for required and - for optional. Location,
	 * species, planting and date are always required, and volume only for Contentores or Raiz nua.
	 * Once a fertilisation is chosen, the fertiliser becomes required, and so does its application
	 * unless the fertilisation is Total or Covacho. For example, Raiz nua with Total gives
	 * R-RRR---R-R.
	 */
	private String getMask(int nRow){
		
		StringBuffer mask  = new StringBuffer("R-RR");
		
		//obrigatoriedade de Volume se contentores ou raiz nua
		if(!getColValue("planta",nRow).equalsIgnoreCase("") && (getColValue("planta",nRow).equalsIgnoreCase("Contentores") || getColValue("planta",nRow).equalsIgnoreCase("Raiz nua")))
		{
			mask.append("R");
		}
		else{
			mask.append("-");
		}
		
		
		mask.append("--");
		
		
		if(!getColValue("adubacao",nRow).equalsIgnoreCase(""))
		{
			//aplicação de adubo obrigatória exceto se total ou covacho
			if(getColValue("adubacao",nRow).equalsIgnoreCase("Total") || getColValue("adubacao",nRow).equalsIgnoreCase("Covacho")){
				mask.append("-R");
			}
			else{
				mask.append("RR");
			}
			
			mask.append("-R");
		}
		else{
			mask.append("---R");
		}
		
		
		return mask.toString();
	}
	

	
}
