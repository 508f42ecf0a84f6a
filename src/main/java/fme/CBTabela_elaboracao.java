/*
 * Defines a one-row table of elaboration and follow-up costs on the operation page, with columns
 * for dossier number, action, cost without VAT, VAT rate, cost with VAT and a year-month
 * completion date. The constructor finds the page and, only if it exists, calls updateUI, which
 * builds the columns, sizes the scroll pane, attaches the handler and seeds the action code. Cell
 * edits go through on_update: it checks the date against the investment start and end, recomputes
 * the VAT-inclusive cost in calcTotal and refreshes the investment totals. validar repeats the
 * required-field and date-range checks when the form is validated.
 */
package fme;

import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JOptionPane;

class CBTabela_elaboracao extends CBTabela {
	public String getPagina() {return "Intervencoes";}
	Frame_PG11_CaractOperacao PAG = null;
	boolean showIVA;

	// Constructor
	CBTabela_elaboracao() {
		tag = "Elaboracao";
		// Without this page nothing can be laid out, so the constructor stops before setting
		// started or calling updateUI.
		PAG = (Frame_PG11_CaractOperacao)fmeFrame.Paginas.getPage("PG11_CaractOperacao");
		if (PAG == null) return;
		started = true;
		updateUI();
	}
	
	void updateUI() {
		// Read on every rebuild, so columns 4 and 5 and their widths follow the page's current VAT
		// setting.
		showIVA = PAG.showIVA;
		
		cols = new CHTabColModel[7];
	    cols[0] = new CHTabColModel("dossier_d"  ,"<html>N.º no Dossier</html>"   , 3, false, true, null);
	    cols[1] = new CHTabColModel("accao_d"    ,"<html>Acção</html>"            , 3, false, true, null);
	    cols[2] = new CHTabColModel("sem_iva"    ,"<html>Custo s/ IVA</html>"    , 3, true , true, CFLib.VLD_VALOR_0);
	    cols[3] = new CHTabColModel("taxa_iva"   ,"<html>Taxa IVA</html>"      , 3, true , false, CFLib.VLD_VALOR_0);
	    cols[4] = new CHTabColModel("taxa_iva_d" ,"<html>Taxa IVA</html>"      , 3, true , showIVA, CFLib.VLD_VALOR_0);
	    cols[5] = new CHTabColModel("com_iva"    ,"<html>Custo c/ IVA</html>"   , 3, false, showIVA, CFLib.VLD_VALOR_0);
	    cols[6] = new CHTabColModel("data_rel"    ,"<html>Data de<br> Realização<br>(Ano-Mes)</html>"  , 3, true , true, CFLib.VLD_ANO_MES);

	    // Number of rows (fixed at one)
	    int count=0;
	    count += CBData.RegistoLocalizacao.getByName("a2322").isEmpty() ? 0 : 1;
	    count = 1;

	    init_dados(count);
	    // With one row the height is 78+(23-1)*1 = 100 pixels.
	    PAG.getJScrollPane_elab().setBounds(new Rectangle(14, 12+24, 529, 78+(23-count)*count));
		PAG.getJTable_elab().addKeyListener(new TableKeyListener(this));
		// Must follow init_dados, because the handler is built over the rows it creates, and
		// precede the layout calls that use handler.
		init_handler(new CHTabQuadro(), PAG.getJTable_elab());
		
		// Layout
		handler.width = PAG.getJScrollPane_elab().getWidth();
		force_xml=true;
		handler.set_col_text (0, 0.20,  "C");
		handler.set_col_text (1, 0.15,  "C");
		handler.set_col_text (2, 0.258,  "C");
		if (showIVA)
		{
		  // The VAT-rate column becomes a combo over CTabelas.Iva, and the VAT-inclusive cost is
		  // shown, only when VAT is displayed; otherwise both keep no layout.
		  handler.set_col_comboS (4, 0.100, null, CTabelas.Iva, 1, 80);
		  handler.set_col_text (5, 0.258, "C");
		}
		handler.set_col_text (6, 0.120, "C");
		
		// Default row
		count = 0;
		// Row 0 always carries action code 232.2, set before start_rows.
		setColValue("accao_d", count, "232.2");
		((CHTabQuadro)handler).start_rows();
		keyCol=0;
	}
	/**
	 * Fills com_iva from sem_iva for each non-empty row: blank stays blank; without VAT display it
	 * is copied. With VAT it is cost*(1+rate*(1-prorata)), where the pro-rata share applies only
	 * when the regime is "2". Example: 1000 at 23% with a 40% pro-rata gives 1000*(1+0.23*0.6) =
	 * 1138; with any other regime it gives 1230.
	 */
	public void calcTotal() {
		if(isEmpty()) return;
		for (int i=0; i<dados.size(); i++) {
			if(!isRowEmpty(i)) {
				String val = getColValue("sem_iva", i);
				if(val.equals("")) setColValue("com_iva", i, val);
				else {
					if(!showIVA) setColValue("com_iva", i, val);
					else {
						double rata = 0.;
						double perc = getColValue("taxa_iva_d", i).equals("") ? 0.: _lib.to_double(getColValue("taxa_iva_d", i))/100.;
						if(CBData.RegimeIva.getByName("regime_iva").v.equals("2")) {								
							rata = CBData.RegimeIva.getByName("pro_rata").valueAsDouble()/100.;
						}
						perc = _lib.to_double(val)*(1 + perc*(1-rata));
						setColValue("com_iva", i, String.valueOf(perc));
					}
				}
			}
		}
	}
	
	void on_update(String colname, int nRow, String v, String old) {
		
		// Runs only for a non-blank date. An out-of-range date, or a missing investment start or
		// end, shows an error and clears the cell.
		if(colname.equals("data_rel") && !isEmpty() && !v.equalsIgnoreCase("")) {
			DateFormat data = new SimpleDateFormat("yyyy-MM"); 
			Date dt = new Date();
			try { dt = data.parse(getColValue(colname, nRow));
			} catch (ParseException e) {
			    e.printStackTrace();
			}
			if(CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("inicio_investimento").v) != null && CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("fim_investimento").v) != null) { 
				// The start date's day is replaced with 01, so any month-only value in the
				// starting month is not treated as earlier.
				if(dt.before(CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("inicio_investimento").v.replaceFirst("-\\d+$", "-01")))) {
					JOptionPane.showMessageDialog(null, "A Data inserida não pode ser anterior à Data de Início de Operação.", "Erro", JOptionPane.ERROR_MESSAGE); 
					setColValue(colname, nRow, "");
				}
				if(dt.after(CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("fim_investimento").v))) {
					JOptionPane.showMessageDialog(null, "A Data inserida não pode ser posterior à Data de Fim de Operação.", "Erro", JOptionPane.ERROR_MESSAGE); 
					setColValue(colname, nRow, "");
				}
			} else {
				JOptionPane.showMessageDialog(null, "Preencher em primeiro as Datas de Início e Fim de Operação", "Erro", JOptionPane.ERROR_MESSAGE); 
				setColValue(colname, nRow, "");
			}
		}
		if(colname.equalsIgnoreCase("accao_d")) {
			CBData.CaractOperacao11.numera();
		}
		// Actualiza total iva na tabela
		if(colname.equals("taxa_iva_d") || colname.equals("sem_iva")) calcTotal();
		
		// Actualiza campos totais de iva
		if(colname.equals("data_rel") || colname.equals("sem_iva") || colname.equals("com_iva") || colname.equals("taxa_iva_d")) CBData.calcInvestimentos(showIVA);
		
		// repaint
		handler.j.repaint();
	}
	/**
	 * Ends any cell edit first so the value being typed is checked. Then it adds messages to the
	 * given group, or to a new one when it is null.
	 */
	CHValid_Grp validar(CHValid_Grp err_list) {
		// sair da celula
		handler.__garbage_stop_editing();

		// Cria
		if(err_list==null) err_list = new CHValid_Grp(this, "Elaboração e acompanhamento do projecto");
		
		// vê erros
		if(!isEmpty()) {
			for(int i=0; i<dados.size(); i++) {
				// One mask character per column: R falls on columns 2, 4 and 6 when VAT is shown,
				// and on 2 and 6 otherwise. These mark the columns isIncompletAll checks.
				String mask = getMask(i);
				TabError[] e = isIncompletAll (i,mask);
				for(int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg(e[ii]));

				// Vê data de realização fora do período do investimento
				Date di = CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("inicio_investimento").v.replaceFirst("-\\d+$", "-01"));
				Date df = CFType_Data.parse_date(CBData.RegistoLocalizacao.getByName("fim_investimento").v);
				Date d=null;
				if(!getColValue("data_rel", i).equals("")) {
					String[] s = getColValue("data_rel", i).split("-");
					// The year-month value gets day 01, so it compares on the same footing as the
					// start date set to day 01 above.
					d = CFType_Data.parse_date(s[0]+"-"+s[1]+"-01");
				}
				if(di != null && d !=null && d.before(di))
					err_list.add_msg(new CHValid_Msg("data1",'E',"Linha "+(i+1)+": Data de realização anterior à de inicio do investimento"));
				if (df != null && d !=null && df.before(d))
					err_list.add_msg(new CHValid_Msg("data2",'E',"Linha "+(i+1)+": Data de realização posterior à de conclusão do investimento"));
			}
		}
		return err_list;
	}	
	private String getMask(int nRow) {
		StringBuffer mask = new StringBuffer("--R");
		if(showIVA) mask.append("-R-R"); else mask.append("---R");
		return mask.toString();
	}
}
