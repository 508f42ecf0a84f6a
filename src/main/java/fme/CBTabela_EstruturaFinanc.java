/*
 * Builds and maintains a financing-structure grid with one value column per year. Row 0 holds
 * support, row 1 self-financing and row 2 investment, with total and percentage columns after the
 * years. The constructor registers the table on its page and calls on_update_limites, which
 * rebuilds the column models from a year range. Other code pushes yearly amounts into rows through
 * the set...Vals methods and the overall investment through the set...Total methods. on_update
 * recomputes totals and shares after a year cell is edited, and validar checks, year by year, that
 * support plus self-financing equals investment.
 */
package fme;

import java.util.Vector;

class CBTabela_EstruturaFinanc extends CBTabela
{

	public String getPagina(){
		return "PG13_EstruturaFinanc";
	}
	
	Frame_PG13_EstruturaFinanc PAG=null;
	
	boolean showIVA;
	int financiamento = -1;
	int investimento = -1;
	int elegivel = -1;
	
	/**
	 * First and last year of the current range, set by on_update_limites; a year maps to column
	 * index 2 + (year - ano_inicio).
	 */
	int ano_inicio,ano_fim;
	
	CBTabela_EstruturaFinanc ()
	{
		tag = "EstruturaFinanceira";	
		PAG = (Frame_PG13_EstruturaFinanc) fmeFrame.Paginas.getPage(getPagina());
		Frame_PG13_EstruturaFinanc.EstruturaFinanc = this;
		
		// Without the page there is no table to configure, so started stays false and
		// on_update_limites returns at once.
		if (PAG==null){
			return;
		}
		
		started = true;
		PAG.getJTable_Tip_Estrutura().setName("Financ");
		PAG.getJTable_Tip_Estrutura().tab = this;
		int anoI=CFLib.VLD_ANO_CAND.ano_inicial;
		int anoF=CBData.MAX_ANO_INV;
		int n;
		
		on_update_limites(anoI, anoF);		
		
		
		keyCol = 0;
		String nota = "";
		String s = "";
		n=0;
		
		PAG.setComponentSize(df_nlines,n);
	}

	
	void on_update_limites (int anoI, int anoF){
		if (!started) return;
		ano_inicio =anoI;
		ano_fim =anoF;
		int c = 0;
		int n=0;
		int ano;
		
		// Two leading columns, one column per year, then total, perc and n_ordem. For anoI 2020
		// and anoF 2023 that is 9 columns: val_0..val_3 at indices 2..5, then total, perc and
		// n_ordem at 6, 7 and 8. Year columns are tagged by offset, not by year.
		cols = new CHTabColModel[2+(ano_fim-anoI +1)+3];
		cols[c++] = new CHTabColModel("conta"	,null ,3	,false	,false	,null);
		cols[c++] = new CHTabColModel("sub"	,""	,3,false,true,null);
		
		for (ano=anoI;ano<=anoF; ano++){
			cols[c++] = new CHTabColModel("val_"+n	,""+ano 	,3	,true,true,CFLib.VLD_VALOR_S);
			n++;
		}
		for (;ano<anoI+(ano_fim-anoI +1); ano++){
			cols[c++] = new CHTabColModel("val_"+n	,null 	,3	,false,false,null);
			n++;
		}		
		cols[c++] = new CHTabColModel("total"	,"Total" ,3	,false,true,CFLib.VLD_VALOR_S);
		cols[c++] = new CHTabColModel("perc"	,"%" ,3	,false,true,CFLib.VLD_PERC);
		
		cols[c++] = new CHTabColModel("n_ordem",null	,3	,false,false,null);
		
		init_handler(new CHTabQuadro(),PAG.getJTable_Tip_Estrutura());
		handler.width = PAG.getJScrollPane_Estrutura().getWidth();
		
		// The label column takes 0.3 of the width, and each year column and the total take 0.125,
		// right-aligned; the percentage takes 0.072.
		handler.set_col_text(1	,0.3	,null);	

		c=2;
		for (ano=anoI;ano<=anoF; ano++){
			handler.set_col_text(c++	,0.125	,"R");
		}
		for (;ano<anoI+(ano_fim-anoI +1); ano++){
			c++;
		}
		handler.set_col_text(c++	,0.125	,"R");
		handler.set_col_text(c++	,0.072	,"R");
		
		
		
		cols[0].disable_row_calc=true;
		cols[1].disable_row_calc=true;
		
		// c lands on total, 2 plus the year count, so total, perc and n_ordem are kept out of row
		// calculations along with the two label columns.
		c=2+(ano_fim-anoI +1);
		cols[c++].disable_row_calc=true;
		cols[c++].disable_row_calc=true;	
		cols[c++].disable_row_calc=true;				
		
		init_dados(3);	

		// With no rows there is nothing to label or lock, so setup stops here.
		if (df_nlines==0 ){
			return;
		}
		
		((CHTabQuadro)handler).start_rows();
		((CHTabQuadro)handler).row_editable[2] = false;
		
		// Rows are labelled in the fixed order the rest of the class indexes: 0 support, 1
		// self-financing, 2 investment.
		setColValue("sub",0,"  Valor do Apoio");
		setColValue("sub",1,"  Autofinanciamento");
		setColValue("sub",2,"  Investimento");
		
		
		
		numerarAll(0);
		
	}

	/**
	 * Blanks row 2 from the first year column through n_ordem. The set...Vals methods add to
	 * whatever a cell already holds, so clearing first keeps a refill from piling onto old
	 * amounts.
	 */
	public void clear233Vals() {
		for(int i = 2; i < cols.length; i++)
			setColValue(cols[i].col_tag, 2, "");
	}

	/**
	 * Adds each amount to row 3 in the column of its year; with ano_inicio 2020, an entry for 2022
	 * goes to column 4 (val_2). Years before the range are skipped, as are offsets reaching past
	 * the last column. Several entries for one year add up.
	 */
	public void set2331Vals(Vector<DateInv> v)
	{		
		double dif;
		double prev = 0;

		for(DateInv inv : v)
		{
			if(_lib.to_double(inv.getAno()) < ano_inicio)
				continue;
						
			dif = _lib.to_double(inv.getAno())- ano_inicio;
			if((2 + dif) < cols.length)
			{
				prev = _lib.to_double( getColValue(cols[2+(int)dif].col_tag, 3) );
				this.setColValue(cols[2+(int)dif].col_tag, 3, _lib.to_string(prev + inv.getInv()));
			}
		}
	}

	/**
	 * Same per-year accumulation as set2331Vals, but into row 11, which validar compares against
	 * rows 9 and 10.
	 */
	public void setInfraVals(Vector<DateInv> v)
	{		
		
		double dif;
		double prev = 0;

		for(DateInv inv : v)
		{
			if(_lib.to_double(inv.getAno()) < ano_inicio)
				continue;
			
			dif = _lib.to_double(inv.getAno())- ano_inicio;
			if((2 + dif) < cols.length)
			{
				prev = _lib.to_double( getColValue(cols[2+(int)dif].col_tag, 11) );
				this.setColValue(cols[2+(int)dif].col_tag, 11, _lib.to_string(prev + inv.getInv()));
			}
		}
	}
	
	/**
	 * Same per-year accumulation into row 2, the investment row that on_update totals and validar
	 * checks against.
	 */
	public void set2332Vals(Vector<DateInv> v)
	{		 
		
		double dif;
		double prev = 0;

		for(DateInv inv : v)
		{
			if(_lib.to_double(inv.getAno()) < ano_inicio)
				continue;
			
			dif = _lib.to_double(inv.getAno()) - ano_inicio;
			if((2 + dif) < cols.length)
			{
				prev = _lib.to_double( getColValue(cols[2+(int)dif].col_tag, 2) );
				this.setColValue(cols[2+(int)dif].col_tag, 2, _lib.to_string(prev + inv.getInv()));
			}
		}
	}

	public void set2333Vals(Vector<DateInv> v)
	{		 
		//A eliminar
		double dif;
		double prev = 0;

		for(DateInv inv : v)
		{
			if(_lib.to_double(inv.getAno()) < ano_inicio)
				continue;
			
			dif = _lib.to_double(inv.getAno()) - ano_inicio;
			if((2 + dif) < cols.length)
			{
				prev = _lib.to_double( getColValue(cols[2+(int)dif].col_tag, 7) );
			}
		}
	}


	
	/**
	 * Writes the overall investment into row 2's total and mirrors it into the location record's
	 * investimento_total; set2331Total and set2332Total do the same.
	 */
	public void setInfraTotal(double t)
	{
		this.setColValue("total", 2, _lib.to_string(t));
		CBData.RegistoLocalizacao.getByName("investimento_total").setStringValue(_lib.to_string(t));
	}

	public void set2331Total(double t)
	{
		this.setColValue("total", 2, _lib.to_string(t));
		CBData.RegistoLocalizacao.getByName("investimento_total").setStringValue(_lib.to_string(t));
	}

	public void set2332Total(double t)
	{
		this.setColValue("total", 2, _lib.to_string(t));
		CBData.RegistoLocalizacao.getByName("investimento_total").setStringValue(_lib.to_string(t));

	}

	public void set2333Total(double t)
	{//ELiminar
	}

	


	/**
	 * An edit in any year column re-sums rows 0 to 2 over every year column into total; i runs
	 * from 2 to 2+anos, where anos is the year count minus one. Support and self-financing are
	 * then expressed as percentages of the investment total. For example, support 400,
	 * self-financing 600 and investment 1000 give 40 and 60, and a zero investment total leaves
	 * both at 0.
	 */
	void on_update(String colname, int nRow, String v, String old){
		
		if(colname.startsWith("val_"))
		{
			double inv=0;
			double totalinv = 0;
			double totalapoio = 0;
			double totalauto = 0;
			int anos = ano_fim-ano_inicio;
			
			for(int i = 2; i< 3+anos; i++){	
			
				totalapoio += _lib.to_double( getColValue(cols[i].col_tag, 0) );
				totalauto += _lib.to_double( getColValue(cols[i].col_tag, 1) );
				totalinv += _lib.to_double( getColValue(cols[i].col_tag, 2) );
				
				
			}

			this.setColValue("total", 0, _lib.to_string(totalapoio));
			this.setColValue("total", 1, _lib.to_string(totalauto));
			this.setColValue("total", 2, _lib.to_string(totalinv));

			double invtotal = 0;
			double apoiototal = 0;
			double autototal = 0;
			double per = 0;					
			
			invtotal = _lib.to_double( getColValue("total", 2) );
			if(invtotal != 0)
				per = (_lib.to_double( getColValue("total", 0) )/invtotal)*100;
			this.setColValue("perc", 0, _lib.to_string(per));
			if(invtotal != 0)
				per = (_lib.to_double( getColValue("total", 1) )/invtotal)*100;
			this.setColValue("perc", 1, _lib.to_string(per));
		}												
		
		// Renumbering and repainting run after any column edit, so the cells written above show at
		// once.
		numerarAll(0);
		
		handler.j.repaint();
	}

	private String getMask(int nRow){
		StringBuffer mask = new StringBuffer("-RRRR");
		
		return mask.toString();
	}
	
	CHValid_Grp validar( CHValid_Grp err_list ){
		// Ends any cell edit in progress so that the value being typed is counted.
		handler.__garbage_stop_editing();
		int i;
		
		if (err_list==null){
			err_list = new CHValid_Grp(this,"Estrutura de Financiamento");
		}
		
		
		double t2332;
		// The bound cols.length-3 stops before total, perc and n_ordem, so only year columns are
		// checked. Sums are rounded to 2 decimals before comparing, so that float sums such as
		// 0.1+0.2 match 0.3. The year shown is ano_inicio+(i-2); column 3 with ano_inicio 2020
		// reports 2021.
		for(i = 2 ; i < cols.length-3; i++)
		{
			t2332 = 0;
			t2332 += _lib.to_double( getColValue(cols[i].col_tag, 0) );
			t2332 += _lib.to_double( getColValue(cols[i].col_tag, 1) );
			if( _lib.round(t2332,2) != _lib.round(_lib.to_double( getColValue(cols[i].col_tag, 2)),2))
				err_list.add_msg( new CHValid_Msg("a2322","Valor de apoio e autofinanciamento no ano "+(ano_inicio+(i-2))+" não verificam o investimento"));
			
			
			// When intervention characteristics exist, rows 9 and 10 must likewise add up to row
			// 11 in each year.
			if(!CBData.CaractIntervencoes.isEmpty()){				
				double t = 0;
				t += _lib.to_double( getColValue(cols[i].col_tag, 9) );
				t += _lib.to_double( getColValue(cols[i].col_tag, 10) );					
				if( _lib.round(t,2) != _lib.round(_lib.to_double( getColValue(cols[i].col_tag, 11)),2))
					err_list.add_msg( new CHValid_Msg("a2322","Valor de apoio e autofinanciamento no ano "+(ano_inicio+(i-2))+" não verificam o investimento"));				
						
			}			
		}
		
			
		return err_list;
	}

}
