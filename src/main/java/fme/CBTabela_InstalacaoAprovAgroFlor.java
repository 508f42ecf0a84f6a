/*
 * Backs a seven-column grid on page CaractLocais2322 whose rows give a site, an installation type,
 * a species, a density, optional individual protections with their count, and a year-month date.
 * The constructor wires it to the page's JTable and two-row grouped header. The species combo is
 * filtered by the code of the row's installation type, and changing the type or clearing the
 * protection clears the dependent cells. Date edits are checked against the investment start and
 * end by year and month. validar reports missing required cells, protections on species that are
 * not "F", counts above density, sites that mix installation types, and species repeated within a
 * site.
 */
package fme;

import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_InstalacaoAprovAgroFlor extends CBTabela
{
	@Override
	public String getPagina()
	{
		return "CaractLocais2322";
	}
	Frame_CaractLocais2322 PAG = null;	
    /**
     * Title of the validation group that validar creates when it is given none.
     */
    public static final String NOME_TABELA = "Aproveitamento Regeneração natural";

	CBTabela_InstalacaoAprovAgroFlor()
	{
		tag = "InstalacaoAproveitamentoForfetarios";

		PAG = (Frame_CaractLocais2322) fmeFrame.Paginas.getPage("CaractLocais2322");
		Frame_CaractLocais2322.InstalacaoAprov = this;

		if (PAG == null) return;
		started = true;

		// Columns 4 and 5 hold the optional protections; getMask and validar depend on this order.
		cols = new CHTabColModel[7];
		cols[0] = new CHTabColModel("n_local", "Nº do Local", 3, true, true, null);
		cols[1] = new CHTabColModel("tipo_instalacao", "Tipo Instalação", 3, true, true, null);
		cols[2] = new CHTabColModel("especie", "Espécie", 3, true, true, null);
		cols[3] = new CHTabColModel("densidade", "Densidade", 3, true, true, CFLib.VLD_INT);
		cols[4] = new CHTabColModel("designacao", "Designação", 3, true, true, null);
		cols[5] = new CHTabColModel("quant", "N.º", 3, true, true, CFLib.VLD_INT);
		cols[6] = new CHTabColModel("data", "Data de realização (ano-mês)", 3, true, true, CFLib.VLD_ANO_MES);
		init_dados(12);

		init_handler(PAG.getJTable_Aprov());
		PAG.getJTable_Aprov().tab = this;
		PAG.getJTable_Aprov().setName("InstalacaoAprov2322_Tabela");
		PAG.getJTable_Aprov().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_Aprov().getWidth() - 21;

		ui = new GroupableTableHeaderUI();
		ui.setH(2, PAG.getJTable_Aprov());
		
		handler.set_col_comboF(0, 0.10, "L", CTabelas.CaractLocais_Local,1,50);
		handler.set_col_comboS(1, 0.30, "L", CTabelas.TipoInstalacao,1,180);
		handler.set_col_comboF(2, 0.30, "L", CTabelas.EspeciesF1,1,180);
		handler.set_col_text(3, 0.14, "L");
		handler.set_col_comboS(4, 0.275, "L", CTabelas.Protectores,1,200);
		handler.set_col_text(5, 0.1, "R");

		ui.add_col(0, 0, 1, 2, "Local");
		ui.add_col(1, 0, 1, 2, "Tipo Instalação");
		ui.add_col(2, 0, 1, 2, "Espécie");
		ui.add_col(3, 0, 1, 2, "Densidade");
		// The "Protecções individuais" cell spans columns 4 and 5 in the first header row, with
		// Designação and N.º beneath it in the second.
		ui.add_col(4, 0, 2, 1, "Protecções individuais");
		ui.add_col(4, 1, 1, 1, "Designação");
		ui.add_col(5, 1, 1, 1, "N.º");
		ui.add_col(6, 0, 1, 2, "Data de<br>realização<br>(ano-mês)");
		PAG.getJTable_Aprov().getTableHeader().setUI(ui);
	}

	/**
	 * Same site-combo filling as in CBTabela_InstalacaoAprov: the first row for each non-empty
	 * n_local from CBData.LocalInvestimentos, with duplicates and blanks dropped.
	 */
	void _populate_n_local(SteppedComboBox cboFiltered, int row)
	{
		String n_local = getColValue("n_local", row);
		CTabela N_local = new CTabela();
		Vector<String> locs = new Vector<String>();

		N_local.dCol = 0;
		N_local.cCol = 0; //code column

		if(!CBData.LocalInvestimentos.dados.isEmpty())
		{
			for (int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++)
			{
				if(!CBData.LocalInvestimentos.getColValue("n_local", i).equalsIgnoreCase("") && !locs.contains(CBData.LocalInvestimentos.getColValue("n_local", i)))
				{
					N_local.data_table.add(CBData.LocalInvestimentos.dados.elementAt(i));
					locs.add(CBData.LocalInvestimentos.getColValue("n_local", i));
				}	
			}
		}
		else N_local.data_table = new Vector<String[]>();	
		N_local._populateComboBox(cboFiltered, n_local);
	}

	/**
	 * Narrows the shared EspeciesF1 list by the code of the row's installation type before filling
	 * the combo. No code clears the combo, code 2 filters column 3 to "1", code 3 filters column 4
	 * to "1", and any other code removes the filter.
	 */
	void _filter_populate_especies(SteppedComboBox c, int row)
	{
		String especie = getColValue("especie", row);

		String tipo_inst = CTabelas.TipoInstalacao.lookup(1, getColValue("tipo_instalacao", row), 0); // code of the installation type
		if(tipo_inst.length()==0)
		{
			CTabelas.EspeciesF1.clear_combo();
		}
		else if(tipo_inst.equals("2"))
		{
			CTabelas.EspeciesF1.set_filter(3, "1");
		}
		else if(tipo_inst.equals("3"))
		{
			CTabelas.EspeciesF1.set_filter(4, "1");
		}
		else CTabelas.EspeciesF1.clear_filter();

		CTabelas.EspeciesF1._populateComboBox(c, especie);
	}

	@Override
	void on_update(String colname, int nRow, String v, String old)
	{
		// A protection count is not kept once its designation is cleared.
		if(colname.equals("designacao") && v.isEmpty()) setColValue("quant", nRow, "");

		// The species list depends on the installation type (see _filter_populate_especies), so a
		// type change resets the species.
		if(colname.equals("tipo_instalacao"))
		{
			setColValue("especie", nRow, "");
		}

		if (colname.equalsIgnoreCase("data") && !v.equalsIgnoreCase(""))
		{
			// Each registry date needs at least a year and a month part; if either is missing, the
			// entry is cleared and the method returns early.
			String[] dataInvest1 = CBData.RegistoLocalizacao.getByName("inicio_investimento").v.split("-");
			if( dataInvest1.length<2 )
			{
				setColValue("data", nRow, "");
				JOptionPane.showMessageDialog(null, "Deve estar preenchida a data de início do investimento", "Informação", JOptionPane.WARNING_MESSAGE);
				return;
			}
			double anoInit = _lib.to_double(dataInvest1[0]);
			double mesInit = _lib.to_double(dataInvest1[1]);
			
			String[] dataInvest2 = CBData.RegistoLocalizacao.getByName("fim_investimento").v.split("-");
			if( dataInvest2.length<2 )
			{
				setColValue("data", nRow, "");
				JOptionPane.showMessageDialog(null, "Deve estar preenchida a data de fim do investimento", "Informação", JOptionPane.WARNING_MESSAGE);
				return;
			}
			double anoFim = _lib.to_double(dataInvest2[0]);
			double mesFim = _lib.to_double(dataInvest2[1]);
			
			String[] data = v.split("-");
			double anoCurr = _lib.to_double(data[0]);
			double mesCurr = _lib.to_double(data[1]);

			// A year outside the start-to-end range is rejected outright; within that range the
			// month only matters in the start year or the end year. Example: start 2020-03 and end
			// 2021-06 reject 2019-12, 2020-02 and 2021-07, but accept 2020-03 and 2021-06.
			if(anoInit > anoCurr || anoCurr > anoFim)
			{
				JOptionPane.showMessageDialog(null, "Data inválida.", "Erro", JOptionPane.ERROR_MESSAGE);
				setColValue("data", nRow, "");
			}
			else if (anoInit <= anoCurr && anoCurr <= anoFim && ((anoInit == anoCurr && mesInit > mesCurr) || (anoCurr == anoFim && mesFim < mesCurr)))
			{

				JOptionPane.showMessageDialog(null, "Data inválida.", "Erro", JOptionPane.ERROR_MESSAGE);
				setColValue("data", nRow, "");
			}


		}
	}

	/**
	 * True only when the species, looked up in column 1 of CaractLocais_Especie, has "F" in column
	 * 2; an empty species gives false.
	 */
	public boolean isFolhosa(int row)
	{
		if(getColValue("especie", row).isEmpty()) return false;
		
		String folhosa = CTabelas.CaractLocais_Especie.lookup(1, getColValue("especie", row), 2);
		System.out.println(folhosa);
		return (folhosa.equals("F"))?true:false;
	}
	
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		handler.__garbage_stop_editing();

		if (err_list == null) err_list = new CHValid_Grp(this, NOME_TABELA);
	
		// The empty-list warning needs both this table and CBData.Caract_Instalacao to be empty.
		if(isEmpty() && CBData.Caract_Instalacao.isEmpty()){err_list.add_msg(new CHValid_Msg("Caract_InstalacaoAprov", 'W',"Lista vazia"));}
		
		for (int i = 0; i < dados.size(); i++)
        {
			String mask = getMask(i);
			TabError[] e = isIncompletAll(i, mask);
			for (int ii = 0; e != null && ii < e.length; ii++) err_list.add_msg(new CHValid_Msg(e[ii]));
			// Protections, meaning either designacao or quant, are allowed only when isFolhosa
			// holds for the row.
			if(!isFolhosa(i) && (!getColValue("designacao", i).isEmpty() || !getColValue("quant", i).isEmpty())) err_list.add_msg(new CHValid_Msg("designacao","Linha "+(i + 1)+" permido definir protecções apenas para espécies folhosas"));
			// An empty density or count counts as 0, so a positive count with no density is
			// flagged; for example, density 400 with count 500 also fails.
			int densidade = 0;
			int quantidade = 0;

			if(!getColValue("densidade", i).isEmpty())	densidade = Integer.parseInt(getColValue("densidade", i));

			if(!getColValue("quant", i).isEmpty())	quantidade = Integer.parseInt(getColValue("quant", i));

			if(quantidade > densidade) err_list.add_msg(new CHValid_Msg("quant","Linha "+(i + 1)+" Quantidade de protecções superior à densidade"));
			// The site rules run only for rows with a site. Since they scan the whole table, every
			// row of a site with mixed types gets the message, and so does each row of a repeated
			// species.
			if(!getColValue("n_local", i).isEmpty() )
			{
				if(!localValido(getColValue("n_local", i))) err_list.add_msg(new CHValid_Msg("n_local","Linha "+(i + 1)+" Apenas deve existir um tipo de instalação por local"));
				if(
					!getColValue("especie", i).isEmpty() &&
					existeEspecieRepetidaNoLocal(getColValue("especie", i), getColValue("n_local", i) ))
					err_list.add_msg(new CHValid_Msg("especie","Linha "+(i + 1)+" A espécie está repetida para este local"));
			}
		}
		return err_list;
	}

	/**
	 * Counts rows that match both species and site and returns true at the second match, so a
	 * single occurrence gives false.
	 */
	public boolean existeEspecieRepetidaNoLocal(String especie, String local)
	{
		int c = 0;
		for(int i = 0; i < dados.size();i++)
		{
			if(	getColValue("especie",i).equals(especie) &&
				getColValue("n_local",i).equals(local) )
			{
				if(++c>1)
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The first non-empty tipo_instalacao among the site's rows becomes the reference, and rows
	 * with an empty type are ignored. Example: types A, empty, A give true, while A then B give
	 * false.
	 */
	public boolean localValido(String loc)
	{
		String inst = null;
		for(int i = 0;i!=dados.size();i++)
		{
			if(getColValue("n_local",i).equals(loc) )
			{
				if(inst == null && !getColValue("tipo_instalacao",i).isEmpty()) inst = getColValue("tipo_instalacao",i);

				if( inst != null &&
					(!getColValue("tipo_instalacao",i).isEmpty()) &&
					!inst.equals( getColValue("tipo_instalacao",i)) )
					{
						return false;
					}
			}
		}
		System.out.println("Local valido");
		return true;
	}



	/**
	 * Gives "RRRR--R": site, type, species, density and date are required, while designacao and
	 * quant are optional.
	 */
	private String getMask(int nRow)
	{
		StringBuffer mask = new StringBuffer("RRRR-");

		mask.append("-R");

		return mask.toString();
	}

	
	/**
	 * Sums the non-empty densities of one site's rows; a null or empty site gives 0. Example:
	 * densities 300, empty and 150 for site "2" give 450.
	 */
	public int getSomaDensidadeLocal(String numeroLocal)
	{
		int soma = 0;

		if (numeroLocal == null || numeroLocal.length() == 0) return 0;
		for (int i = 0; i < dados.size(); i++)
		{
			if (numeroLocal.equals(getColValue("n_local",i))
				    && getColValue("densidade",i).length() > 0) soma = soma + Integer.parseInt(getColValue("densidade",i));
		}
		return soma;
	}
	

}
