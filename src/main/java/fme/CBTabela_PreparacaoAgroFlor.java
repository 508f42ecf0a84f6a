/*
 * Backs the terrain-preparation table of page "CaractLocais2322". The constructor links the table
 * to that page, defines nine columns, builds a two-row grouped header and installs the combo and
 * text editors. The _populate and _filter_populate methods fill a row's combos from shared
 * CTabelas lookups, narrowed by the values already chosen in that row. on_update derives the
 * density from the spacing and checks dates against the investment period held in
 * CBData.RegistoLocalizacao, while validar and validar2 collect row errors. preenche rebuilds
 * CBData.CaractOperacao11 from six CBData tables, grouped by local number.
 */
package fme;

import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * The Class CBTabela_PreparacaoAgroFlor.
 */
class CBTabela_PreparacaoAgroFlor extends CBTabela {

	@Override
	public String getPagina() {
		// The constructor fetches the page from fmeFrame.Paginas with this same key.
		return "CaractLocais2322";
	}

	/** The pag. */
	Frame_CaractLocais2322 PAG = null;

	/**
	 * Instantiates a new CB tabela_ preparacao agro flor.
	 */
	CBTabela_PreparacaoAgroFlor() {

		tag = "PreparacaoTerrenoForfetarios";

		// Inicia link de paginas
		PAG = (Frame_CaractLocais2322) fmeFrame.Paginas.getPage("CaractLocais2322");
		// The static back-link is set before the page check, so a later instance replaces an
		// earlier one even when its page is missing.
		Frame_CaractLocais2322.Preparacao = this;

		// Without the page the constructor stops here: started is not set to true, and no columns,
		// header, data or handler are built.
		if (PAG == null)
			return;

		started = true;

		// Column 8 (densidade) gets no header cell and no editor below; on_update fills it from
		// compasso.
		cols = new CHTabColModel[9];
		cols[0] = new CHTabColModel("n_local", "Nº de Local", 3, true, true, null);
		cols[1] = new CHTabColModel("tipo_preparacao", "Tipo de preparação do terrreno", 3,
				true, true, null);
		cols[2] = new CHTabColModel("vegetacao", "Vegetação", 3, true, true, null);
		cols[3] = new CHTabColModel("solo", "Solo", 3, true, true, null);
		cols[4] = new CHTabColModel("declive_medio", "Declive médio (%)", 3, true, true, null);
		cols[5] = new CHTabColModel("compasso", "Compasso Médio", 3, true, true, null);
		cols[6] = new CHTabColModel("operacoes_realizar", "Operações<br>a realizar", 3, true,
				true, null);
		cols[7] = new CHTabColModel("data", "Data de realização (ano-mês)", 3, true, true,
				CFLib.VLD_ANO_MES);
		cols[8] = new CHTabColModel("densidade", "Densidade", 3, true, false, null);

		// Judging by the calls, add_col takes column, header row, column span and row span.
		// Columns 0, 1 and 7 span both header rows, and the row-0 group cell over columns 2–6 sits
		// above the five row-1 cells.
		ui = new GroupableTableHeaderUI();
		ui.setH(2, PAG.getJTable_Preparacao());
		ui.add_col(0, 0, 1, 2, "Local");
		ui.add_col(1, 0, 1, 2, "Tipo de preparação<br>do terreno");
		ui.add_col(2, 0, 5, 1, "Enquadramento da proposta técnica");
		ui.add_col(2, 1, 1, 1, "Vegetação");
		ui.add_col(3, 1, 1, 1, "Solo");
		ui.add_col(4, 1, 1, 1, "Declive<br>médio(%)");
		ui.add_col(5, 1, 1, 1, "Compasso médio<br>(AxB)");
		ui.add_col(6, 1, 1, 1, "Operações<br>a realizar");
		ui.add_col(7, 0, 1, 2, "Data de<br>realização<br>(ano-mês)");

		PAG.getJTable_Preparacao().getTableHeader().setUI(ui);

		init_dados(12);
		init_handler(PAG.getJTable_Preparacao());

		PAG.getJTable_Preparacao().tab = this;
		PAG.getJTable_Preparacao().setName("preparacao2322_Tabela");
		PAG.getJTable_Preparacao().addKeyListener(new TableKeyListener(this));

		handler.width = PAG.getJScrollPane_Preparacao().getWidth() - 21;
		handler.set_col_comboF(0, 0.10, "L", CTabelas.CaractLocais_Local, 200, 50);
		handler.set_col_comboS(1, 0.19, "L", CTabelas.TipoPreparacaoTerreno, 1, 150);
		handler.set_col_comboF(2, 0.25, "L", CTabelas.VegetacaoF1, 1, 450);
		handler.set_col_comboF(3, 0.17, "L", CTabelas.Solo2F1, 1, 220);
		handler.set_col_comboS(4, 0.11, "C", CTabelas.DecliveMedio, 1, 80);
		handler.set_col_text(5, 0.15, "C");
		handler.set_col_comboF(6, 0.14, "L", CTabelas.OperacoesF1, 1, 80);
	}

	/**
	 * Builds a throwaway CTabela with one row of CBData.LocalInvestimentos for each distinct,
	 * non-empty n_local, keeping the first row found. Rows with local values "1", "2", "1" and ""
	 * give two entries. The cell's current value is passed to _populateComboBox.
	 */
	void _populate_n_local(SteppedComboBox cboFiltered, int row) {
		String n_local = getColValue("n_local", row);
		CTabela N_local = new CTabela();
		Vector<String> locs = new Vector<String>();
		N_local.dCol = 0;
		N_local.cCol = 0;

		// Guardar valores distintos da tabela de locais de investimento para a
		// variável N_local
		if (!CBData.LocalInvestimentos.dados.isEmpty()) {
			for (int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++) {
				if (!CBData.LocalInvestimentos.getColValue("n_local", i).equalsIgnoreCase("")){
					// Vector.contains compares with equals, so only exact-case duplicates are
					// dropped.
					if (!locs.contains(CBData.LocalInvestimentos.getColValue("n_local", i))){
						N_local.data_table.add(CBData.LocalInvestimentos.dados.elementAt(i));
						locs.add(CBData.LocalInvestimentos.getColValue("n_local", i));
					}
				}
			}
		} else {
			N_local.data_table = new Vector<String[]>();
		}
		N_local._populateComboBox(cboFiltered, n_local);
	}

	/**
	 * _filter_populate_vegetacao.
	 *
	 * @param c
	 *            the c
	 * @param row
	 *            the row
	 */
	void _filter_populate_vegetacao(SteppedComboBox c, int row) {

		String vegetacao = getColValue("vegetacao", row);
		// The row's preparation type is looked up in TipoPreparacaoTerreno. An empty result leaves
		// the vegetation combo cleared; otherwise VegetacaoF1 is filtered on its column 2. The
		// filter is set on the shared CTabelas object on every call, so each row gets its own
		// filter before the combo is filled.
		String tipo_prep = CTabelas.TipoPreparacaoTerreno.lookup(1, getColValue("tipo_preparacao", row), 0);

		if (tipo_prep.length() == 0)
			CTabelas.VegetacaoF1.clear_combo();
		else
			CTabelas.VegetacaoF1.set_filter(2, tipo_prep);
		CTabelas.VegetacaoF1._populateComboBox(c, vegetacao);

	}

	/**
	 * _filter_populate_solo.
	 *
	 * @param c
	 *            the c
	 * @param row
	 *            the row
	 */
	void _filter_populate_solo(SteppedComboBox c, int row) {

		String solo = getColValue("solo", row);
		// Same scheme as the vegetation filter, applied to Solo2F1 and keyed by the same
		// preparation type.
		String tipo_prep = CTabelas.TipoPreparacaoTerreno.lookup(1, getColValue("tipo_preparacao", row), 0);

		if (tipo_prep.length() == 0)
			CTabelas.Solo2F1.clear_combo();
		else
			CTabelas.Solo2F1.set_filter(2, tipo_prep);

		CTabelas.Solo2F1._populateComboBox(c, solo);

	}

	/**
	 * _filter_populate_operacoes.
	 *
	 * @param c
	 *            the c
	 * @param row
	 *            the row
	 */
	void _filter_populate_operacoes(SteppedComboBox c, int row) {

		String operacoes = getColValue("operacoes_realizar", row);
		// The lookups use Vegetacao and Solo2, not the F1 tables. Only an empty vegetation code
		// clears the combo; an empty soil code is still passed to the two-value filter.
		String vege = CTabelas.Vegetacao.lookup(1, getColValue("vegetacao", row), 0);
		String solo = CTabelas.Solo2.lookup(1, getColValue("solo", row), 0);

		if (vege.length() == 0)
			CTabelas.OperacoesF1.clear_combo();
		else
			CTabelas.OperacoesF1.set_filter(2, vege, solo);
		CTabelas.OperacoesF1._populateComboBox(c, operacoes);

	}

	/**
	 * Procura accao.
	 *
	 * @param indice
	 *            the indice
	 * @param local
	 *            the local
	 * @param temp
	 *            the temp
	 */
	public void ProcuraAccao(int indice, String local, CBTabela temp) {

		// Copies tipo_invest_d from the first investment-local row whose n_local matches local
		// into the "tipologia" column of temp at row indice. If there is no match, nothing
		// changes.
		if (!CBData.LocalInvestimentos.isEmpty()) {
			// ProcuraAccao matches local numbers case-insensitively, and preenche calls it right
			// after writing each row's other columns.
			for (int i = 0; i < CBData.LocalInvestimentos.dados.size(); i++)
				if (CBData.LocalInvestimentos.getColValue("n_local", i).equalsIgnoreCase(local)) {
					temp.setColValue("tipologia", indice, CBData.LocalInvestimentos.getColValue("tipo_invest_d", i));
					return;
				}
		} else
			return;

	}

	/**
	 * Preenche.
	 */
	// função que irá preencher a tabela CaractOperacao11 de acordo com os
	// valores já introduzidos nas anteriores
	public void preenche() {

		// "temp" irá servir para preencher a tabela de acordo como o input
		CBTabela_CaractOperacao11 temp = new CBTabela_CaractOperacao11();

		// "idx" irá servir para colocar no sitio correcto da tabela
		int idx = 0;

		// If there are no investment locals, CaractOperacao11 is left untouched. Otherwise it is
		// replaced, even by an empty table when no local numbers exist.
		if (!CBData.LocalInvestimentos.isEmpty()) {

			// inicializar a tabela
			temp.init_dados(12);
			// "indicemax" irá dizer quantas vezes vamos preencher a tabela
			int indicemax = (int) CBData.LocalInvestimentos.getMax("n_local");

			// When indicemax is 0, the loops are skipped, but numera and the replacement below
			// still run on the empty temp.
			if (indicemax != 0) {

				// Output order is by local number first, then by source table in the fixed order
				// below, then by source row order. rubrica takes the label text of the source
				// page, and especie is copied only from the two installation tables.
				for (int i = 1; i <= indicemax; i++) {

					// Caract_Preparacao
					if (!CBData.Caract_Preparacao.isEmpty()) {
						for (int j = 0; j < CBData.Caract_Preparacao.dados.size(); j++)
							if (!CBData.Caract_Preparacao.getColValue("n_local", j).equalsIgnoreCase("")) {
								if (CBData.Caract_Preparacao.getColValue("n_local", j)
										.equalsIgnoreCase(_lib.to_string(i))) {

									temp.setColValue("n_local", idx,
											CBData.Caract_Preparacao.getColValue("n_local", j));
									temp.setColValue("rubrica", idx,
											CBData.Caract_Preparacao.PAG.jLabel_SubTitle21.getText());
									temp.setColValue("data", idx, CBData.Caract_Preparacao.getColValue("data", j));

									ProcuraAccao(idx, _lib.to_string(i), temp);

									idx++;

									// idx is the next row to write. When only the last row is
									// still free, add_row grows temp, so the next setColValue
									// always has a row to write to.
									if (temp.dados.size() - 1 == idx)
										temp.add_row();
								}
							}
					}

					// Caract_Instalacao
					if (!CBData.Caract_Instalacao.isEmpty()) {
						for (int j = 0; j < CBData.Caract_Instalacao.dados.size(); j++)
							if (!CBData.Caract_Instalacao.getColValue("n_local", j).equalsIgnoreCase("")) {
								if (CBData.Caract_Instalacao.getColValue("n_local", j)
										.equalsIgnoreCase(_lib.to_string(i))) {

									temp.setColValue("n_local", idx,
											CBData.Caract_Instalacao.getColValue("n_local", j));
									temp.setColValue("rubrica", idx,
											CBData.Caract_Instalacao.PAG.jLabel_SubTitle211.getText());
									temp.setColValue("especie", idx, CBData.Caract_Instalacao.getColValue("especie", j));
									temp.setColValue("data", idx, CBData.Caract_Instalacao.getColValue("data", j));

									ProcuraAccao(idx, _lib.to_string(i), temp);

									idx++;

									if (temp.dados.size() - 1 == idx)
										temp.add_row();
								}
							}
					}

					// Caract_InstalacaoAprov
					if (!CBData.Caract_InstalacaoAprov.isEmpty()) {
						for (int j = 0; j < CBData.Caract_InstalacaoAprov.dados.size(); j++)
							if (!CBData.Caract_InstalacaoAprov.getColValue("n_local", j).equalsIgnoreCase("")) {
								if (CBData.Caract_InstalacaoAprov.getColValue("n_local", j)
										.equalsIgnoreCase(_lib.to_string(i))) {

									temp.setColValue("n_local", idx,
											CBData.Caract_InstalacaoAprov.getColValue("n_local", j));
									temp.setColValue("rubrica", idx,
											CBData.Caract_InstalacaoAprov.PAG.jLabel_SubTitle2111.getText());
									temp.setColValue("especie", idx,
											CBData.Caract_InstalacaoAprov.getColValue("especie", j));
									temp.setColValue("data", idx, CBData.Caract_InstalacaoAprov.getColValue("data", j));

									ProcuraAccao(idx, _lib.to_string(i), temp);

									idx++;

									if (temp.dados.size() - 1 == idx)
										temp.add_row();
								}
							}
					}

					// CaractInvestimento
					if (!CBData.CaractInvestimento.isEmpty()) {
						for (int j = 0; j < CBData.CaractInvestimento.dados.size(); j++)
							if (!CBData.CaractInvestimento.getColValue("n_local", j).equalsIgnoreCase("")) {
								if (CBData.CaractInvestimento.getColValue("n_local", j)
										.equalsIgnoreCase(_lib.to_string(i))) {

									temp.setColValue("n_local", idx,
											CBData.CaractInvestimento.getColValue("n_local", j));
									temp.setColValue("rubrica", idx, CBData.CaractInvestimento.PAG.jLabel_Hist.getText());
									temp.setColValue("data", idx, CBData.CaractInvestimento.getColValue("data", j));

									ProcuraAccao(idx, _lib.to_string(i), temp);

									idx++;

									if (temp.dados.size() - 1 == idx)
										temp.add_row();
								}
							}
					}

					// CaractInvestimento2
					if (!CBData.CaractInvestimento2.isEmpty()) {
						for (int j = 0; j < CBData.CaractInvestimento2.dados.size(); j++)
							if (!CBData.CaractInvestimento2.getColValue("n_local", j).equalsIgnoreCase("")) {
								if (CBData.CaractInvestimento2.getColValue("n_local", j)
										.equalsIgnoreCase(_lib.to_string(i))) {

									temp.setColValue("n_local", idx,
											CBData.CaractInvestimento2.getColValue("n_local", j));
									temp.setColValue("rubrica", idx,
											CBData.CaractInvestimento2.PAG.jLabel_Hist2.getText());
									temp.setColValue("data", idx, CBData.CaractInvestimento2.getColValue("data", j));

									ProcuraAccao(idx, _lib.to_string(i), temp);

									idx++;

									if (temp.dados.size() - 1 == idx)
										temp.add_row();
								}
							}
					}

					// CaractInvestimento3
					if (!CBData.CaractInvestimento3.isEmpty()) {
						for (int j = 0; j < CBData.CaractInvestimento3.dados.size(); j++)
							if (!CBData.CaractInvestimento3.getColValue("n_local", j).equalsIgnoreCase("")) {
								if (CBData.CaractInvestimento3.getColValue("n_local", j)
										.equalsIgnoreCase(_lib.to_string(i))) {

									temp.setColValue("n_local", idx,
											CBData.CaractInvestimento3.getColValue("n_local", j));
									temp.setColValue("rubrica", idx,
											CBData.CaractInvestimento3.PAG.jLabel_Hist3.getText());
									temp.setColValue("data", idx, CBData.CaractInvestimento3.getColValue("data", j));

									ProcuraAccao(idx, _lib.to_string(i), temp);

									idx++;

									if (temp.dados.size() - 1 == idx)
										temp.add_row();
								}
							}

					}
				}

			}

			temp.numera();

			// verificaValores runs against temp while the old rows are still in CaractOperacao11,
			// so it must come before the assignment that replaces them.
			if (!CBData.CaractOperacao11.isEmpty1()) {
								
					CBData.CaractOperacao11.verificaValores(temp);				

				
			}

			// The target table takes temp's row vector itself, then its on_update and view refresh
			// are invoked so the screen shows the new rows.
			CBData.CaractOperacao11.dados = temp.dados;
			CBData.CaractOperacao11.on_update("t_siva",0,"","");
			CBData.CaractOperacao11.handler.j.revalidate();
			CBData.CaractOperacao11.handler.j.repaint();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fme.CBTabela#on_update(java.lang.String, int, java.lang.String,
	 * java.lang.String)
	 */
	@Override
	void on_update(String colname, int nRow, String v, String old) {
	
		if (colname.equals("compasso")) {
			double a = 0, b = 0;
			boolean ok = false;
			
			// Compasso must split on a lowercase 'x' into exactly two parts and contain no comma.
			// An unparsable part stays 0, making the product 0 and the input rejected. For
			// example, "2.2x4.3" gives 9.46, and 10000/9.46 = 1057.08, which rounds up to 1058.
			// "2,2x4" and "2X4" are rejected.
			if (v.split("x").length == 2 && v.indexOf(',')<0 ) {
				if (_lib.is_value(v.split("x")[0], '.', ','))
				a = _lib.to_double(v.split("x")[0]);
				if (_lib.is_value(v.split("x")[1], '.', ','))
				b = _lib.to_double(v.split("x")[1]);
				if (a * b > 0) {
					setColValue("densidade",nRow,_lib.to_string((int) Math.ceil(10000.0 / (a * b))));
					ok=true;
				}
			}
			// Any rejected spacing empties densidade. A non-empty entry is also erased and
			// reported, while clearing the cell to "" passes silently.
			if (!ok) {
				setColValue("densidade",nRow,"");
				if (!v.equalsIgnoreCase("")){
					setColValue("compasso",nRow,"");
					JOptionPane.showMessageDialog(null,"Formato de compasso incorrecto, exemplo : 2.2x4.3" ,"Erro",JOptionPane.ERROR_MESSAGE);
				}
			}
		}
		
		// Vegetation, soil and operations are filtered by the preparation type, so changing the
		// type empties all three.
		if (colname.equals("tipo_preparacao")){
			setColValue("vegetacao",nRow,"");
			setColValue("solo",nRow,"");
			setColValue("operacoes_realizar",nRow,"");
		}
		
		 // All three values are expected as year-month text split on '-'. The check runs only when
		 // both investment bounds are filled. Years outside the bounds are rejected outright; in
		 // the boundary years the month is also checked. With start 3/Y and end 6/(Y+2): 2/Y and
		 // 7/(Y+2) are cleared, while 1/(Y+1) passes.
		 if (colname.equalsIgnoreCase("data") && !v.equalsIgnoreCase("")){
             if (!CBData.RegistoLocalizacao.getByName("inicio_investimento").isEmpty() && !CBData.RegistoLocalizacao.getByName("fim_investimento").isEmpty()){
             String [] dataInvest1, dataInvest2, data;
             double anoInit , anoFim, anoCurr;
             double mesInit, mesCurr, mesFim;
                 
             
             dataInvest1=CBData.RegistoLocalizacao.getByName("inicio_investimento").v.split("-");
             anoInit=_lib.to_double(dataInvest1[0]);
             mesInit=_lib.to_double(dataInvest1[1]);
             
             dataInvest2=CBData.RegistoLocalizacao.getByName("fim_investimento").v.split("-");
             anoFim=_lib.to_double(dataInvest2[0]);
             mesFim=_lib.to_double(dataInvest2[1]);
             
             data=v.split("-");             
             anoCurr=_lib.to_double(data[0]);
             mesCurr=_lib.to_double(data[1]);
             
             
             if (anoInit > anoCurr || anoCurr > anoFim){
                 JOptionPane.showMessageDialog(null, "Data inválida." ,"Erro",JOptionPane.ERROR_MESSAGE) ;
            	 setColValue("data",nRow,"");
             } else if ((anoInit <= anoCurr && anoCurr <= anoFim)  && 
            		 ((anoInit == anoCurr && mesInit > mesCurr) || ( anoCurr == anoFim && mesFim < mesCurr))){
            	 JOptionPane.showMessageDialog(null, "Data inválida." ,"Erro",JOptionPane.ERROR_MESSAGE);
            	 setColValue("data",nRow,"");
             }
            }
            }		
       
	}

	/**
	 * Conta locais.
	 *
	 * @param local
	 *            the local
	 * @return the int
	 */
	public int contaLocais(String local) {
		// Counts rows equal to local with case-sensitive equals; empty locals are counted too, so
		// validar calls this only for non-empty values.
		int num = 0;
		for (int i = 0; i != dados.size(); i++)
			if (local.equals(getColValue("n_local", i)))
				num++;
		return num;
	}

	/** {@inheritDoc} */
	CHValid_Grp validar(CHValid_Grp err_list) {

		handler.__garbage_stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Preparação do terreno");
		String mask;
		CFType_Data data = CFLib.VLD_DATA;
		// ini may be null, and the date rule below is then skipped.
		Date ini = CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("inicio_investimento").v);
		int somaDensidadeLocal = 0;
		for (int i = 0; i < dados.size(); i++) {

			TabError e[];
			// The two masks from getMask differ only in their fourth character, chosen by the
			// preparation type.
			mask = getMask(i);
			e = isIncompletAll(i, mask);
			for (int ii = 0; e != null && ii < e.length; ii++)
				err_list.add_msg(new CHValid_Msg(e[ii]));
			
			//O número de local não se pode repetir
            if (!getColValue("n_local", i).isEmpty()){
                    // Every row with a repeated local gets its own message, so two rows with local
                    // 2 produce two errors.
                    if (contaLocais(getColValue("n_local", i))>1){ 
                    	err_list.add_msg(new CHValid_Msg("n_local", "Linha "+(i+1)+ ": Local repetido"));
                    }
            }
			
			//A data tem de ser posterior ao início do investimento
			if(!getColValue("data", i).isEmpty()){
				data = CFLib.VLD_DATA;
				// Day 31 is appended to the year-month value before it is compared with the start
				// of the investment.
				if(ini != null && CFType_Data.parse_date(getColValue("data", i)+"-31").before(ini)){
					err_list.add_msg(new CHValid_Msg("data", "Linha : "+(i + 1)+ " Data de realização anterior ao início do investimento"));	
				}
			}

			//Verificar se a densidade indicada não é inferior ao somatório das densidades parciais do quadro
			if(getColValue("densidade", i).length()>0){
				 // Needs PAG from the constructor. The partial sum comes from the approval table
				 // shown on the same page.
				 somaDensidadeLocal = ((CBTabela_InstalacaoAprovAgroFlor) PAG.getJTable_Aprov().tab)
						.getSomaDensidadeLocal(
								getColValue("n_local", i));

				// The error is attached to compasso because densidade is derived from it. A
				// density of 1058 against a partial sum of 1200 is reported.
				if(_lib.to_double(getColValue("densidade", i)) < somaDensidadeLocal){
					err_list.add_msg(new CHValid_Msg("compasso",
							"Linha "+(i + 1)+ ": A densidade obtida a partir do compasso médio" +
						" ("+getColValue("densidade", i)+") não pode ser inferior ao somatório das densidades parciais do quadro " +
						CBTabela_InstalacaoAprovAgroFlor.NOME_TABELA+" ("+somaDensidadeLocal +").")) ;
				}
			
			}
		}

		return err_list;
	}

	/**
	 * Valida rows dentro da tabela, ou seja compara valores de n_local e
	 * data.
	 *
	 * @param err_list
	 *            the err_list
	 * @return the CH valid_ grp
	 */
	CHValid_Grp validar2(CHValid_Grp err_list) {
		// The error group title differs from the one in validar.
		handler.__garbage_stop_editing();
		if (err_list == null)
			err_list = new CHValid_Grp(this, "Caracterização dos Locais");

		// Compares every pair i<j, with local and date matched case-insensitively, and reports on
		// the later row. Three identical rows give one message for row 1 and two for row 2.
		for (int i = 0; i < dados.size(); i++) {
			if (!getColValue("n_local", i).equalsIgnoreCase("") && !getColValue("data", i).equalsIgnoreCase("")) {
				String tempLocal = getColValue("n_local", i);
				for (int j = i + 1; j < dados.size(); j++) {
					if (!getColValue("n_local", j).equalsIgnoreCase("") && getColValue("n_local", j).equalsIgnoreCase(tempLocal) &&
						!getColValue("data", j).equalsIgnoreCase("") && getColValue("data", j).equalsIgnoreCase(getColValue("data", i))) {
						err_list.add_msg(new CHValid_Msg(new TabError(j, 0, "n_local"),
								"Na linha %L a acção encontra-se repetida para aquele local"));
					}

				}
			}
		}
		return err_list;
	}

	/**
	 * Gets the mask.
	 *
	 * @param nRow
	 *            the n row
	 * @return the mask
	 */
	private String getMask(int nRow) {

		// The match is exact: it is case- and accent-sensitive.
		if (getColValue("tipo_preparacao", nRow).equals("Mecânica")) {
			return "RRRRRRRRRR";
		}
		StringBuffer mask = new StringBuffer("RRR-RRRRRR");
		return mask.toString();
	}

}
