/*
 * Backs the infrastructure location table on page "PG6_LocalInvestimentos": each row gives an
 * infrastructure rubric, a 13-digit parcel number and an extension in km. The constructor builds
 * the three columns and a two-row header grouping the parcel number under "P3 PINV".
 * getTotalExtensaoInfra supplies the per-rubric totals that the investment infrastructure table
 * checks its own extensions against. validar checks required cells, rejects a rubric repeated on
 * the same parcel, checks the parcel format and warns on extensions above 10 km.
 */
package fme;

import javax.swing.JOptionPane;

class CBTabela_LocInfra extends CBTabela {
	@Override
	public String getPagina() {
		return "PG6_LocalInvestimentos";
	}
	
	Frame_PG6_LocalInvestimentos PAG=null;


	CBTabela_LocInfra()
	{
		tag="LocalizacaoInfraestruturas";
		PAG=(Frame_PG6_LocalInvestimentos)fmeFrame.Paginas.getPage(getPagina());
		// The static back-reference is set before the null check, so it exists even when the page
		// is missing and the table stays unstarted.
		Frame_PG6_LocalInvestimentos.locinfra=this;
		if(PAG==null) return;
		started=true;
		cols=new CHTabColModel[3];		
		cols[0]=new CHTabColModel("rubrica","<html>Rubrica</html>",3,true , true , null);
		cols[1]=new CHTabColModel("nparcelario","P3 PINV",3,true , true , null);
		cols[2]=new CHTabColModel("extensao","Extensão",3,true , true , new CFType_Valor0(3));

		
		init_dados(12);
		init_handler(PAG.getJTable_Tip_infra());
		
		PAG.getJTable_Tip_infra().tab=this;
        PAG.getJTable_Tip_infra().setName("locinfra_Tabela");
        PAG.getJTable_Tip_infra().addKeyListener(new TableKeyListener(this));
        
        handler.width=PAG.getJScrollPane_infra().getWidth()-21;
        handler.set_col_comboS(0, 0.40, "L",CTabelas.RubricaLocInfra,1,150);
        handler.set_col_text(1, 0.20, "R");
        handler.set_col_text(2, 0.20, "R");
		
        ui = new GroupableTableHeaderUI();
        ui.setH(2, PAG.getJTable_Tip_infra());
        
        ui.add_col(0, 0, 1, 2, "Rubrica");
        ui.add_col(1, 0, 2, 1, "P3 PINV");
        ui.add_col(1, 1, 1, 1, "N.º");
        ui.add_col(2, 1, 1, 1, "Extensão (Km)");
      
        
        PAG.getJTable_Tip_infra().getTableHeader().setUI( ui );
        
	}

	
	/**
	 * Counts rows whose rubric and parcel both equal the arguments exactly; validar treats a count
	 * above 1 as a duplicate.
	 */
	public int countInfraForParcelario(String rub, String parc)
	{
		int num = 0;
		for (int i = 0; i!= dados.size(); i++)
		{
			if (getColValue("rubrica", i).equals(rub) && getColValue("nparcelario", i).equals(parc)) num++;
		}
		return num;
	}
	
	/**
	 * Sums the extension of every row whose rubric equals infra; a rubric with no rows gives 0.
	 */
	public double getTotalExtensaoInfra(String infra)
	{
		double result = 0;
		for (int i = 0; i!= dados.size(); i++)
		{
			if (getColValue("rubrica", i).equals(infra))
			{
				result += _lib.to_double(getColValue("extensao", i));
			}
		}
		return result;
	}
	
	
	@Override
	void on_update(String colname, int nRow, String v, String old) {
		
		if (colname.equals("extensao")) 
		{
			double valExtensao = _lib.to_double(getColValue("extensao",nRow));
			if (valExtensao > 10 && !CBData.reading_xml) {
				JOptionPane.showMessageDialog(null,"ATENÇÃO - A unidade da extensão é o Km. Confirme se o valor que está a "
						+ "introduzir se encontra correcto", "Aviso", JOptionPane.WARNING_MESSAGE);
			}
		}
		
	}
	
	CHValid_Grp validar(CHValid_Grp err_list) {
    	
		handler.__garbage_stop_editing();
		
    	if (err_list==null) {
			err_list=new CHValid_Grp(this,"Localização das Infraestruturas");
		}
    	
    	for (int i=0;i<dados.size();i++) {
			
			String mask  = getMask(i);    		
			TabError[] e = this.isIncompletAll(i,mask);
			for (int ii=0; e!=null && ii<e.length; ii++)
			{
				err_list.add_msg(new CHValid_Msg(e[ii]));
			}
    		
			if (!getColValue("rubrica", i).isEmpty()&&!getColValue("nparcelario", i).isEmpty())
			{
				// Each row of a duplicated pair gets its own message, so two identical rows
				// produce two errors.
				if (countInfraForParcelario(getColValue("rubrica", i),getColValue("nparcelario", i))>1)
				{
					err_list.add_msg(new CHValid_Msg("nparcelario", "Linha "+(i+1)+" Pode existir apenas uma infraestrutura por P3 PINV"));
				}
			}
		}
    	
    	for (int k=0;k!=dados.size();k++)
    	{

    		// Empty rows are skipped, but a non-empty row with an empty parcel fails the pattern
    		// and gets a format error.
    		if (!isRowEmpty(k))
    		{
    			// The pattern needs exactly 13 digits with a leading 9, e.g. "9123456789012"
    			// passes and "8123456789012" or a 12-digit value fails.
    			if (!getColValue("nparcelario", k).matches("9\\d{12}"))
    				err_list.add_msg(new CHValid_Msg("nparcelario",'E',"Linha "+(k+1)+": Formato de parcelário incorrecto, deve ter 13 dígitos e o primeiro ser 9",k,getColIndex("nparcelario")));
    			
    			// validar extensao, caso tenha um valor acima de 10 Km
    			double valExtensao = _lib.to_double(getColValue("extensao",k));
    			if (valExtensao > 10) {
    				err_list.add_msg(new CHValid_Msg("extensao",'W',"Linha : "+(k+1)+" A unidade da extensão é o Km. Confirme se o valor que está a "
    						+ "introduzir se encontra correcto"));
    			}
    			
    			
    		}
		}
		return err_list;
	}
	/**
	 * All three columns are required on every row, whatever nRow is.
	 */
	private String getMask(int nRow) {

		return "RRR";
	}
}
