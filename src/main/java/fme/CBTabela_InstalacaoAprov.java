/*
 * Backs an eight-column editable grid on page PG10_CaractLocais2. The constructor binds the table
 * model to that page's JTable, sets column editors and a two-row grouped header, and registers
 * itself in a static field of the page class. Site numbers offered in the first column come from
 * CBData.LocalInvestimentos, deduplicated. Each date edit is checked against the investment start
 * and end dates held in CBData.RegistoLocalizacao, and any edit on a non-empty table refreshes
 * CBData.Caract_Preparacao. validar re-runs the required-column and date checks over every row and
 * adds the rule that a rolagem value needs its stem diameters.
 */
package fme;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

class CBTabela_InstalacaoAprov extends CBTabela
{
	@Override
	public String getPagina()
	{
		return "PG10_CaractLocais2";
	}
	Frame_PG10_CaractLocais2 PAG = null;

	CBTabela_InstalacaoAprov()
	{
		tag = "InstalacaoAproveitamento";

		PAG = (Frame_PG10_CaractLocais2) fmeFrame.Paginas.getPage("PG10_CaractLocais2");
		Frame_PG10_CaractLocais2.InstalacaoAprov = this;

		// The static back-reference is set even when the page is missing; in that case started
		// stays false and no columns, handler or header are built.
		if (PAG == null) return;
		started = true;

		// Column order fixes the positions that the mask from getMask and the editor and header
		// calls below refer to.
		cols = new CHTabColModel[8];
		cols[0] = new CHTabColModel("n_local", "Nº do Local", 3, true, true, null);
		cols[1] = new CHTabColModel("especie", "Espécie", 3, true, true, null);
		cols[2] = new CHTabColModel("interv", "% Intervenção", 3, true, true, null);
		cols[3] = new CHTabColModel("sinaliza", "Sinalização", 3, true, true, null);
		cols[4] = new CHTabColModel("rolagem", "Rolagem", 3, true, true, null);
		cols[5] = new CHTabColModel("rolagem_diametro", "Rolagem2", 3, true, true, null);
		cols[6] = new CHTabColModel("controle", "Controle Vegetação", 3, true, true, null);
		cols[7] = new CHTabColModel("data", "Data de realização (ano-mês)", 3, true, true, CFLib.VLD_ANO_MES);
		init_dados(12);

		init_handler(PAG.getJTable_InstalacaoAprov());
		PAG.getJTable_InstalacaoAprov().tab = this;
		PAG.getJTable_InstalacaoAprov().setName("InstalacaoAprov_Tabela");
		PAG.getJTable_InstalacaoAprov().addKeyListener(new TableKeyListener(this));

		// Total width that the fractional column widths below are shares of, taken from the scroll
		// pane width minus 21.
		handler.width = PAG.getJScrollPane_InstalacaoAprov().getWidth() - 21;

		
		ui = new GroupableTableHeaderUI();
		ui.setH(2, PAG.getJTable_InstalacaoAprov());

		handler.set_col_comboF(0, 0.10, "L", CTabelas.CaractLocais_Local,1,50);
		handler.set_col_comboS(1, 0.30, "L", CTabelas.CaractLocais_Especie,1,180);
		handler.set_col_text(2, 0.14, "L");
		handler.set_col_comboS(3, 0.14, "L", CTabelas.CaractLocais_Sinalizacao,1,100);
		handler.set_col_text(4, 0.20, "L");
		handler.set_col_comboS(5, 0.175, "L", CTabelas.CaractLocais_Rolagem,1,100);
		handler.set_col_comboS(6, 0.225, "L", CTabelas.CaractLocais_ControloVegetacao,1,150);


		
		// Each header cell starts in the first header row and spans both rows set by setH(2, ...);
		// the <br> tags split the label across lines inside one cell.
		ui.add_col(0, 0, 1, 2, "Local");
		ui.add_col(1, 0, 1, 2, "Espécie");
		ui.add_col(2, 0, 1, 2, "%<br>Intervenção");
		ui.add_col(3, 0, 1, 2, "Sinalização");
		ui.add_col(4, 0, 1, 2, "Rolagem:<br>n.º plantas a rolar/ha");
		ui.add_col(5, 0, 1, 2, "Rolagem: diâmetros<br>dos caules na base");
		ui.add_col(6, 0, 1, 2, "Controle vegetação<br>espontânea");
		ui.add_col(7, 0, 1, 2, "Data de<br>realização<br>(ano-mês)");
		
		PAG.getJTable_InstalacaoAprov().getTableHeader().setUI(ui);
	}

	/**
	 * Fills the site combo from CBData.LocalInvestimentos, keeping only the first row for each
	 * non-empty n_local, and selects the row's current value. Column 0 of the copied rows serves
	 * as both code and label. Example: sites "1", "1", "2" and "" give two entries, "1" and "2".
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
	
	@Override
	void on_update(String colname, int nRow, String v, String old)
	{
		// The date is re-read from the table with getColValue rather than taken from v. An empty
		// value skips all checks, so the clearing done below is not itself rejected.
		if (colname.equals("data") && isEmpty() == false && !v.equalsIgnoreCase(""))
		{
			
			DateFormat data = new SimpleDateFormat("yyyy-MM");
			// If parsing fails, dt keeps the current date and the range checks below run on it.
			Date dt = new Date();

			try
			{
				dt = data.parse(getColValue(colname, nRow));
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}

			// Both registry dates must parse; otherwise the entry is refused and cleared with a
			// request to fill them first.
			if(CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("inicio_investimento").v) != null && CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("fim_investimento").v) != null)
			{
				// "yyyy-MM" parses to the first of the month and the start is taken at the first of
				// its month, so a start or an end of 2020-03-15 accepts 2020-03.
				if(dt.before(CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("inicio_investimento").v.replaceFirst("-\\d+$", "-01"))))
				{
					JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior à Data de Início de Operação.", "Erro", JOptionPane.ERROR_MESSAGE);
					setColValue(colname, nRow, "");
				}
				if(dt.after(CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("fim_investimento").v)))
				{
					JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior à Data de Fim de Operação.", "Erro", JOptionPane.ERROR_MESSAGE);
					setColValue(colname, nRow, "");
				}
			}
			else {		JOptionPane.showMessageDialog(null, "Preencher em primeiro as Datas de Início e Fim de Operação", "Erro", JOptionPane.ERROR_MESSAGE); setColValue(colname, nRow, "");}
		}
		
		// Runs after an edit of any column as long as the table has data, including right after a
		// date was cleared.
		if(!isEmpty()) CBData.Caract_Preparacao.preenche();
	}
	
	CHValid_Grp validar(CHValid_Grp err_list)
	{
		handler.__garbage_stop_editing();

		// A caller may pass an existing group to append to; otherwise a new group is created with
		// this table as its owner.
		if (err_list == null) err_list = new CHValid_Grp(this, "Aproveitamento Regeneração natural");

		for (int i = 0; i < dados.size(); i++)
		{
			String mask = getMask(i);
			TabError[] e = isIncompletAll(i, mask);
			for (int ii = 0; e != null && ii < e.length; ii++) err_list.add_msg(new CHValid_Msg(e[ii]));
			
			// In this loop a "data" value is widened to yyyy-MM-01 before comparing, e.g.
			// "2021-04" becomes "2021-04-01", and the start date to the first of its month.
			Date di = CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("inicio_investimento").v.replaceFirst("-\\d+$", "-01"));	
			Date df = CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("fim_investimento").v);

			Date d = null;
			if (!getColValue("data", i).equals(""))
			{
				String[] s = getColValue("data", i).split("-");
				d = CFType_Data.parse_date(s[0] + "-" + s[1] + "-" + "01");
			}
			// Unlike on_update, a date outside the range is only reported here, not cleared.
			if (di != null && d != null && d.before(di)) err_list.add_msg(new CHValid_Msg("data1", 'E', "Linha " + (i + 1) + ": Data de realização anterior à de Inicio do investimento"));
			if (df != null && d != null && df.before(d)) err_list.add_msg(new CHValid_Msg("data2", 'E', "Linha " + (i + 1) + ": Data de realização posterior à de Fim do investimento"));
		
		
		}
		
		// Separate pass: a non-empty rolagem requires rolagem_diametro whatever the controle
		// value, while getMask only makes rolagem itself required.
		for (int i = 0; i < dados.size(); i++)
		{
			if(getColValue("rolagem", i).length() > 0 && getColValue("rolagem_diametro", i).isEmpty())
				err_list.add_msg(new CHValid_Msg("rolagem_diametro","Linha "+(i + 1)+": Rolagem: diâmetros dos caules na base - %o"));
		}
		return err_list;

	}

	/**
	 * Each mask character matches a column by position: R marks a required column. The first three
	 * columns and "data" are always required, and a "controle" value of "manual - localizada"
	 * requires "rolagem".
	 */
	private String getMask(int nRow)
	{
		// Gives "RRR-R--R" when controle is "manual - localizada" in any letter case, otherwise
		// "RRR----R".
		StringBuffer mask = new StringBuffer("RRR-");

		if(!getColValue("controle", nRow).equalsIgnoreCase("") && getColValue("controle", nRow).equalsIgnoreCase("manual - localizada"))
			mask.append("R");
		else
			mask.append("-");

		mask.append("--R");

		return mask.toString();
	}
}
