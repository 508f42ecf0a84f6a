/*
 * Backs the investment infrastructure table on the "CaractInvInfra" page: each row holds an
 * infrastructure type, its characteristics, an extension in km and a year-month date. The
 * constructor builds the columns and header and wires the table to the page. Edits go through
 * on_update, which warns on large extensions and clears characteristics when the infrastructure
 * changes. The characteristics combo is filtered by that infrastructure through
 * _filter_populate_caracteristicas. validar checks each row and compares, per infrastructure, the
 * summed extension here against the total that CBData.LocalInfra holds for the same
 * infrastructure.
 */
package fme;

import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_InvestimentosInfraestruturas extends CBTabela {

	@Override
	public String getPagina() {
		return "CaractInvInfra";
	}
	
	Frame_CaractInvInfra PAG=null;


	CBTabela_InvestimentosInfraestruturas()
	{
		tag="InvestimentosInfraestruturasForfetarias";
		PAG=(Frame_CaractInvInfra)fmeFrame.Paginas.getPage("CaractInvInfra");
		// The static back-reference is set before the null check, so the frame sees this table
		// even when the page is missing and no columns are built.
		Frame_CaractInvInfra.InvInfra=this;
		if(PAG==null) return;
		started=true;
		cols=new CHTabColModel[4];
		cols[0]=new CHTabColModel("infraestrutura","Infraestrutura"             ,3,true , true ,null);
		cols[1]=new CHTabColModel("caracteristicas","Características"  ,3,true , true , null);
		cols[2]=new CHTabColModel("extensao","Extensão (Km)"   ,3,true , true , new CFType_Valor0(3));
		cols[3]=new CHTabColModel("data","Data de Realização"   ,3,true , true , CFLib.VLD_ANO_MES);
		
		
		init_dados(12);
		init_handler(PAG.getJTable_Locais());
		
		PAG.getJTable_Locais().tab=this;
        PAG.getJTable_Locais().setName("Comp_Tabela");
        PAG.getJTable_Locais().addKeyListener(new TableKeyListener(this));
        
        handler.width=PAG.getJScrollPane_Locais().getWidth()-21;
        
        ui = new GroupableTableHeaderUI();
        ui.setH(2, PAG.getJTable_Locais());
        
        // Column 0 picks from RubricaLocInfra, the same list the infrastructure location table
        // uses, so the names match when validar compares totals.
        handler.set_col_comboS(0, 0.30, "L",CTabelas.RubricaLocInfra,1,150);
        
        
        handler.set_col_comboF(1, 0.46, "L",CTabelas.CondicoesTrabalho,1,300);
        handler.set_col_text(2, 0.16, "L");
        handler.set_col_text(3, 0.16, "L");
        
        
        ui.add_col(0, 0, 1, 2, "Infraestrutura");
        ui.add_col(1, 0, 1, 2, "Características");
        ui.add_col(2, 0, 1, 2, "Extensão (Km)");
        ui.add_col(3, 0, 1, 2, "Data de<br>Realização<br>(ano-mês)");
        
        PAG.getJTable_Locais().getTableHeader().setUI( ui );
        
        

	}
	
	/**
	 * Refills the characteristics combo for one row. The row's infrastructure is looked up in
	 * RubricaLocInfra to get a type code. An unknown or empty infrastructure gives an empty code,
	 * which empties the combo; otherwise the list is filtered on column 2 by that code. The row's
	 * current value is passed so it can stay selected.
	 */
	void _filter_populate_caracteristicas(SteppedComboBox c,int row)
	{
		String caracteristicas=getColValue("caracteristicas", row);
		String tipo_infra=CTabelas.RubricaLocInfra.lookup(1, getColValue("infraestrutura", row), 0);
		
		if (tipo_infra.length()==0)
		{
			// a ref nao existe
			CTabelas.CondicoesTrabalhoF1.clear_combo();
		} else {
			CTabelas.CondicoesTrabalhoF1.set_filter(2, tipo_infra);
		}
		CTabelas.CondicoesTrabalhoF1._populateComboBox(c,caracteristicas);
	}
	
	/**
	 * Builds a throwaway CTabela from the rows of CBData.LocalInvestimentos, keeping only the
	 * first row for each distinct, non-empty n_local. For example, rows with "1", "", "1", "2"
	 * give two options, "1" and "2".
	 */
	void _populate_n_local(SteppedComboBox cboFiltered, int row)
	{
    	String n_local=getColValue("n_local", row);
 
    	CTabela N_local =new CTabela();
    	Vector<String> locs = new Vector<String>();
    	N_local.dCol = 0; N_local.cCol = 0;
    	if(!CBData.LocalInvestimentos.dados.isEmpty())
    	{
    		for (int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++)
        	{
        		if(!CBData.LocalInvestimentos.getColValue("n_local", i).equalsIgnoreCase("")&&!locs.contains(CBData.LocalInvestimentos.getColValue("n_local", i)))
        		{
        			N_local.data_table.add(CBData.LocalInvestimentos.dados.elementAt(i));
        			locs.add(CBData.LocalInvestimentos.getColValue("n_local", i));
        		}
        	}
    	}else {
			N_local.data_table = new Vector<String[]>();
		}
    	N_local._populateComboBox(cboFiltered, n_local);
	}
	
	@Override
	void on_update(String colname, int nRow, String v, String old) {

		
		if (colname.equals("compasso"))
		{
			double a=0.0;
			double b=0.0;
			if (v.split("x").length==2&&v.indexOf(',')<0)
			{
					
				if (_lib.is_value(v.split("x")[0], '.', ','))
				a=_lib.to_double(v.split("x")[0]);
				if (_lib.is_value(v.split("x")[1], '.', ','))
				b=_lib.to_double(v.split("x")[1]);
				
				setColValue("densidade",nRow, _lib.to_string(10000.0/(a*b)));	

			} else 
			{
				setColValue("densidade",nRow, "");
				
				if (!v.equalsIgnoreCase("")) {
					setColValue("compasso",nRow, "");

					JOptionPane.showMessageDialog(null,"Formato de compasso incorrecto, exemplo : 2.2x4.3", "Erro", JOptionPane.ERROR_MESSAGE);
				}		
			}			
		}
		else if (colname.equals("extensao")) 
		{
			double valExtensao = _lib.to_double(getColValue("extensao",nRow));
			// The warning is suppressed while CBData.reading_xml is set, so loading a file with
			// large extensions raises no dialogs; validar still reports them.
			if (valExtensao > 10 && !CBData.reading_xml) {
				JOptionPane.showMessageDialog(null,"ATENÇÃO - A unidade da extensão é o Km. Confirme se o valor que está a "
						+ "introduzir se encontra correcto", "Aviso", JOptionPane.WARNING_MESSAGE);
			}
		}
		//caso infraestrutura
		else if (colname.equals("infraestrutura"))
		{			
			// The characteristics list depends on the infrastructure type, so an old choice may no
			// longer be valid for the new type and is cleared.
			setColValue("caracteristicas",nRow, "");								
		}
		
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		// Editing is stopped first so a value still in the cell editor is part of what gets
		// checked.
		handler.__garbage_stop_editing();
    	if (err_list==null) err_list=new CHValid_Grp(this,"Caracterização de Investimentos - Infraestruturas");

    	if (this.isEmpty()) err_list.add_msg(new CHValid_Msg("InvestimentosInfraestruturasForfetarias",'W',"Lista vazia"));

    	// Records the infrastructures whose total has already been compared, so each
    	// infrastructure yields at most one total-extension message however many rows share it.
    	ArrayList<String> extensaoInfValidadas = new ArrayList<String>();
    	
    	for (int i=0;i<dados.size();i++){
    		String mask  = getMask(i);    		
    		TabError[] e = this.isIncompletAll(i,mask);
    		for (int ii=0; e!=null && ii<e.length; ii++)
			{
				err_list.add_msg(new CHValid_Msg(e[ii]));
			}
    		
    		//validar compos quando infra cercas ou const./benef. rede viária
			
			if(getColValue("caracteristicas", i).isEmpty()&&(getColValue("infraestrutura", i).equals("Cercas")||getColValue("infraestrutura", i).equals("Const. rede viária")||getColValue("infraestrutura", i).equals("Benef. rede viária")))
			{
				err_list.add_msg(new CHValid_Msg("caracteristicas", "Linha : "+(i+1)+" Características - %o"));
			}
			
			// validar extensao, caso tenha um valor acima de 10 Km
			double valExtensao = _lib.to_double(getColValue("extensao",i));
			if (valExtensao > 10) {
				err_list.add_msg(new CHValid_Msg("extensao",'W',"Linha : "+(i+1)+" A unidade da extensão é o Km. Confirme se o valor que está a "
						+ "introduzir se encontra correcto"));
			}
			
			String infraestrutura = getColValue("infraestrutura", i);
			if (infraestrutura.length() > 0 && !extensaoInfValidadas.contains(infraestrutura))
			{
				double totalExtensaoInfInv = this.getExtensaoTotalInfraestrutura(infraestrutura);
				double totalExtensaoInf = CBData.LocalInfra.getTotalExtensaoInfra(infraestrutura);
				// Example: two rows of "Cercas" with 3 and 4 km sum to 7; if the location table's
				// "Cercas" rows total 5, this error is added once.
				if (totalExtensaoInfInv > totalExtensaoInf){
					err_list.add_msg(new CHValid_Msg("extensao","O valor total da extensão para a infraestrutura "+infraestrutura +" ("+totalExtensaoInfInv+") não pode ser superior ao valor total da extensão dessa infraestrutura ("+totalExtensaoInf
							+"), definida na Localização das Infraestruturas da página "+fmeFrame.Paginas.getCaption(CBData.LocalInfra.PAG.getPageTag())+"."));
				}
				extensaoInfValidadas.add(infraestrutura);
			}
    		
    	}
		
		return err_list;

	}
	
	
	private double getExtensaoTotalInfraestrutura(String infraestrutura){
		double totalExtensao = 0;
		for (int i = 0; i < dados.size(); i++) {
			
			
			
			if(getColValue("infraestrutura", i).equals(infraestrutura))
			{
				totalExtensao += _lib.to_double(getColValue("extensao", i));
			}
			
		}
		
		
		return totalExtensao;
	}



	/**
	 * Ignores nRow and always returns "R-RR", so every row is checked the same way and the
	 * characteristics column is left out.
	 */
	private String getMask(int nRow) {

		StringBuffer mask = new StringBuffer("R-RR");

		return mask.toString();
	}
	
}
